/*
 * Checks the home page fragment's feeds against the shared server state: banner pages, today's
 * outfits, top stylists, picks for me, the earnings ranking and followed posts. A pull-up gesture
 * reloads them. The first test edits the state under its lock and afterwards removes the banner,
 * pick and follow it added. The second test clears user 1's follows so that the suggestion list
 * shows, opens a suggested user's page and toggles the follow button.
 */
package com.ralvevel.attired.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ralvevel.attired.AppTest;
import com.ralvevel.attired.R;
import com.ralvevel.attired.ui.HomeActivity;
import com.ralvevel.attired.ui.us.OtherActivity;
import com.ralvevel.attired.widget.banner.ConvenientBanner;

import org.junit.Test;

import dressup.Server;
import dressup.State;

public class MainFragmentTest extends AppTest {

	/**
	 * The banner's first child is cast to a ViewPager. The result is 0 until an adapter is set, so
	 * the wait can poll before the data arrives.
	 */
	private static int pages(ConvenientBanner<?> banner) {
		ViewPager pager = (ViewPager) banner.getChildAt(0);
		return pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
	}

	@Test
	public void homeShowsItsSixFeedsAndPullUpReloadsThem() {
		State s = Server.state();
		State.User earner = newUser("13900000702", false);
		outfit(earner, 0, 0, "", "新衣");
		outfit(earner, 0, 0, "", "新搭配"); // today's newest post
		synchronized (s) { // five orders through earner's outfits this week put earner first in the earnings ranking
			for (int i = 0; i < 5; i++) {
				State.Order o = new State.Order();
				// Each order credits earner through collocation_user_id.
				o.collocation_user_id = earner.id;
				o.in_time = State.now();
				s.orders.add(o);
			}
		}
		HomeActivity home = logIn("13800000002");
		View page = home.findViewById(R.id.prv_view);
		ConvenientBanner<?> banner = home.findViewById(R.id.convenientBanner);
		ViewGroup followed = home.findViewById(R.id.ll_image_closely), picks = home.findViewById(R.id.ll_image_collocation);
		// The blocks load separately, so all of them are awaited in one condition.
		waitFor(() -> pages(banner) == 3 // the banner carousel
				&& texts(page).contains("用户0702发表了一件新品！") // today's outfits
				&& texts(page).contains("搭配师Lily\n资深搭配师\n粉丝数:") // top stylists
				&& texts(page).contains("搭配师为我推荐\n搭配师Lily") // picks for me (recommendation 601)
				&& texts(page).contains("用户0702\n上周已赚25元") // earnings ranking
				&& followed.getChildCount() == 1); // Lily's post, the one followed post, shown too
		assertEquals(3, ((ViewGroup) home.findViewById(R.id.ll_image_recommend)).getChildCount()); // today's three latest
		assertEquals(1, picks.getChildCount());

		outfit(earner, 0, 0, "", "再一件");
		State.Recommend rec = new State.Recommend(); // and a pick from earner
		synchronized (s) {
			s.user(2).follows.add(earner.id); // earner's three posts followed too: four
			s.banners.add(new State.Banner());
			// The state holds three banners, as pages(banner) == 3 showed, so the new one is at
			// index 3.
			s.banners.get(3).id = 304;
			s.banners.get(3).picture_link = "banner1.png";
			rec.id = s.newId();
			rec.stylist_id = earner.id;
			rec.pic_url = "tao3.png";
			rec.users.add(2);
			s.recommends.add(rec);
		}
		// Child 1 of the pull-refresh view is its scroll view. Scrolling to the content's height
		// puts the page at its end, where an upward drag counts as a pull-up.
		ScrollView content = (ScrollView) ((ViewGroup) page).getChildAt(1);
		content.scrollTo(0, content.getChildAt(0).getHeight()); // at the end of the page, pull up
		long now = SystemClock.uptimeMillis();
		// Down at y 400 and up at y 100 fifty ms later gives a 300-pixel upward drag with no moves
		// in between.
		page.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 400, 0));
		page.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 100, 100, 0));
		// Four banners, four followed posts (the earlier one plus earner's three) and earner's
		// pick prove that the reload read the changed state.
		waitFor(() -> pages(banner) == 4 && followed.getChildCount() == 4 && texts(picks).contains("用户0702"));
		assertEquals(1, picks.getChildCount()); // each block is filled anew, not added again
		// Removes the banner, pick and follow added above; earner's outfits and orders remain.
		synchronized (s) {
			s.banners.remove(3);
			s.recommends.remove(rec);
			s.user(2).follows.remove((Integer) earner.id);
		}
	}

	@Test
	public void followAndUnfollowASuggestedUser() {
		// Edits the shared state under its lock, as the server does.
		synchronized (Server.state()) {
			Server.state().user(1).follows.clear(); // no posts from followed users: suggestions show
		}
		HomeActivity home = logIn("13800000001");
		ListView list = home.findViewById(R.id.lv_closely);
		waitFor(() -> list.getVisibility() == View.VISIBLE && laidOut(list).contains("阿杰"));
		shadowOf(list).performItemClick(1); // the first row, below the list's header row
		Intent other = shadowOf(home).getNextStartedActivity();
		assertEquals(OtherActivity.class.getName(), other.getComponent().getClassName());
		// The row's user id is passed as a string extra.
		assertEquals("2", other.getStringExtra("id"));

		// Child 0 is the header, so child 1 is the row for the user just opened.
		TextView follow = list.getChildAt(1).findViewById(R.id.btn_collocation_closely);
		assertEquals("关注", follow.getText().toString());
		follow.performClick();
		waitFor(() -> "已关注".equals(follow.getText().toString()));
		// Each click flips the follow on the server, and the label changes only after the reply.
		assertTrue(Server.state().user(1).follows.contains(2));
		follow.performClick();
		waitFor(() -> "关注".equals(follow.getText().toString()));
		assertFalse(Server.state().user(1).follows.contains(2));
	}
}
