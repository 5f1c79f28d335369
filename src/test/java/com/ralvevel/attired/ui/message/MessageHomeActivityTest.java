/*
 * Tests the message center as user 2. Other users' actions are posted to the server under their
 * own ids. The matching row is then tapped and checked to open the right screen, its message is
 * marked read and its tab dot cleared, and it is swiped away. Helpers find rows by text, build
 * finger gestures on the list and read messages straight from the shared state under its lock.
 * Each test first clears user 2's messages, so only its own posts show.
 */
package com.ralvevel.attired.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.ralvevel.attired.AppTest;
import com.ralvevel.attired.R;
import com.ralvevel.attired.ui.HomeActivity;
import com.ralvevel.attired.ui.addfigureinfo.AddFigureSizeActivity;
import com.ralvevel.attired.ui.details.DetailsActivity;
import com.ralvevel.attired.ui.us.OtherActivity;
import com.ralvevel.attired.views.swap.SwipeLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import dressup.Server;
import dressup.State;

/** 我的消息: the five lists of what other users did, read (tap) and swipe-delete, as user 2 (小美) */
public class MessageHomeActivityTest extends AppTest {

	/** user 2's earlier messages are gone */
	private static void clearMessages() {
		synchronized (Server.state()) {
			// Removes by recipient only, so messages of every type go.
			Server.state().msgs.removeIf(g -> g.to == 2);
		}
	}

	/** user 2 logs in, tab 我的, 我的消息 */
	private static MessageHomeActivity messages() {
		HomeActivity home = logIn("13800000002");
		home.findViewById(R.id.bottom_us).performClick();
		waitFor(() -> home.findViewById(R.id.ll_message) != null);
		home.findViewById(R.id.ll_message).performClick();
		return next(home);
	}

	private static State.Msg msg(int type) {
		synchronized (Server.state()) {
			// Returns the first message of that type for user 2, or null. The callers post one per
			// type, so this is the one under test.
			for (State.Msg g : Server.state().msgs) if (g.to == 2 && g.type == type) return g;
		}
		return null;
	}

	/** the shown list row that shows text, once the list has loaded */
	private static SwipeLayout row(Activity a, String text) {
		View[] found = new View[1];
		// The one-element array lets the lambda hand the found view out of the wait.
		waitFor(() -> (found[0] = findText(root(a), text)) != null);
		View v = found[0];
		while (!(v instanceof SwipeLayout)) v = (View) v.getParent();
		return (SwipeLayout) v;
	}

	/** a finger on the row: down at x[0], moves through the rest, up at the last */
	private static void touch(SwipeLayout row, float... x) {
		ListView list = (ListView) row.getParent();
		long t = SystemClock.uptimeMillis();
		// row.getTop() is relative to the list, so y is the row's middle in the list's
		// coordinates.
		float y = row.getTop() + row.getHeight() / 2f;
		for (int i = 0; i < x.length; i++) {
			// The first point is down, the last is up and any in between are moves; with two
			// points, as in tap, there are no moves.
			int action = i == 0 ? MotionEvent.ACTION_DOWN : i == x.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			// All events share one down time and are spaced 20 ms apart.
			list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, action, x[i], y, 0));
		}
	}

	/** tap on the row */
	private static Intent tap(Activity a, SwipeLayout row) {
		touch(row, 100, 100);
		return shadowOf(a).getNextStartedActivity();
	}

	/** swipes the row left and taps the 删除 it reveals */
	private static void swipeDelete(SwipeLayout row) {
		View delete = row.findViewById(R.id.btn_detele);
		assertFalse(delete.isShown());
		// Drags 200 pixels left and ends with the up at rest at 100.
		touch(row, 300, 250, 150, 100, 100);
		assertTrue(delete.isShown());
		delete.performClick();
	}

	/** the row showing text: tap opens the screen (checked by class and id), marks read, clears the tab's dot; swipe deletes */
	private static void readAndDelete(MessageHomeActivity center, int dot, String text, int type, Class<?> opens, String id, String toast) {
		SwipeLayout row = row(center, text);
		waitFor(() -> center.findViewById(dot).isShown());
		Intent open = tap(center, row);
		assertEquals(opens.getName(), open.getComponent().getClassName());
		assertEquals(id, open.getStringExtra("id"));
		waitFor(() -> !center.findViewById(dot).isShown());
		// The message is marked read on the server, not only on screen.
		assertEquals(1, msg(type).isread);

		swipeDelete(row(center, text));
		waitForToast(toast);
		// A null result means the server removed the message.
		assertEquals(null, msg(type));
		assertFalse(texts(root(center)).contains(text));
	}

	@Test
	public void commentIsReadAndDeleted() throws Exception {
		clearMessages();
		// User 3 comments on outfit 101, which gives user 2 a comment message.
		post(3, "CommentAction_doComment", "collocation_id", "101", "content", "这条阔腿裤好看");
		MessageHomeActivity center = messages();
		// The row names the commenter and the count of people.
		assertTrue(texts(row(center, "这条阔腿裤好看")).contains("阿杰 等1人"));
		readAndDelete(center, R.id.dot_comment, "这条阔腿裤好看", 1, DetailsActivity.class, "101", "评论消息删除成功");
	}

	@Test
	public void detailsRequestIsReadAndDeleted() throws Exception {
		clearMessages();
		post(3, "MessageAction_wantDetails", "id", "101", "part", "上衣");
		MessageHomeActivity center = messages();
		// Switches to the 求详情 tab before looking for the row.
		center.findViewById(R.id.tv_details).performClick();
		readAndDelete(center, R.id.dot_details, "求上衣的单品详情", 2, DetailsActivity.class, "101", "求详情消息删除成功");
	}

	@Test
	public void likeIsReadAndDeleted() throws Exception {
		clearMessages();
		// Unliking first makes the like new even if outfit 101 was already liked, so a message is
		// created.
		post(3, "BelikeAction_deleteBelike", "idList", "101");
		post(3, "BelikeAction_doBelike", "collocation_id", "101");
		MessageHomeActivity center = messages();
		center.findViewById(R.id.tv_like).performClick();
		readAndDelete(center, R.id.dot_like, "喜欢了你的搭配", 3, DetailsActivity.class, "101", "喜欢消息删除成功");

		post(3, "BelikeAction_deleteBelike", "idList", "101");
		post(3, "BelikeAction_doBelike", "collocation_id", "101");
		// A fresh screen is built directly, without going through home.
		MessageHomeActivity again = Robolectric.buildActivity(MessageHomeActivity.class).setup().get();
		again.findViewById(R.id.tv_like).performClick();
		row(again, "喜欢了你的搭配").findViewById(R.id.iv_photo).performClick(); // the avatar: that user's page, the row read
		assertEquals("3", shadowOf(again).getNextStartedActivity().getStringExtra("id"));
		waitFor(() -> msg(3).isread == 1);

		clearMessages();
		post(3, "BelikeAction_deleteBelike", "idList", "101");
		post(3, "BelikeAction_doBelike", "collocation_id", "101");
		// The screen is destroyed right after the tap, before the read request answers.
		ActivityController<MessageHomeActivity> left = Robolectric.buildActivity(MessageHomeActivity.class).setup();
		left.get().findViewById(R.id.tv_like).performClick();
		tap(left.get(), row(left.get(), "喜欢了你的搭配")); // read, and the screen is left before the reply
		left.pause().stop().destroy();
		// The read still reaches the server.
		waitFor(() -> msg(3).isread == 1);
		// The sleep lets the reply come back; idling the main looper then runs it against the
		// destroyed screen, and the test passes if nothing throws.
		Thread.sleep(200);
		shadowOf(Looper.getMainLooper()).idle(); // the late reply is dropped
	}

	@Test
	public void newFollowerIsReadAndDeleted() throws Exception {
		clearMessages();
		// Unfollowing first makes the follow new, so a follower message is created.
		post(1, "AttentionAction_deleteAttention", "target_user_id", "2");
		post(1, "AttentionAction_doAttention", "target_user_id", "2");
		MessageHomeActivity center = messages();
		center.findViewById(R.id.tv_attention).performClick();
		assertTrue(texts(row(center, "关注了你")).contains("搭配师Lily"));
		readAndDelete(center, R.id.dot_attention, "关注了你", 4, OtherActivity.class, "1", "关注消息删除成功");
	}

	/** opened by a push of type 5: an outfit notice opens the outfit, a stylist's request the four-dimension form */
	@Test
	public void noticesOpenTheirScreensAndAreDeleted() throws Exception {
		clearMessages();
		// The steps below create two notices for user 2: outfit 103's details are filled in by
		// user 3, and user 1 asks for the four dimensions for figure 21.
		post(2, "MessageAction_wantDetails", "id", "103", "part", "鞋子");
		post(3, "DressAction_saveOrUpdateDress", "collocation_id", "103", "type", "4", "brand", "Nike", "size", "42", "prize", "699", "buy_link", "");
		post(2, "QuestionAction_addQuestion", "figure_id", "21", "type", "2", "content", "想买一件风衣");
		int question;
		synchronized (Server.state()) {
			// The question just added is the last in the list.
			question = Server.state().questions.get(Server.state().questions.size() - 1).id;
		}
		post(1, "DesignerAction_askFourDimensional", "id", question + "");
		logIn("13800000002");
		// A push extra with typeId 5 makes home open the message center directly.
		HomeActivity home = open(HomeActivity.class, new Intent().putExtra("push", "true").putExtra("typeId", "5"));
		MessageHomeActivity center = next(home);
		center.findViewById(R.id.tv_notice).performClick();
		String ask = "搭配师Lily请你补充四围信息（肩围、胸围、腰围、臀围）";
		assertTrue(texts(row(center, ask)).contains("资深搭配师"));
		waitFor(() -> center.findViewById(R.id.dot_notice).isShown());

		Intent form = tap(center, row(center, ask));
		assertEquals(AddFigureSizeActivity.class.getName(), form.getComponent().getClassName());
		assertEquals("notice", form.getStringExtra("intentType"));
		assertEquals(21, form.getIntExtra("figure_id", 0));
		Intent outfit = tap(center, row(center, "你求详情的搭配已补充了单品详情"));
		assertEquals("103", outfit.getStringExtra("id"));
		// The dot clears only once both notices are read.
		waitFor(() -> !center.findViewById(R.id.dot_notice).isShown());

		swipeDelete(row(center, ask));
		waitForToast("通知消息删除成功");
		// After the delete, the remaining type-5 message is the outfit notice.
		assertEquals("你求详情的搭配已补充了单品详情", msg(5).content);
		assertFalse(texts(root(center)).contains(ask));
	}
}
