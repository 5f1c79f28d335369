/*
 * Walks the stylist tab's gate and the figure flows behind it. A user whose figure lacks base info
 * is sent through an intro to the style wizard, while a complete figure lands on the stylist list.
 * The tests then cover the wizard's pages, the size screen's range checks, the four-dimension form
 * reached from a stylist's notice, and the role manager that picks the current figure. The wizard
 * helper keeps the logged-in home in a field so that tests can tap its tabs after the wizard
 * returns.
 */
package com.ralvevel.attired.ui.addfigureinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvevel.attired.AppTest;
import com.ralvevel.attired.R;
import com.ralvevel.attired.common.ConnData;
import com.ralvevel.attired.ui.HomeActivity;
import com.ralvevel.attired.ui.message.MessageHomeActivity;
import com.ralvevel.attired.ui.us.FigureControlActivity;

import org.junit.Test;

import dressup.Server;
import dressup.State;

/** the stylist-tab gate, the figure style wizard, measuring, the four dimensions, the role manager */
public class FigureInfoTest extends AppTest {

	private static boolean shown(Activity a, int id) {
		return a.findViewById(id).getVisibility() == View.VISIBLE;
	}

	private static boolean onStylistTab(HomeActivity home) {
		// The stylist tab is recognised by its fragment class name in the string form of the
		// manager's fragment list.
		return home.getSupportFragmentManager().getFragments().toString().contains("UserListMainFragment");
	}

	/** types into the size screen's fields (shoulder, bust, waist, hip[, height, weight]) and taps next */
	private static void measure(AddFigureSizeActivity a, String... v) {
		// Fields are filled in this order, so a call with fewer values leaves the later ones as
		// they were, and a call with no values just taps next.
		int[] ids = { R.id.et_shoulder, R.id.et_bust, R.id.et_waistline, R.id.et_hipline, R.id.et_height, R.id.et_weight };
		for (int i = 0; i < v.length; i++) ((TextView) a.findViewById(ids[i])).setText(v[i]);
		a.findViewById(R.id.btn_next).performClick();
	}

	private HomeActivity home;

	/** a new user with an incomplete figure enters the stylist tab: the intro, then its next opens the wizard */
	AddFigureBaseInfoActivity wizard(State.Figure f) {
		home = logIn(userWith(f));
		home.findViewById(R.id.bottom_shop).performClick();
		// The stylist tab first starts the intro, not the wizard.
		TestActivity intro = waitForNext(home);
		intro.findViewById(R.id.btn_next).performClick();
		return next(intro);
	}

	@Test
	public void stylistTabGate() {
		State.Figure f = figure("未完善", 165, 52, false);
		AddFigureBaseInfoActivity wizard = wizard(f); // the first time: the intro (TestActivity), whose next opens the wizard
		assertEquals(f.id, wizard.getIntent().getIntExtra("figure_id", 0));
		// A second tap on the tab skips the intro and goes straight to the wizard for the same
		// figure.
		home.findViewById(R.id.bottom_shop).performClick();
		waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
		Intent again = shadowOf(home).getNextStartedActivity();
		assertEquals(AddFigureBaseInfoActivity.class.getName(), again.getComponent().getClassName());
		assertEquals(f.id, again.getIntExtra("figure_id", 0));

		HomeActivity stylistHome = logIn(userWith(figure("完善", 165, 52, true)));
		stylistHome.findViewById(R.id.bottom_shop).performClick();
		waitFor(() -> onStylistTab(stylistHome));
		String shown = texts(stylistHome.findViewById(R.id.ll_content));
		// A complete figure gets the stylist list instead, with its name, shape, height and weight
		// in the header.
		assertTrue(shown, shown.contains("完善\n正三角\n165cm\n52kg") && shown.contains("为你挑选"));
	}

	@Test
	public void styleWizard() {
		State.Figure f = figure("新身材", 160, 48, false);
		AddFigureBaseInfoActivity w = wizard(f);
		w.findViewById(R.id.btn_next).performClick(); // nothing chosen: next stays on the page
		assertTrue(shown(w, R.id.ll_choose_facecolor));
		w.findViewById(R.id.iv_face_red).performClick();
		w.findViewById(R.id.btn_next).performClick();
		w.findViewById(R.id.btn_next).performClick(); // so on every page
		assertTrue(shown(w, R.id.ll_choose_shape));
		w.findViewById(R.id.ll_style4).performClick();
		w.findViewById(R.id.btn_next).performClick();
		w.findViewById(R.id.btn_next).performClick();
		assertTrue(shown(w, R.id.ll_choose_style));
		w.findViewById(R.id.tv_om).performClick();
		w.findViewById(R.id.tv_jy).performClick();
		w.findViewById(R.id.btn_next).performClick();
		w.findViewById(R.id.btn_next).performClick();
		assertTrue(shown(w, R.id.ll_choose_nothink_new));
		w.findViewById(R.id.tv_dtc).performClick();
		w.findViewById(R.id.btn_next).performClick();
		waitFor(() -> shown(w, R.id.ll_choose_end));
		assertEquals("倒三角", ((TextView) w.findViewById(R.id.tv_shape)).getText().toString());
		assertEquals("OK", ((TextView) w.findViewById(R.id.btn_next)).getText().toString());
		synchronized (Server.state()) {
			// Every answer reaches the server before OK is tapped, and the two chosen styles are
			// stored joined by a comma.
			assertEquals("2 4 2,14 6", f.skin_color + " " + f.figure_type + " " + f.style + " " + f.dissatisfied);
		}
		w.findViewById(R.id.btn_next).performClick();
		// OK finishes the wizard, and the home, now holding a complete figure, shows the stylist
		// tab.
		waitFor(() -> w.isFinishing() && onStylistTab(home));
	}

	@Test
	public void measureBody() {
		State.Figure f = figure("量体", 165, 52, false);
		AddFigureBaseInfoActivity w = wizard(f);
		w.findViewById(R.id.iv_face_white).performClick();
		w.findViewById(R.id.btn_next).performClick();
		w.findViewById(R.id.ll_style6).performClick();
		// The request intent is peeked before next() takes it, because the size screen's result
		// must be handed back against that same request.
		Intent sizeIntent = shadowOf(w).peekNextStartedActivity();
		AddFigureSizeActivity size = next(w);
		// The height field is prefilled from the figure's 165 cm.
		waitFor(() -> "165".equals(((TextView) size.findViewById(R.id.et_height)).getText().toString()));
		// Each call below fails one check in field order: an empty shoulder, shoulder 69 under the
		// 70 lower bound, bust 121 over 120, an empty hip, height 129 under 130, and weight 101
		// over 100.
		measure(size);
		assertEquals("肩围不能为空", toast());
		measure(size, "69");
		assertEquals("请输入正确的肩宽（70-150cm）", toast());
		measure(size, "80", "121");
		assertEquals("请输入正确的胸围（50-120cm）", toast());
		measure(size, "80", "84", "66", "", "");
		assertEquals("臀围不能为空", toast());
		measure(size, "80", "84", "66", "90", "129");
		assertEquals("请输入正确的身高（130-200cm）", toast());
		measure(size, "80", "84", "66", "90", "165", "101");
		assertEquals("请输入正确的体重（30-100kg）", toast());
		measure(size, "80", "84", "66", "90", "165", "52");
		waitFor(size::isFinishing);
		// The size screen's result is handed back to the wizard by hand, using the request intent
		// kept above.
		shadowOf(w).receiveResult(sizeIntent, shadowOf(size).getResultCode(), shadowOf(size).getResultIntent());
		assertEquals("正三角", ((TextView) w.findViewById(R.id.tv_shape)).getText().toString()); // hip 6 cm over bust
		w.findViewById(R.id.btn_next).performClick(); // the measured shape counts as a choice
		assertTrue(shown(w, R.id.ll_choose_style));
	}

	@Test
	public void fourDimensionsForStylist() {
		State.Figure f = figure("四围", 165, 52, true);
		String phone = userWith(f);
		synchronized (Server.state()) {
			// The notice names the figure through f_id and sub_type 1; tapping its row later opens
			// the size form.
			State.Msg m = Server.state().message(f.user_id, 1, 5, 0, "搭配师请你补充四围信息");
			m.sub_type = 1;
			m.f_id = f.id;
		}
		logIn(phone);
		MessageHomeActivity messages = open(MessageHomeActivity.class, null);
		messages.findViewById(R.id.tv_notice).performClick();
		// A one-slot array lets the lambda store the fragment view it found, since a lambda cannot
		// assign a local variable.
		View[] notices = new View[1]; // the notice tab's fragment, the second one shown
		waitFor(() -> messages.getSupportFragmentManager().getFragments().size() > 1
				&& texts(notices[0] = messages.getSupportFragmentManager().getFragments().get(1).getView()).contains("搭配师请你补充四围信息"));
		ListView list = notices[0].findViewById(R.id.message_listview);
		list.performItemClick(null, 1, 0); // row 0 is the list's pull-refresh header
		AddFigureSizeActivity add = next(messages);
		waitFor(() -> "精确的四维信息，利于搭配师帮你提供更精准的搭配哦！".equals(((TextView) add.findViewById(R.id.tv_introduce)).getText().toString()));
		// With only three fields given, the form stops at the missing hip.
		measure(add, "82", "86", "68");
		assertEquals("臀围不能为空", toast());
		measure(add, "82", "86", "68", "91");
		waitForToast("四围添加完成，已发送给搭配师");
		synchronized (Server.state()) {
			// The four values reach the figure exactly as typed.
			assertEquals("82 86 68 91", f.shoulder_width + " " + f.bust + " " + f.waist + " " + f.hip);
		}

		// Tapping the same notice again now shows the filled form, with its fields locked until
		// change is tapped.
		list.performItemClick(null, 1, 0);
		AddFigureSizeActivity edit = next(messages);
		waitFor(() -> shown(edit, R.id.btn_change));
		assertEquals("恭喜您的四维已完善!如若需要，点击修改！", ((TextView) edit.findViewById(R.id.tv_introduce)).getText().toString());
		assertFalse(edit.findViewById(R.id.et_hipline).isEnabled());
		edit.findViewById(R.id.btn_change).performClick();
		measure(edit, "82", "86", "68", "93");
		waitForToast("四围修改完成");
		assertTrue(shadowOf(edit).getResultIntent().getBooleanExtra("succeed", false));
		synchronized (Server.state()) {
			// The edit changes only the hip; height and weight keep the figure's 165 and 52.
			assertEquals("93 165 52", f.hip + " " + f.height + " " + f.weight);
		}
	}

	@Test
	public void chooseRole() {
		// Three figures, the second of them incomplete; the grid lists them in this order ahead of
		// the user's own tile.
		State.Figure done = figure("完善的", 165, 52, true), half = figure("没完善", 170, 60, false), other = figure("另一个", 158, 45, true);
		String phone = userWith(done, half, other);
		synchronized (Server.state()) {
			Server.state().recommend(601).users.add(done.user_id); // a stylist's pick shows the home page's stylist block
		}
		HomeActivity home = logIn(phone);
		FiRoleManagerActivity roles = roles(home);
		GridView grid = roles.findViewById(R.id.gridView);
		grid.performItemClick(null, 3, 0); // the user's own tile after the figures
		assertEquals(FigureControlActivity.class.getName(), shadowOf(roles).getNextStartedActivity().getComponent().getClassName());
		grid.performItemClick(null, 2, 0); // complete: chosen at once
		waitFor(() -> roles.isFinishing() && onStylistTab(home));
		synchronized (Server.state()) {
			// Grid position 2 is the third figure, which is now in use on the server.
			assertEquals(1, other.in_use);
		}
		assertTrue(texts(home.findViewById(R.id.ll_content)).contains("另一个"));

		home.findViewById(R.id.bottom_find).performClick();
		FiRoleManagerActivity again = roles(home);
		((GridView) again.findViewById(R.id.gridView)).performItemClick(null, 1, 0); // incomplete: the wizard first
		AddFigureBaseInfoActivity w = waitForNext(again);
		assertEquals(half.id, w.getIntent().getIntExtra("figure_id", 0));
		assertEquals(other.id, ConnData.userFigure.getId()); // the incomplete figure is current only once the wizard ends
		// Taps the wizard's pages in order (skin colour, shape, a style, a dislike), each followed
		// by next, which ends on the summary page.
		for (int id : new int[] { R.id.iv_face_wheat, R.id.btn_next, R.id.ll_style2, R.id.btn_next, R.id.tv_yl, R.id.btn_next, R.id.tv_pz, R.id.btn_next })
			w.findViewById(id).performClick();
		waitFor(() -> shown(w, R.id.ll_choose_end));
		w.findViewById(R.id.btn_next).performClick();
		waitFor(() -> w.isFinishing() && texts(home.findViewById(R.id.ll_content)).contains("没完善"));
		synchronized (Server.state()) {
			// Ending the wizard both completes the figure and makes it the one in use.
			assertTrue(half.complete() && half.in_use == 1);
		}
	}

	/** the home page's stylist block opens the role manager once a stylist's pick shows there */
	private static FiRoleManagerActivity roles(HomeActivity home) {
		// The stylist block is waited for before the click, so that the tap lands on a visible
		// view.
		waitFor(() -> shown(home, R.id.ll_image_collocation));
		home.findViewById(R.id.ll_collocation_have).performClick();
		FiRoleManagerActivity roles = next(home);
		GridView grid = roles.findViewById(R.id.gridView);
		waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 4); // the three figures and the user's own tile
		return roles;
	}
}
