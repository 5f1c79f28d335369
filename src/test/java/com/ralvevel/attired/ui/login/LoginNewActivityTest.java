/*
 * Tests the password login screen and the Weibo login. Empty fields are refused by toast, checked
 * account first and password second. A known phone logs in to home and stores the user id. A wrong
 * password and an unregistered phone each get their own server toast. A first Weibo login creates
 * the account on the server and moves on to the base-info register screen.
 */
package com.ralvevel.attired.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.ralvevel.attired.AppTest;
import com.ralvevel.attired.R;
import com.ralvevel.attired.common.ConnData;
import com.ralvevel.attired.ui.HomeActivity;
import com.ralvevel.attired.ui.addfigureinfo.RegisterByBaseInfoActivity;
import com.ralvevel.attired.util.Prefs;

import org.junit.Test;

import dressup.Server;
import dressup.State;

public class LoginNewActivityTest extends AppTest {

	@Test
	public void emptyAccountIsRefused() {
		LoginNewActivity login = open(LoginNewActivity.class, null);
		login.findViewById(R.id.btn_login).performClick();
		// Both fields are empty, yet only the account toast shows, because the account is checked
		// first.
		assertEquals("请输入用户名", toast());
		((TextView) login.findViewById(R.id.et_account)).setText("13800000002");
		login.findViewById(R.id.btn_login).performClick();
		// The account is now filled but the password is still empty.
		assertEquals("请输入登陆密码", toast());
	}

	@Test
	public void logInOpensHome() {
		HomeActivity home = logIn("13800000002");
		assertNotNull(home);
		// Phone 13800000002 belongs to user 2 in the server state, and the id is stored as a
		// string preference.
		assertEquals("2", Prefs.getString2(home, "user_id"));
	}

	@Test
	public void wrongPasswordAndUnknownPhoneAreToasted() {
		LoginNewActivity login = open(LoginNewActivity.class, null);
		((TextView) login.findViewById(R.id.et_account)).setText("13800000002");
		((TextView) login.findViewById(R.id.et_pwd)).setText("654321");
		login.findViewById(R.id.btn_login).performClick();
		waitForToast("用户名或密码错误，请检查");
		((TextView) login.findViewById(R.id.et_account)).setText("13900000009");
		login.findViewById(R.id.btn_login).performClick();
		waitForToast("该手机号未注册，请先去注册！");
	}

	@Test
	public void weiboLogInMakesTheAccountAndAsksForTheFirstFigure() {
		LoginNewActivity login = open(LoginNewActivity.class, null);
		login.findViewById(R.id.login_weibo).performClick();
		waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
		Intent next = shadowOf(login).getNextStartedActivity();
		assertEquals(RegisterByBaseInfoActivity.class.getName(), next.getComponent().getClassName());
		// The next screen is opened with key "register" while ConnData.user_id already holds the
		// new id, so the account exists before any figure is entered.
		assertEquals("register", next.getStringExtra("key"));
		State.User u = Server.state().userByName("local-SinaWeibo");
		assertEquals("SinaWeibo用户", u.nickname);
		assertEquals(u.id + "", ConnData.user_id);
	}
}
