/*
 * Drives StylistActivity through a full lifecycle: the open-questions page, the message tab,
 * starting find-clothes with type 3, a reload on resume, and closing with back.
 * StylistHomeFragment is then added hidden and shown again, and must report itself visible.
 */
package com.ralvevel.attired.ui.stylist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.ralvevel.attired.AppTest;
import com.ralvevel.attired.R;
import com.ralvevel.attired.ui.stylist.stylist.matcher.FindClothesActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import dressup.Server;
import dressup.State;

/** the stylist screens nothing opens, started as their code expects */
public class StylistActivityTest extends AppTest {

	@Test
	public void stylistActivityAndHomeFragment() {
		String phone = newPhone();
		// A new user's question, with a message about it queued for stylist 1 before that stylist
		// logs in.
		State.Question asked = question(phone, 2, "想买一件白衬衫", "14", "");
		synchronized (Server.state()) {
			Server.state().stylistMessage(1, asked, 0, "有人想买：想买一件白衬衫");
		}
		logIn("13800000001"); // the stylist
		// Built with a controller rather than open() so the lifecycle can be stepped through
		// later.
		ActivityController<StylistActivity> c = Robolectric.buildActivity(StylistActivity.class).setup();
		StylistActivity a = c.get();
		View page = a.findViewById(R.id.stylist_fragment_container);
		waitFor(() -> texts(page).contains("想买一件白衬衫")); // the open questions
		a.findViewById(R.id.message_button).performClick();
		a.findViewById(R.id.find_clothes).performClick();
		Intent find = shadowOf(a).getNextStartedActivity();
		// Class name and type extra are compared as one string, expecting type 3.
		assertEquals(FindClothesActivity.class.getName() + " 3", find.getComponent().getClassName() + " " + find.getIntExtra("type", 0));
		c.pause().stop().restart().start().resume(); // back from finding clothes: the tab shown reloads
		waitFor(() -> texts(page).contains("有人想买：想买一件白衬衫"));
		a.findViewById(R.id.back_button).performClick();
		assertTrue(a.isFinishing());

		// StylistHomeFragment: a home page its host shows and hides
		StylistActivity host = open(StylistActivity.class, null);
		FragmentManager fm = host.getSupportFragmentManager();
		StylistHomeFragment home = new StylistHomeFragment();
		// commitNow applies each transaction at once, so visibility can be checked right away.
		fm.beginTransaction().add(R.id.content, home).hide(home).commitNow();
		fm.beginTransaction().show(home).commitNow();
		assertTrue(home.isVisible());
	}
}
