package com.ralvevel.attired.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.ralvevel.attired.AppTest;
import com.ralvevel.attired.R;
import com.ralvevel.attired.ui.HomeActivity;
import com.ralvevel.attired.util.Prefs;

import org.junit.Test;

public class LoginNewActivityTest extends AppTest {

	@Test
	public void emptyAccountIsRefused() {
		LoginNewActivity login = open(LoginNewActivity.class, null);
		login.findViewById(R.id.btn_login).performClick();
		assertEquals("请输入用户名", toast());
	}

	@Test
	public void logInOpensHome() {
		HomeActivity home = logIn("13800000002");
		assertNotNull(home);
		assertEquals("2", Prefs.getString2(home, "user_id"));
	}
}
