/*
 * Covers the five find screens the home shortcuts open, each reached by logging in and clicking
 * its button. The tests compare list contents with the server state and check paging by ten, the
 * figure filter, brand order, the side bar and search, the followed feed and hot order. The
 * discount test covers the tiers, item details, buying through TradeService and sharing. The tall
 * screen qualifier gives each list room to lay out many rows at once.
 */
package com.ralvevel.attired.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.sdk.android.trade.TradeService;
import com.ralvevel.attired.AppTest;
import com.ralvevel.attired.R;
import com.ralvevel.attired.ui.HomeActivity;
import com.ralvevel.attired.ui.details.DetailsActivity;
import com.ralvevel.attired.ui.find.ClassityListActivity;
import com.ralvevel.attired.ui.find.Double11DetailsActivity;
import com.ralvevel.attired.ui.find.SpecialDetailsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.annotation.Config;

import cn.sharesdk.onekeyshare.OnekeyShare;
import dressup.Server;
import dressup.State;

/** the find screens the home page's five shortcuts open (专题, 分类, 关注, 热门, 折扣) */
@Config(qualifiers = "w360dp-h2000dp")
public class MainItemActivityTest extends AppTest {

	/** logs in and opens the home shortcut */
	private static MainItemActivity shortcut(String phone, int button) {
		// next(home) returns the activity the shortcut started, typed as the caller expects.
		HomeActivity home = logIn(phone);
		home.findViewById(button).performClick();
		return next(home);
	}

	/** the id extra of the details page the activity opened */
	private static String detailsOpened(Activity from) {
		// getNextStartedActivity consumes the intent, so each call sees only the next launch.
		Intent i = shadowOf(from).getNextStartedActivity();
		assertEquals(DetailsActivity.class.getName(), i.getComponent().getClassName());
		return i.getStringExtra("id");
	}

	@Test
	public void specialsListDetailsAndLikeOnce() {
		State.User u = newUser("13900000711", true);
		MainItemActivity page = shortcut("13900000711", R.id.btn_special);
		ListView list = page.findViewById(R.id.listView);
		waitFor(() -> laidOut(list).contains("周末休闲出游"));
		shadowOf(list).performItemClick(1); // the first row, below the list's header row
		SpecialDetailsActivity details = next(page);
		assertEquals("401", details.getIntent().getStringExtra("id"));
		// The like count is read before liking, so the checks below can compare against likes + 1.
		int likes = Server.state().specials.get(0).likes.size();
		waitFor(() -> laidOut(root(details)).contains("简约又有质感的通勤搭配"));
		String t = texts(root(details));
		// Passing t as the message shows the whole text on failure.
		assertTrue(t, t.contains("2024-04-20") && t.contains("春日通勤穿搭") && t.contains("OL套装") && t.contains(likes + ""));

		details.findViewById(R.id.ll_like).performClick();
		waitForToast("点赞成功");
		assertEquals(likes + 1 + "", ((TextView) details.findViewById(R.id.tv_like_count)).getText().toString());
		assertTrue(Server.state().specials.get(0).likes.contains(u.id));
		details.findViewById(R.id.ll_like).performClick();
		// The second like is refused at once: toast() is read without waiting, and the server
		// count stays at likes + 1.
		assertEquals("您已经点击过了", toast());
		assertEquals(likes + 1, Server.state().specials.get(0).likes.size());
	}

	@Test
	public void outfitsByCategoryInPagesOfTenWithTheFigureFilter() {
		State.User u = newUser("13900000712", true);
		// The outfits below are attached to this figure, whose nickname is what the filter menu
		// will show.
		State.Figure f = Server.state().current(u.id);
		f.nickname = "我的身材";
		f.height = 150;
		f.weight = 40;
		State.Colloc first = null;
		// Each pass overwrites first, so it ends holding 上衣搭配11, the newest outfit.
		for (int i = 1; i <= 11; i++) first = outfit(u, f.id, 0, "", "上衣搭配" + i);
		MainItemActivity page = shortcut("13900000712", R.id.btn_classity);
		click(root(page), "上衣");
		ClassityListActivity list = next(page);
		View rows = list.findViewById(R.id.paListView);
		waitFor(() -> laidOut(rows).contains("上衣搭配2"));
		// Newest first, page one holds 上衣搭配11 down to 上衣搭配2. The trailing newline keeps 上衣搭配10 and
		// 上衣搭配11 from matching.
		assertFalse(texts(rows).contains("上衣搭配1\n")); // a page is 10 outfits
		click(rows, "加载更多"); // a full page: the next one loads
		// The second page reaches an older seed outfit beyond the eleven.
		waitFor(() -> laidOut(rows).contains("通勤简约风，白衬衫配阔腿裤"));
		assertTrue(texts(rows).contains("上衣搭配1\n"));

		list.findViewById(R.id.iv_right).performClick(); // the figure menu: 全部 and my figures
		View menu = popup();
		waitFor(() -> laidOut(menu).contains("我的身材"));
		click(menu, "我的身材");
		// The seed outfit is not on this figure, so the filter removes it while the eleven stay.
		waitFor(() -> !laidOut(rows).contains("通勤简约风，白衬衫配阔腿裤"));
		assertTrue(texts(rows).contains("上衣搭配11"));
		click(rows, "上衣搭配11"); // the first row
		// The first row is 上衣搭配11, the outfit held in first.
		assertEquals(first.id + "", detailsOpened(list));
	}

	@Test
	public void brandsWithSideBarAndSearchThenOutfitsByBrand() {
		MainItemActivity page = shortcut("13800000002", R.id.btn_classity);
		click(root(page), "品牌");
		ListView brands = page.findViewById(R.id.brand_listView);
		waitFor(() -> laidOut(brands).contains("优衣库"));
		String t = texts(brands);
		// Brands are listed by initial letter.
		assertTrue(t, t.indexOf("H&M") < t.indexOf("Nike") && t.indexOf("Nike") < t.indexOf("ZARA"));

		View bar = page.findViewById(R.id.brand_slideBarView);
		long now = SystemClock.uptimeMillis();
		// A touch at 25.5/26 of the bar's height lands in the last of 26 slots.
		bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, bar.getHeight() * 25.5f / 26, 0));
		waitFor(() -> brands.getSelectedItemPosition() == 7); // Z: ZARA

		((TextView) page.findViewById(R.id.et_search)).setText("you");
		// Typing filters the list down to the Y header and the one brand under it.
		waitFor(() -> laidOut(brands).equals("Y\n优衣库\n"));
		click(brands, "优衣库");
		ClassityListActivity list = next(page);
		waitFor(() -> laidOut(list.findViewById(R.id.paListView)).contains("通勤简约风，白衬衫配阔腿裤"));
	}

	@Test
	public void followedUsersFeedAndHotOutfits() {
		State.User u = newUser("13900000713", true);
		State.User author = newUser("13900000714", true);
		// The follow is set directly in the state, without a request.
		u.follows.add(author.id);
		State.Colloc c = outfit(author, 0, 0, "", "关注的人的新搭配");
		MainItemActivity followed = shortcut("13900000713", R.id.btn_attention);
		View rows = followed.findViewById(R.id.paListView);
		waitFor(() -> laidOut(rows).contains("关注的人的新搭配"));
		click(rows, "关注的人的新搭配");
		assertEquals(c.id + "", detailsOpened(followed));

		synchronized (Server.state()) {
			// Likes from ids 1000 to 1008 make nine, so the hot list starts with this outfit
			// showing 9.
			for (int i = 0; i < 9; i++) c.likes.add(1000 + i); // the most liked outfit
		}
		// Home is opened again without logging in; the session from shortcut carries over.
		HomeActivity home = open(HomeActivity.class, null);
		home.findViewById(R.id.btn_hot).performClick();
		MainItemActivity hot = next(home);
		View hotRows = hot.findViewById(R.id.paListView);
		waitFor(() -> laidOut(hotRows).startsWith("关注的人的新搭配\n喜欢\n9\n"));
		click(hotRows, "关注的人的新搭配");
		assertEquals(c.id + "", detailsOpened(hot));
	}

	@Test
	public void discountTiersItemDetailsBuyAndShare() {
		MainItemActivity page = shortcut("13800000002", R.id.btn_discount);
		View rows = page.findViewById(R.id.paListView);
		waitFor(() -> laidOut(rows).contains("纯棉白T恤 0元试穿"));
		ImageView banner = page.findViewById(R.id.iv_bander);
		waitFor(() -> banner.getDrawable() instanceof BitmapDrawable); // the banner picture, from the app's server
		click(rows, "5折专区");
		// The dialog wait proves that a late 5折 reply does not replace the tier chosen last.
		click(rows, "0折专区"); // back before the 5折 list has come
		waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
		assertTrue(laidOut(rows).contains("纯棉白T恤 0元试穿"));
		assertFalse(laidOut(rows).contains("碎花连衣裙 5折"));
		click(rows, "5折专区");
		waitFor(() -> laidOut(rows).contains("碎花连衣裙 5折"));
		assertFalse(texts(rows).contains("纯棉白T恤 0元试穿"));
		click(rows, "碎花连衣裙 5折"); // the first row, below the list's header
		Double11DetailsActivity details = next(page);
		// Joining type and id into one string shows both values on failure.
		assertEquals(2 + "/" + 503, details.getIntent().getIntExtra("type", 0) + "/" + details.getIntent().getIntExtra("id", 0));
		View detailRows = details.findViewById(R.id.paListView);
		waitFor(() -> laidOut(detailRows).contains("149.5") && texts(detailRows).contains("周末约会碎花连衣裙"));
		click(detailRows, "周末约会碎花连衣裙"); // a similar outfit
		assertEquals("102", detailsOpened(details));

		click(detailRows, "立即购买");
		// With testPaidOrderId null, the trade call ends cancelled and no order is added.
		assertEquals("交易取消", toast());
		int orders = Server.state().orders.size();
		TradeService.testPaidOrderId = 7700001L;
		// The finally block resets the paid id, so later buys go back to cancelling.
		try {
			click(detailRows, "立即购买");
		} finally {
			TradeService.testPaidOrderId = null;
		}
		assertEquals("支付成功", toast());
		waitFor(() -> Server.state().orders.size() == orders + 1);
		State.Order o = Server.state().orders.get(orders);
		// The new order records the paid id, the discount item 503 and buyer 2.
		assertEquals("7700001/503/2", o.order_id + "/" + o.doubleEleven_id + "/" + o.buy_user_id);

		details.findViewById(R.id.btn_menu).performClick();
		click(popup(), "分享");
		assertEquals("http://www.share-site.example/DoubleElevenAction_share.action", OnekeyShare.lastShared.url);
	}
}
