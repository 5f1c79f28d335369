package com.ralvevel.attired.ui.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.ralvevel.attired.AppTest;
import com.ralvevel.attired.R;
import com.ralvevel.attired.common.Download;
import com.ralvevel.attired.ui.HomeActivity;
import com.ralvevel.attired.util.Prefs;

import org.junit.Test;

import dressup.State;

/** the older third-party login screen (no route to it): its request goes through common/Download */
public class LoginActivityTest extends AppTest {

	@Test
	public void returningQqUserLogsInToHome() {
		State.User u = newUser("local-QQ", true); // the QQ account the ShareSDK stand-in signs in with
		LoginActivity login = open(LoginActivity.class, null);
		login.findViewById(R.id.login_qq).performClick();
		waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
		assertEquals(HomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
		assertEquals(u.id + "", Prefs.getString2(login, "user_id"));
		ConnectivityManager network = (ConnectivityManager) login.getSystemService(Context.CONNECTIVITY_SERVICE);
		assertEquals(network.getActiveNetworkInfo().getType(), new Download().getConnectType()); // asked outside a request
	}
}
