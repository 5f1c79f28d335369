/*
 * Exercises the adapter tab against the test server. It covers the outfits matched to the
 * logged-in figure, their similarity labels, and a pull-to-refresh after the figure changes on the
 * server. It also covers opening an outfit and switching between a user's figures, both with the
 * menu button and through the header popup. The rows helper reads the adapter while skipping its
 * first and last positions, so each returned id sits at list position index plus one.
 */
package com.ralvevel.attired.ui.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralvevel.attired.AppTest;
import com.ralvevel.attired.R;
import com.ralvevel.attired.bean.adapter.CollocationsList;
import com.ralvevel.attired.ui.HomeActivity;
import com.ralvevel.attired.ui.details.DetailsActivity;
import com.ralvevel.attired.ui.us.FigureControlActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import dressup.Server;
import dressup.State;

import java.util.ArrayList;
import java.util.List;

/** the adapter tab, outfits matched to the current figure, and switching the figure */
public class AdapterHomeFragmentTest extends AppTest {

	private static String name(HomeActivity home) {
		return ((TextView) home.findViewById(R.id.tv_name)).getText().toString();
	}

	/** the ids of the list's outfit rows as shown, 0 for the separator before the less similar ones */
	private static List<Integer> rows(ListView list) {
		List<Integer> ids = new ArrayList<>();
		// The first position is the pull-refresh header and the last is also left out, so
		// ids.get(k) is adapter position k+1.
		for (int i = 1; i < list.getAdapter().getCount() - 1; i++) ids.add(((CollocationsList) list.getAdapter().getItem(i)).getId());
		return ids;
	}

	@Test
	public void matchedOutfitsOpenOne() {
		State.Figure f = figure("小新", 163, 50, true); // built like 小美 (figure 21): her outfits 101 and 102 fit fully, 105 (Lily) at 76
		HomeActivity home = logIn(userWith(f));
		home.findViewById(R.id.bottom_adapter).performClick();
		// The separator id 0 appearing among the rows marks a list that has finished loading.
		waitFor(() -> home.findViewById(R.id.listview) != null && rows(home.findViewById(R.id.listview)).contains(0));
		ListView list = home.findViewById(R.id.listview);
		assertEquals("小新\n正三角\n163cm\n50kg\n24岁\n", texts(home.findViewById(R.id.ll_header)));
		List<Integer> ids = rows(list);
		// The fully fitting outfits sort above the separator and the weaker match sorts below it;
		// on failure the message shows the ids.
		assertTrue(ids.toString(), ids.indexOf(102) < ids.indexOf(0) && ids.indexOf(101) < ids.indexOf(0) && ids.indexOf(0) < ids.indexOf(105));
		// The adapter position is the index in ids plus one because of the header row.
		View full = list.getAdapter().getView(ids.indexOf(102) + 1, null, list);
		assertTrue(texts(full).contains("100%\n身材相似度\n品牌：太平鸟,Nike\n周末约会碎花连衣裙"));
		assertTrue(texts(list.getAdapter().getView(ids.indexOf(105) + 1, null, list)).contains("70%"));
		full.findViewById(R.id.ll_similarity).performClick(); // its own similarity, though 105 was bound since
		assertEquals("100", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_similarity)).getText().toString());

		synchronized (Server.state()) {
			f.weight = 52; // now 105 fits at 80
		}
		// A downward drag from y 10 to y 500, followed by an up, is a pull to refresh, which
		// reloads both the header and the rows.
		long t = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 500, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 100, 500, 0));
		// After the refresh at 52 kg, outfit 105 has moved above the separator and the header
		// shows the new weight.
		waitFor(() -> rows(list).indexOf(105) >= 0 && rows(list).indexOf(105) < rows(list).indexOf(0) && texts(home.findViewById(R.id.ll_header)).contains("52kg"));
		assertTrue(texts(list.getAdapter().getView(rows(list).indexOf(105) + 1, null, list)).contains("80%"));

		// the list's row 0 is its pull-refresh header: the first outfit shown is row 1, and a tap there opens it
		list.performItemClick(null, 1, 0);
		Intent details = shadowOf(home).getNextStartedActivity();
		assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
		// Row 1 is the first outfit, rows(list).get(0), and its id travels to the details page as
		// a string extra.
		assertEquals(rows(list).get(0) + "", details.getStringExtra("id"));
	}

	@Test
	public void switchFigure() {
		State.Figure first = figure("甲", 163, 50, true), second = figure("乙", 175, 65, true);
		HomeActivity home = logIn(userWith(first, second));
		home.findViewById(R.id.bottom_adapter).performClick();
		waitFor(() -> home.findViewById(R.id.tv_name) != null && "甲".equals(name(home)));
		home.findViewById(R.id.btn_menu).performClick(); // the next figure
		waitFor(() -> "乙".equals(name(home)));
		synchronized (Server.state()) {
			// The switch reaches the server, where the second figure is now the one in use.
			assertEquals(1, second.in_use);
		}

		home.findViewById(R.id.ll_header).performClick(); // the popup of figures
		// The popup is looked up through the application's shadow and waited for until it is
		// showing.
		waitFor(() -> shadowOf(home.getApplication()).getLatestPopupWindow() != null
				&& shadowOf(home.getApplication()).getLatestPopupWindow().isShowing());
		PopupWindow popup = shadowOf(home.getApplication()).getLatestPopupWindow();
		ListView figures = popup.getContentView().findViewById(R.id.popup_listview);
		assertEquals("甲\n乙\n管理身材\n", texts(figures));
		figures.performItemClick(null, 0, 0);
		waitFor(() -> "甲".equals(name(home)));

		home.findViewById(R.id.ll_header).performClick();
		// Opening the header again builds a new popup, so the wait is for one other than the
		// first.
		waitFor(() -> shadowOf(home.getApplication()).getLatestPopupWindow() != popup);
		ListView again = shadowOf(home.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.popup_listview);
		again.performItemClick(null, 2, 0); // 管理身材
		assertEquals(FigureControlActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}
}
