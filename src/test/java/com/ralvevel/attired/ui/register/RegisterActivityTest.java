/*
 * Checks the four-step body registration reached through a WeChat login: accepting the defaults on
 * every page stores a figure and then leads home.
 */
package com.ralvevel.attired.ui.register;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.ralvevel.attired.AppTest;
import com.ralvevel.attired.R;
import com.ralvevel.attired.ui.HomeActivity;
import com.ralvevel.attired.ui.login.LoginActivity;

import org.junit.Test;

import dressup.Server;
import dressup.State;

/** the older four-step body registration, opened by LoginActivity for a new third-party user */
public class RegisterActivityTest extends AppTest {

	@Test
	public void fourStepsThenHome() {
		LoginActivity login = open(LoginActivity.class, null);
		login.findViewById(R.id.login_wechat).performClick();
		RegisterActivity reg = waitForNext(login);
		TextView next = bodyPages(reg);
		assertEquals("完成", next.getText().toString());
		next.performClick();
		// The button text changes from 完成 to 立即体验, so the test waits on that text.
		waitFor(() -> "立即体验".equals(next.getText().toString()));
		assertEquals("沙漏型", ((TextView) reg.findViewById(R.id.ll_choose_fouth).findViewById(R.id.tv_type)).getText().toString());
		// The WeChat login is stored under the user name local-Wechat.
		State.User u = Server.state().userByName("local-Wechat");
		State.Figure f = Server.state().current(u.id);
		// The stored default figure as one string: gender 2, age 25, height 165, weight 50, bust
		// 88, waist 65, hip 90.
		assertEquals("2 25 165 50 88 65 90", f.gender + " " + f.age + " " + f.height + " " + f.weight + " " + f.bust + " " + f.waist + " " + f.hip);
		next.performClick();
		assertEquals(HomeActivity.class.getName(), shadowOf(reg).getNextStartedActivity().getComponent().getClassName());
	}
}
