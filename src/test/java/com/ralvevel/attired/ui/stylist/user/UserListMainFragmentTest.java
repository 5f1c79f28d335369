/*
 * Drives the user-side stylist tab of HomeActivity under Robolectric against the in-process
 * dressup Server. Each test seeds the shared State, walks the screens, then checks both what they
 * show and what they changed in State. Every read or write of State here is made inside
 * synchronized on the object returned by Server.state(). pick and openPick are the common path:
 * pick stores a recommendation from stylist 1 for one user, and openPick finds its row in the
 * picks list and waits until UserDetailsActivity has loaded it.
 */
package com.ralvevel.attired.ui.stylist.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.alibaba.sdk.android.trade.TradeService;
import com.ralvevel.attired.AppTest;
import com.ralvevel.attired.R;
import com.ralvevel.attired.ui.HomeActivity;
import com.ralvevel.attired.ui.addfigureinfo.AddFigureBaseInfoActivity;
import com.ralvevel.attired.ui.us.OtherActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import dressup.Server;
import dressup.State;

/** the stylist tab on the user side */
public class UserListMainFragmentTest extends AppTest {

	/**
	 * Finds the user whose name is the phone number, holding the State lock for the lookup.
	 */
	private static State.User user(String phone) {
		synchronized (Server.state()) {
			return Server.state().userByName(phone);
		}
	}

	/** a pick of the seed's stylist (user 1) sent to this user */
	private static State.Recommend pick(int userId, String content) {
		// Fills the fields the picks list and detail screen show: a fresh id from newId, stylist
		// 1, a fixed item (type 3, num_iid, title), labels "1,8", which the list shows as 显瘦 and
		// 显腰细, and the current time. Listing userId in users addresses the pick to that user, and
		// adding it to recommends makes the server return it from then on.
		State s = Server.state();
		synchronized (s) {
			State.Recommend rec = new State.Recommend();
			rec.id = s.newId();
			rec.stylist_id = 1;
			rec.type = 3;
			rec.num_iid = "5200003";
			rec.title = "碎花连衣裙 女 夏";
			rec.r_content = content;
			rec.r_labels = "1,8";
			rec.date = State.now();
			rec.users.add(userId);
			s.recommends.add(rec);
			return rec;
		}
	}

	/** the stylist tab's first row with this text, opened */
	private static UserDetailsActivity openPick(HomeActivity home, String content) {
		// The list loads from the server, so the first wait keeps the click from finding no row.
		// next(home) then yields the started UserDetailsActivity, and the second wait holds until
		// its reasonText shows the pick's content, the sign that its detail request has answered.
		ListView list = home.findViewById(R.id.select_listView);
		waitFor(() -> texts(list).contains(content));
		click(list, content);
		UserDetailsActivity details = next(home);
		waitFor(() -> content.equals(details.reasonText.getText().toString()));
		return details;
	}

	@Test
	public void picksForMe() {
		String phone = newPhone();
		// Twenty-one picks is one more than the twenty rows of the first page, so loading more
		// must add exactly one row: the adapter count goes from 22 (header, 20 rows, footer) to
		// 23.
		for (int i = 1; i <= 21; i++) pick(user(phone).id, "推荐" + i);
		HomeActivity home = stylistTab(phone);
		ListView list = home.findViewById(R.id.select_listView);
		waitFor(() -> list.getAdapter().getCount() == 22); // the pull header, 20 rows, the footer
		// getView at the last position builds the footer row, and click finds 加载更多 inside it, as a
		// user would tap the footer.
		click(list.getAdapter().getView(list.getCount() - 1, null, list), "加载更多"); // the list's footer
		waitFor(() -> list.getAdapter().getCount() == 23);
		String shown = texts(list);
		// One row reads the stylist's name and title, the content 推荐21 and the two labels of
		// "1,8". Opening 推荐21 next checks that a row fetched by loading more opens its own detail.
		assertTrue(shown, shown.contains("搭配师Lily\n资深搭配师\n推荐21\n显瘦\n显腰细"));
		openPick(home, "推荐21");
	}

	@Test
	public void recommendationDetail() {
		String phone = newPhone();
		State.Recommend rec = pick(user(phone).id, "这条裙子适合你");
		synchronized (Server.state()) {
			// User 3 likes the pick before the screen opens. The count therefore starts at "1人喜欢"
			// and reaches "2人喜欢" after this user's like, and user 3 is the first face in the
			// likers grid further down.
			rec.likes.add(3);
		}
		UserDetailsActivity d = openPick(stylistTab(phone), "这条裙子适合你");
		TextView likes = d.findViewById(R.id.tv_likecount);
		waitFor(() -> "1人喜欢".equals(likes.getText().toString()));
		d.findViewById(R.id.bottom_ll_like).performClick();
		waitForToast("点赞成功");
		waitFor(() -> "2人喜欢".equals(likes.getText().toString()));
		// A second like is refused, and the toast is read at once instead of waited for.
		d.findViewById(R.id.bottom_ll_like).performClick();
		assertEquals("您已经赞过了", toast());

		d.findViewById(R.id.bottom_ll_pinglun).performClick();
		// Sending with the comment box empty is refused. Only after text is set does the count
		// become 评论(1) and the text appear in the comment list.
		d.findViewById(R.id.btn_send).performClick();
		assertEquals("请输入评论内容", toast());
		((TextView) d.findViewById(R.id.et_comment)).setText("好看，已收藏");
		d.findViewById(R.id.btn_send).performClick();
		waitFor(() -> "评论(1)".equals(((TextView) d.findViewById(R.id.tv_pinglun_count)).getText().toString()));
		assertTrue(texts(d.findViewById(R.id.listview_pinglun)).contains("好看，已收藏"));

		// Clearing lastShared proves that the value read next comes from this tap and not from an
		// earlier share.
		OnekeyShare.lastShared = null;
		d.findViewById(R.id.bottom_ll_shared).performClick();
		assertEquals(d.getString(R.string.stylist_user_sharecontent), OnekeyShare.lastShared.text);

		// With no testPaidOrderId set, the trade flow ends as cancelled. Setting it makes the next
		// tap report payment of that order, and the finally block clears it again even if the tap
		// throws, so no later test sees a paid trade.
		d.findViewById(R.id.btn_checkDetails).performClick();
		waitForToast("交易取消");
		TradeService.testPaidOrderId = 8800123L;
		try {
			d.findViewById(R.id.btn_checkDetails).performClick();
		} finally {
			TradeService.testPaidOrderId = null;
		}
		waitForToast("支付成功");
		// The wait holds until the server has counted both taps on the buy button, the cancelled
		// one included, and has stored order 8800123.
		waitFor(() -> {
			synchronized (Server.state()) {
				return rec.c_count == 2 && Server.state().orders.stream().anyMatch(o -> "8800123".equals(o.order_id)); // both clicks counted
			}
		});
		synchronized (Server.state()) {
			State.Order o = Server.state().orders.stream().filter(x -> "8800123".equals(x.order_id)).findFirst().get();
			// The stored order ties stylist 1, this pick and this buyer together. Likes keep the
			// order they were given: user 3, then this user.
			assertEquals(1 + " " + rec.id + " " + user(phone).id, o.collocation_user_id + " " + o.collocation_id + " " + o.buy_user_id);
			assertEquals("[3, " + user(phone).id + "] 好看，已收藏", rec.likes + " " + rec.comments.get(0).content);
		}

		// The avatar opens the stylist's page with id "1". In the likers grid, position 0 is user
		// 3 and opens OtherActivity, while position 1, the user who is logged in, opens nothing.
		d.stylistPhoto.performClick(); // the stylist's avatar at the bottom
		assertEquals("1", shadowOf(d).getNextStartedActivity().getStringExtra("id"));
		GridView likers = d.findViewById(R.id.gridView);
		likers.performItemClick(null, 0, 0);
		Intent liker = shadowOf(d).getNextStartedActivity();
		assertEquals(OtherActivity.class.getName() + " 3", liker.getComponent().getClassName() + " " + liker.getStringExtra("id"));
		likers.performItemClick(null, 1, 0); // oneself: nothing opens
		assertNull(shadowOf(d).getNextStartedActivity());
	}

	/** the figure menu's popup, opened by the menu button */
	private static PopupWindow figureMenu(HomeActivity home) {
		// The popup in place before the tap is kept so the wait can tell the new menu from one
		// left by an earlier call; reading getLatestPopupWindow alone could return the old one at
		// once.
		PopupWindow before = shadowOf(home.getApplication()).getLatestPopupWindow();
		home.findViewById(R.id.btn_menu).performClick();
		waitFor(() -> shadowOf(home.getApplication()).getLatestPopupWindow() != before);
		return shadowOf(home.getApplication()).getLatestPopupWindow();
	}

	@Test
	public void switchFigureAndShare() {
		// The third figure, made with false, is the one the app treats as incomplete. userWith
		// gives all three to a new user whose stylist tab is opened.
		State.Figure other = figure("第二身材", 170, 60, true), half = figure("未完善身材", 160, 48, false);
		HomeActivity home = stylistTab(userWith(figure("第一身材", 165, 52, true), other, half));
		click(figureMenu(home).getContentView(), "第二身材");
		// Choosing 第二身材 refreshes the content panel with its name, shape, height and weight, and
		// the server marks it in use.
		waitFor(() -> texts(home.findViewById(R.id.ll_content)).contains("第二身材\n正三角\n170cm\n60kg"));
		synchronized (Server.state()) {
			assertEquals(1, other.in_use);
		}
		// Choosing the incomplete figure does not switch to it. A dialog asks to finish it, its
		// confirm opens AddFigureBaseInfoActivity with that figure's id, and the figure in use
		// stays 第二身材.
		click(figureMenu(home).getContentView(), "未完善身材");
		waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_content) != null);
		Dialog d = ShadowDialog.getLatestDialog();
		assertEquals("身材未完善，请先完善身材", ((TextView) d.findViewById(R.id.tv_content)).getText().toString());
		d.findViewById(R.id.btn_sure).performClick();
		Intent wizard = shadowOf(home).getNextStartedActivity();
		assertEquals(AddFigureBaseInfoActivity.class.getName() + " " + half.id, wizard.getComponent().getClassName() + " " + wizard.getIntExtra("figure_id", 0));
		synchronized (Server.state()) {
			assertEquals(1, other.in_use);
		}

		OnekeyShare.lastShared = null;
		home.findViewById(R.id.btn_shared).performClick();
		assertEquals(home.getString(R.string.stylist_user_sharecontent), OnekeyShare.lastShared.text);
	}

	@Test
	public void myQuestions() {
		String phone = newPhone();
		// The question's labels "2,14" appear in its detail as 欧美 and 简约, and its one picture
		// fills pictureLayout. Of the two picks, only answer is tied to the question at first, so
		// the row reports one outfit.
		State.Question asked = question(phone, 1, "这件大衣怎么搭？", "2,14", "c104a.png");
		State s = Server.state();
		State.Recommend unlabelled = pick(user(phone).id, "再配一双平底鞋");
		State.Recommend answer = pick(user(phone).id, "配一条阔腿裤");
		synchronized (s) {
			answer.question_id = asked.id;
		}
		HomeActivity home = stylistTab(phone);
		home.findViewById(R.id.btn_custom).performClick();
		ListView list = home.findViewById(R.id.custom_listView);
		waitFor(() -> texts(list).contains("这件大衣怎么搭？"));
		// The first ten characters of openDate are the date shown on the row, beside the 未解决
		// state.
		assertTrue(texts(list), texts(list).contains("搭配师为您推荐了1套服装\n" + asked.openDate.substring(0, 10) + "\n未解决"));
		// Tapping 未解决 asks for confirmation; confirming sets stat to 2 on the server and the row
		// turns to 已解决.
		click(list, "未解决");
		Dialog d = ShadowDialog.getLatestDialog();
		assertEquals("搭配师是否为您解决了问题", ((TextView) d.findViewById(R.id.tv_content)).getText().toString());
		d.findViewById(R.id.btn_sure).performClick();
		waitFor(() -> texts(list).contains("已解决"));
		synchronized (s) {
			assertEquals(2, asked.stat);
		}

		// The second pick is tied to the question only after the list has drawn its count, so it
		// shows up only in the detail screen, which is fetched afterwards.
		synchronized (s) {
			unlabelled.question_id = asked.id; // a second pick, older, without labels
			unlabelled.r_labels = "";
		}
		click(list, "这件大衣怎么搭？");
		UserCustomDetailsActivity detail = next(home);
		ListView picks = detail.findViewById(R.id.listView);
		waitFor(() -> texts(picks).contains("配一条阔腿裤") && detail.adapter.getCount() == 2);
		// Row 1 is the pick with no labels. Binding it into the view row 0 used must clear the
		// labels row 0 left there, so labelLayout ends empty.
		View row = detail.adapter.getView(1, detail.adapter.getView(0, null, picks), picks); // the first row scrolled off, bound again
		assertEquals(0, ((ViewGroup) row.findViewById(R.id.labelLayout)).getChildCount());
		assertTrue(texts(picks), texts(picks).contains("这件大衣怎么搭？\n欧美\n简约"));
		assertEquals(1, detail.pictureLayout.getChildCount());
		// Tapping the answer opens UserDetailsActivity with that pick's id.
		click(picks, "配一条阔腿裤");
		Intent open = shadowOf(detail).getNextStartedActivity();
		assertEquals(UserDetailsActivity.class.getName() + " " + answer.id, open.getComponent().getClassName() + " " + open.getStringExtra("id"));
	}
}
