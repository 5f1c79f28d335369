/*
 * Drives the home screen against the test server's shared state. One test sets the server's latest
 * and minimum versions so the update prompt appears, first as optional and then as forced. The
 * other deletes a logged-in user on the server so that the next request reports an expired session
 * and returns to login. The update helper waits for the home's dialog, checks its title and text,
 * taps OK and returns the page that tap started.
 */
package com.ralvevel.attired.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.ralvevel.attired.AppTest;
import com.ralvevel.attired.R;
import com.ralvevel.attired.common.ConnData;
import com.ralvevel.attired.ui.login.LoginNewActivity;

import org.junit.Test;

import dressup.Server;
import dressup.State;

public class HomeActivityTest extends AppTest {

	/** the update dialog home shows: clicks its OK and returns the page it opens */
	private static Intent update(HomeActivity home, String msg) {
		waitFor(() -> home.dialog != null && home.dialog.isShowing());
		Dialog d = home.dialog;
		assertEquals("提示\n" + msg, ((TextView) d.findViewById(R.id.tv_title)).getText() + "\n"
				+ ((TextView) d.findViewById(R.id.tv_content)).getText());
		d.findViewById(R.id.btn_sure).performClick();
		return shadowOf(home).getNextStartedActivity();
	}

	@Test
	public void optionalAndForcedUpdate() {
		State.Version v = Server.state().version;
		// The version fields live in server state that every test shares, so finally puts them
		// back even when an assertion fails.
		try {
			v.latest = "1.1";
			v.msg = "发现新版本1.1";
			HomeActivity home = logIn("13800000003");
			assertEquals("http://www.app-download.example/", update(home, "发现新版本1.1").getDataString());
			assertFalse(home.isFinishing());
			// Raising the minimum to the latest turns the same prompt into a forced one: the tap
			// still opens the viewer, and the home then finishes.
			v.min = "1.1";
			HomeActivity forced = logIn("13800000003");
			assertEquals(Intent.ACTION_VIEW, update(forced, "发现新版本1.1").getAction());
			assertTrue(forced.isFinishing());
		} finally {
			v.latest = "1.0";
			v.min = "1.0";
		}
	}

	@Test
	public void expiredSessionReturnsToLogin() {
		State.User u = newUser("13900000601", true);
		HomeActivity home = logIn("13900000601");
		synchronized (Server.state()) {
			Server.state().users.remove(u);
			Server.state().figures.removeIf(f -> f.user_id == u.id);
		}
		home.findViewById(R.id.bottom_shop).performClick();
		waitForToast("会话超时，请重新登陆");
		assertEquals(LoginNewActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		assertEquals("", ConnData.user_id);
	}
}
