/*
 * Covers the screen that a user without a figure reaches after login. Choosing woman and entering
 * age, height and weight creates the first figure and leads to the home. Each field's range is
 * checked in order, with one toast for the first failing field.
 */
package com.ralvevel.attired.ui.addfigureinfo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.ralvevel.attired.AppTest;
import com.ralvevel.attired.R;
import com.ralvevel.attired.ui.HomeActivity;
import com.ralvevel.attired.util.Prefs;

import org.junit.Test;

import dressup.Server;
import dressup.State;

public class RegisterByBaseInfoActivityTest extends AppTest {

	private static void fill(Activity a, String age, String height, String weight) {
		((TextView) a.findViewById(R.id.et_age)).setText(age);
		((TextView) a.findViewById(R.id.et_height)).setText(height);
		((TextView) a.findViewById(R.id.et_weight)).setText(weight);
		a.findViewById(R.id.btn_next).performClick();
	}

	@Test
	public void firstFigureThenHome() {
		State.User u = newUser("13900000501", false);
		RegisterByBaseInfoActivity first = logIn("13900000501");
		first.findViewById(R.id.btn_woman).performClick();
		fill(first, "25", "165", "50");
		waitFor(() -> shadowOf(first).peekNextStartedActivity() != null);
		assertEquals(HomeActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
		State.Figure f = Server.state().current(u.id);
		// The woman button, age, height and weight are all stored on the user's current figure.
		assertEquals("2 25 165 50", f.gender + " " + f.age + " " + f.height + " " + f.weight);
		// The logged-in user id is saved to preferences as a string.
		assertEquals(u.id + "", Prefs.getString2(first, "user_id"));
	}

	@Test
	public void inputIsChecked() {
		newUser("13900000502", false);
		RegisterByBaseInfoActivity first = logIn("13900000502");
		// Each row fills the whole form anew and expects one toast; for example, age 0 fails the
		// age check, 201 fails the height and 29 fails the weight, each only once the fields
		// before it pass.
		String[][] steps = { // age, height, weight → toast
				{"", "", "", "请输入年龄"}, {"0", "", "", "请检查年龄（正常范围在0-100）"}, {"25", "", "", "请输入身高"},
				{"25", "201", "", "请输入正确的身高（130-200cm）"}, {"25", "165", "", "请输入体重"},
				{"25", "165", "29", "请输入正确的体重（30-100kg）"}};
		for (String[] s : steps) {
			fill(first, s[0], s[1], s[2]);
			assertEquals(s[3], toast());
		}
	}
}
