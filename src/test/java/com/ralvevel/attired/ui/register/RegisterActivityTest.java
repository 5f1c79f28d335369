package com.ralvevel.attired.ui.register;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.SeekBar;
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

	private static void slide(Activity a, int page, int row, int progress) {
		((SeekBar) a.findViewById(page).findViewById(row).findViewById(R.id.sb_choose)).setProgress(progress);
	}

	@Test
	public void fourStepsThenHome() {
		LoginActivity login = open(LoginActivity.class, null);
		login.findViewById(R.id.login_wechat).performClick();
		RegisterActivity reg = waitForNext(login);
		reg.findViewById(R.id.iv_woman).performClick();
		reg.findViewById(R.id.btn_next).performClick();
		slide(reg, R.id.ll_choose_second, R.id.ll_choose1, 25); // 25岁
		slide(reg, R.id.ll_choose_second, R.id.ll_choose2, 95); // 165cm
		slide(reg, R.id.ll_choose_second, R.id.ll_choose3, 30); // 50kg
		reg.findViewById(R.id.btn_next).performClick();
		slide(reg, R.id.ll_choose_third, R.id.ll_choose1, 40); // shoulder 90
		slide(reg, R.id.ll_choose_third, R.id.ll_choose2, 15); // waist 65
		slide(reg, R.id.ll_choose_third, R.id.ll_choose3, 40); // hip 90
		slide(reg, R.id.ll_choose_third, R.id.ll_choose4, 38); // bust 88
		TextView next = reg.findViewById(R.id.btn_next);
		assertEquals("完成", next.getText().toString());
		next.performClick();
		waitFor(() -> "立即体验".equals(next.getText().toString()));
		assertEquals("沙漏型", ((TextView) reg.findViewById(R.id.ll_choose_fouth).findViewById(R.id.tv_type)).getText().toString());
		State.User u = Server.state().userByName("local-Wechat");
		State.Figure f = Server.state().current(u.id);
		assertEquals("2 25 165 50 88 65 90", f.gender + " " + f.age + " " + f.height + " " + f.weight + " " + f.bust + " " + f.waist + " " + f.hip);
		next.performClick();
		assertEquals(HomeActivity.class.getName(), shadowOf(reg).getNextStartedActivity().getComponent().getClassName());
	}
}
