/*
 * Opens b's page from a's following list and checks its header and follow button. User a follows
 * b, and b follows stylist 1 and likes outfit 101, so the page shows one like, one fan and one
 * follow. Unfollowing and then following again changes a.follows on the server. b's like list,
 * seen by a, offers no 选择, and b's fans and follows lists show a and stylist 1.
 */
package com.ralvevel.attired.ui.us;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ralvevel.attired.AppTest;
import com.ralvevel.attired.R;
import com.ralvevel.attired.ui.HomeActivity;

import org.junit.Test;

import dressup.Server;
import dressup.State;

public class OtherActivityTest extends AppTest {

	@Test
	public void anotherUsersPageFollowsUnfollowsAndOpensTheirLists() {
		State.User a = newUser("13912000031", true), b = newUser("13912000032", true);
		State s = Server.state();
		synchronized (s) {
			a.follows.add(b.id);
			b.follows.add(1);
			s.colloc(101).likes.add(b.id);
			s.colloc(101).like_times.add(State.now());
		}
		HomeActivity home = usTab(a.username);
		click(root(home), "关注：1");
		AttentionActivity following = next(home);
		waitFor(() -> texts(root(following)).contains(b.nickname));
		click(root(following), b.nickname);
		OtherActivity other = next(following);
		waitFor(() -> texts(root(other)).contains("取消关注"));
		assertTrue(texts(root(other)).contains(b.nickname + "\n取消关注\n1\n喜欢\n1\n粉丝\n1\n关注"));

		click(root(other), "取消关注");
		waitForToast("已取消关注");
		synchronized (s) {
			assertFalse(a.follows.contains(b.id));
		}
		// After unfollowing, the button reads 关注, and tapping it follows b again.
		click(root(other), "关注");
		waitForToast("关注成功");
		synchronized (s) {
			assertTrue(a.follows.contains(b.id));
		}

		other.findViewById(R.id.ll_like).performClick();
		LikeActivity likes = next(other);
		waitFor(() -> texts(root(likes)).contains("通勤简约风，白衬衫配阔腿裤"));
		assertFalse(texts(root(likes)).contains("选择"));
		other.findViewById(R.id.ll_fans).performClick();
		FansActivity fans = next(other);
		waitFor(() -> texts(root(fans)).contains(a.nickname));
		other.findViewById(R.id.ll_attention).performClick();
		AttentionActivity follows = next(other);
		waitFor(() -> texts(root(follows)).contains("搭配师Lily"));
	}
}
