/*
 * Checks the home shell against the test server: the unread-message dot, the guide overlay shown
 * only once, switching bottom tabs, and which screen each push type opens. A tab counts as shown
 * only when its fragment, found by tag, is added and not hidden, so a tab kept in the manager but
 * hidden does not count. Pushes reach the home in two ways: as extras on the intent that starts
 * it, and as a broadcast to a home already running.
 */
package com.ralvevel.attired.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.ralvevel.attired.AppTest;
import com.ralvevel.attired.R;
import com.ralvevel.attired.ui.addfigureinfo.TestActivity;
import com.ralvevel.attired.ui.details.DetailsActivity;
import com.ralvevel.attired.ui.find.SpecialDetailsActivity;
import com.ralvevel.attired.ui.message.MessageHomeActivity;
import com.ralvevel.attired.ui.stylist.stylist.StylistFragmentActivity;
import com.ralvevel.attired.ui.stylist.stylist.matcher.CollocationQuestionItemActivity;
import com.ralvevel.attired.ui.us.OtherActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import dressup.Server;
import dressup.State;

/** the home shell: unread dot, bottom tabs, first-run guide, and what a push opens */
public class HomeTabsAndPushTest extends AppTest {

	private static boolean shown(HomeActivity home, String tab) {
		Fragment f = home.getSupportFragmentManager().findFragmentByTag(tab);
		return f != null && f.isAdded() && !f.isHidden();
	}

	@Test
	public void unreadDotTabsAndFirstRunGuide() {
		State s = Server.state();
		State.User u = newUser("13900000701", true);
		synchronized (s) {
			// One unread message addressed to the new user is what the dot waits for.
			s.message(u.id, 2, 4, 0, "关注了你");
		}
		logIn("13900000701");
		// The home is built through Robolectric so that the test holds its controller and can
		// pause and resume it below.
		ActivityController<HomeActivity> c = Robolectric.buildActivity(HomeActivity.class).setup();
		HomeActivity home = c.get();
		View dot = home.findViewById(R.id.iv_new_message);
		waitFor(() -> dot.getVisibility() == View.VISIBLE);
		synchronized (s) {
			// Marks every message to the user as read on the server, so the next check the home
			// makes finds none unread.
			for (State.Msg m : s.msgs) if (m.to == u.id) m.isread = 1;
		}
		c.pause().resume(); // every resume asks again
		waitFor(() -> dot.getVisibility() == View.INVISIBLE);

		View guide = home.findViewById(R.id.iv_background);
		assertEquals(View.VISIBLE, guide.getVisibility());
		// After five taps the guide is gone, and a second fresh home also starts with it gone, so
		// the seen state outlives one activity.
		for (int i = 0; i < 5; i++) guide.performClick();
		assertEquals(View.GONE, guide.getVisibility());
		assertEquals(View.GONE, Robolectric.buildActivity(HomeActivity.class).setup().get()
				.findViewById(R.id.iv_background).getVisibility()); // shown once only

		assertTrue(shown(home, "MainFragment"));
		home.findViewById(R.id.bottom_adapter).performClick();
		waitFor(() -> shown(home, "AdapterHomeFragment"));
		home.findViewById(R.id.bottom_photo).performClick();
		waitFor(() -> shown(home, "PhotoHomeFragment"));
		home.findViewById(R.id.bottom_us).performClick();
		waitFor(() -> shown(home, "UsHomeFragment"));
		home.findViewById(R.id.bottom_find).performClick();
		waitFor(() -> shown(home, "MainFragment"));
		// Going back to the first tab hides the last one rather than leaving both shown.
		assertFalse(shown(home, "UsHomeFragment"));
		home.findViewById(R.id.bottom_shop).performClick(); // figure not filled in yet: the intro first
		waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
		assertEquals(TestActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}

	private static HomeActivity push(String typeId) {
		// Each push carries the push flag, the type under test, message id 101 and type 2; later
		// checks find these copied into the opened page's extras.
		return open(HomeActivity.class, new Intent().putExtra("push", "true").putExtra("typeId", typeId)
				.putExtra("messageId", "101").putExtra("type", "2"));
	}

	@Test
	public void pushOpensWhatItsTypeNames() {
		State.Figure f = Server.state().current(newUser("13900000703", true).id);
		// The chained assignments give the figure its base fields, so that push 9 lands on the
		// stylist tab instead of the intro.
		f.skin_color = f.figure_type = 1; // the figure's base info filled in
		f.style = f.dissatisfied = "1";
		logIn("13900000703");
		// Index t-1 holds the page that push type t should start; type 2 has null because it
		// switches to the adapter tab in place.
		Class<?>[] pages = { SpecialDetailsActivity.class, null, DetailsActivity.class, DetailsActivity.class,
				MessageHomeActivity.class, OtherActivity.class, CollocationQuestionItemActivity.class, StylistFragmentActivity.class };
		for (int t = 1; t <= 8; t++) {
			HomeActivity home = push("" + t);
			Intent i = shadowOf(home).getNextStartedActivity();
			if (t == 2) {
				assertEquals(null, i);
				waitFor(() -> shown(home, "AdapterHomeFragment"));
				continue;
			}
			assertEquals(pages[t - 1].getName(), i.getComponent().getClassName());
			// Type 7 passes the message id and type as ints, types 5 and 8 carry no string id, and
			// the rest pass 101 as a string; for example, t=3 expects DetailsActivity with id
			// "101".
			if (t == 7) assertEquals(101 + "/2", i.getIntExtra("id", 0) + "/" + i.getIntExtra("type", 0));
			else if (t != 5 && t != 8) assertEquals("101", i.getStringExtra("id"));
			// Type 8 starts the stylist screen and also leaves the us tab shown beneath it.
			if (t == 8) assertTrue(shown(home, "UsHomeFragment"));
		}
		HomeActivity home = push("9"); // the stylist tab, as the figure is complete
		waitFor(() -> shown(home, "UserListMainFragment"));
	}

	/** a push (broadcast by the push service) for the tab on show leaves it on show; 8 still opens the stylist screen */
	@Test
	public void pushForTheTabOnShow() {
		HomeActivity home = logIn("13800000002");
		// One intent is reused for both broadcasts; the second putExtra overwrites typeId, so the
		// second broadcast carries 8, not 2.
		Intent push = new Intent("com.ralvevel.attired.MESSAGE_RECEIVED_ACTION");
		home.findViewById(R.id.bottom_adapter).performClick();
		waitFor(() -> shown(home, "AdapterHomeFragment"));
		home.sendBroadcast(push.putExtra("typeId", "2"));
		waitFor(() -> shown(home, "AdapterHomeFragment"));
		home.findViewById(R.id.bottom_us).performClick();
		waitFor(() -> shown(home, "UsHomeFragment"));
		home.sendBroadcast(push.putExtra("typeId", "8"));
		waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
		assertEquals(StylistFragmentActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		assertTrue(shown(home, "UsHomeFragment"));
	}
}
