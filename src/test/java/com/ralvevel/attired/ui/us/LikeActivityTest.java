/*
 * Checks the liked-outfits screen reached from 我的. User u likes outfits 101, 103 and 104, and
 * tapping 删除 in select mode with nothing picked is refused. Deleting 101 and 103 removes u's likes
 * from both the list and the server, while 104 stays. After 取消 ends select mode, tapping the
 * remaining outfit opens DetailsActivity with id 104.
 */
package com.ralvevel.attired.ui.us;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ralvevel.attired.AppTest;
import com.ralvevel.attired.ui.HomeActivity;
import com.ralvevel.attired.ui.details.DetailsActivity;

import org.junit.Test;

import dressup.Server;
import dressup.State;

public class LikeActivityTest extends AppTest {

	@Test
	public void likedOutfitsAreBrowsedAndSeveralDeleted() {
		State.User u = newUser("13912000011", true);
		State s = Server.state();
		synchronized (s) {
			// A like time is appended with each like, keeping a collocation's two lists in step.
			for (int id : new int[] { 101, 103, 104 }) {
				s.colloc(id).likes.add(u.id);
				s.colloc(id).like_times.add(State.now());
			}
		}
		HomeActivity home = usTab(u.username);
		click(root(home), "我喜欢的");
		LikeActivity like = next(home);
		waitFor(() -> texts(root(like)).contains("英伦风格子外套"));
		click(root(like), "选择");
		click(root(like), "删除");
		assertEquals("请选择要删除的照片", toast());
		click(root(like), "通勤简约风，白衬衫配阔腿裤");
		click(root(like), "运动休闲，连帽卫衣配跑鞋");
		click(root(like), "删除");
		waitFor(() -> !texts(root(like)).contains("运动休闲"));
		synchronized (s) {
			assertFalse(s.colloc(101).likes.contains(u.id));
			assertFalse(s.colloc(103).likes.contains(u.id));
			assertTrue(s.colloc(104).likes.contains(u.id));
		}
		assertFalse(texts(root(like)).contains("通勤简约风"));
		click(root(like), "取消");
		click(root(like), "英伦风格子外套");
		Intent details = shadowOf(like).getNextStartedActivity();
		assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
		assertEquals("104", details.getStringExtra("id"));
	}
}
