/*
 * Checks the follow lists reached from the 我的 tab. User a follows stylist 1 and b, and b follows
 * a, so a's page shows 关注：2 and 粉丝：1. Tapping a row in the following list or the fans list opens
 * OtherActivity with that user's id as a string extra.
 */
package com.ralvevel.attired.ui.us;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ralvevel.attired.AppTest;
import com.ralvevel.attired.ui.HomeActivity;

import org.junit.Test;

import dressup.Server;
import dressup.State;

public class AttentionActivityTest extends AppTest {

	@Test
	public void followingAndFansListsOpenTheirUsers() {
		State.User a = newUser("13912000021", true), b = newUser("13912000022", true);
		// The follows are changed under the State lock before a logs in, so the counts on the tab
		// already include them.
		synchronized (Server.state()) {
			a.follows.add(1);
			a.follows.add(b.id);
			b.follows.add(a.id);
		}
		HomeActivity home = usTab(a.username);
		click(root(home), "关注：2");
		AttentionActivity following = next(home);
		waitFor(() -> texts(root(following)).contains("关注的(2)"));
		assertTrue(texts(root(following)).contains(b.nickname));
		click(root(following), "搭配师Lily");
		Intent other = shadowOf(following).getNextStartedActivity();
		assertEquals(OtherActivity.class.getName(), other.getComponent().getClassName());
		assertEquals("1", other.getStringExtra("id"));

		click(root(home), "粉丝：1");
		FansActivity fans = next(home);
		waitFor(() -> texts(root(fans)).contains(b.nickname));
		click(root(fans), b.nickname);
		other = shadowOf(fans).getNextStartedActivity();
		assertEquals(OtherActivity.class.getName(), other.getComponent().getClassName());
		assertEquals(String.valueOf(b.id), other.getStringExtra("id"));
	}
}
