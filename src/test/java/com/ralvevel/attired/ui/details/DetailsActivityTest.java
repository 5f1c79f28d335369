/*
 * Drives the outfit details screen, and the screens it opens, against the test server. It covers
 * viewing, likes, comments and replies, deleting comments and outfits, asking for or adding item
 * details with their brand and link checks, rebate links, opening an item's link or trade, and
 * sharing. Most tests create a fresh outfit owned by user 2 and open it either as user 3, a
 * viewer, or as user 2, the owner, whose screen offers completing details instead of asking for
 * them. The details helper opens the screen with the id as a string extra and waits for its
 * response, so views are bound before a test taps them.
 */
package com.ralvevel.attired.ui.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.alibaba.sdk.android.trade.TradeService;
import com.ralvevel.attired.AppTest;
import com.ralvevel.attired.R;
import com.ralvevel.attired.ui.HomeActivity;
import com.ralvevel.attired.ui.photo.PhotoHomeFragment;
import com.ralvevel.attired.ui.us.OtherActivity;

import cn.sharesdk.onekeyshare.OnekeyShare;
import dressup.Server;
import dressup.State;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class DetailsActivityTest extends AppTest {

	/** a new outfit of user owner (its model: the owner's figure) with one item without link */
	private static State.Colloc outfit(int owner) {
		// The outfit starts with one item, whose size and price are then set so that the item view
		// shows them.
		State.Colloc c = outfit(Server.state().user(owner), Server.state().current(owner).id, 4, "Nike", "新搭配");
		c.dresses.get(0).dress_size = "38";
		c.dresses.get(0).prize = 599;
		return c;
	}

	/** logs in and opens an outfit as its cards do: DetailsActivity with the outfit id as a string */
	private static DetailsActivity details(String phone, int id) {
		logIn(phone);
		return details(id);
	}

	private static DetailsActivity details(int id) {
		DetailsActivity d = open(DetailsActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class).putExtra("id", "" + id));
		// A set response field is the sign that the screen has loaded; tests read its views only
		// after this.
		waitFor(() -> d.detailsResponse != null);
		return d;
	}

	/** picks a brand for the item form on the brand screen it opens, as a tap there returns it */
	private static void pickBrand(PerfectDetailsActivity p, String brand) {
		p.findViewById(R.id.tv_brand).performClick();
		// The request is peeked rather than taken, so next() can still open the brand screen and
		// the result can go back against this same intent.
		Intent asked = shadowOf(p).peekNextStartedActivity();
		SearchBrandActivity b = next(p);
		waitFor(() -> b.adapter != null);
		b.searchEdit.setText(brand);
		// The list filters as the search text changes; in texts, the brand's own row ends with a
		// newline.
		waitFor(() -> texts(b.brandList).contains(brand + "\n"));
		click(b.brandList, brand);
		// Handing the result back by hand is what sets the brand on the item form.
		shadowOf(p).receiveResult(asked, shadowOf(b).getResultCode(), shadowOf(b).getResultIntent());
	}

	private static void longPress(AdapterView<?> list, int position) {
		// Calls the long-click listener directly, with a null view and the row position.
		list.getOnItemLongClickListener().onItemLongClick(list, null, position, 0);
	}

	@Test
	public void viewsAnOutfitFromItsCard() {
		Activity home = logIn("13800000003");
		// The home's outfit cards are tagged with their outfit id, so the card for 102 is found by
		// tag.
		waitFor(() -> root(home).findViewWithTag(102) != null);
		root(home).findViewWithTag(102).performClick();
		DetailsActivity d = next(home);
		waitFor(() -> d.detailsResponse != null);
		String t = texts(root(d));
		for (String s : new String[] { "周末约会碎花连衣裙", "60%\n身材相似度", "穿上与图片区别很大，请选择其他尺码", "阿杰\n直筒型\n身高：178.0cm\n体重：68.0kg",
				"模特\n正三角\n身高：163.0cm\n体重：50.0kg", "求单品详情", "裙子\n太平鸟\nS\n￥\n299", "鞋子\nNike\n37",
				"小美晒出了本套装扮", "1人喜欢", "评论(1)\n阿杰\n05月2日\n好看！" })
			assertTrue(s, t.contains(s));
		// The pager and its indicator dots both count two.
		assertEquals(2, ((android.support.v4.view.ViewPager) d.findViewById(R.id.viewpager)).getAdapter().getCount());
		assertEquals(2, ((ViewGroup) d.findViewById(R.id.ll_dot)).getChildCount());
	}

	@Test
	public void likesOnce() {
		State.Colloc c = outfit(2);
		DetailsActivity d = details("13800000003", c.id);
		d.findViewById(R.id.bottom_ll_like).performClick();
		waitForToast("点赞成功");
		waitFor(() -> d.detailsResponse != null && "1人喜欢".equals(d.likeCount.getText().toString()));
		// The like is stored on the server as the liker's user id, which is 3 for this phone.
		assertEquals(java.util.List.of(3), c.likes);
		d.findViewById(R.id.bottom_ll_like).performClick();
		// A second tap only toasts, and the like list stays at one.
		assertEquals("您已经点击过了", toast());
		assertEquals(1, c.likes.size());
	}

	@Test
	public void commentsAndReplies() {
		State.Colloc c = outfit(2);
		DetailsActivity d = details("13800000003", c.id);
		d.findViewById(R.id.bottom_ll_pinglun).performClick();
		d.findViewById(R.id.btn_send).performClick();
		assertEquals("请输入评论内容", toast());
		d.commentInput.setText("真好看");
		d.findViewById(R.id.btn_send).performClick();
		waitFor(() -> d.commentCount.getText().toString().equals("评论(1)"));
		// A new comment shows its author, a just-now time and its text, and it is addressed to the
		// outfit's owner, user 2.
		assertEquals("阿杰\n刚刚\n真好看\n", texts(d.commentListView));
		assertEquals(2, c.comments.get(0).to_user);

		DetailsActivity a = details("13800000002", c.id);
		// The owner tapping a comment turns the input into a reply: the hint names the comment's
		// author, the prefix stays in the sent text, and the reply is addressed to that author,
		// user 3.
		a.commentListView.performItemClick(null, 0, 0);
		assertEquals("回复阿杰:", a.commentInput.getHint().toString());
		a.commentInput.setText("谢谢");
		a.findViewById(R.id.btn_send).performClick();
		waitFor(() -> a.commentCount.getText().toString().equals("评论(2)"));
		assertEquals("回复阿杰:谢谢", c.comments.get(1).comment_content);
		assertEquals(3, c.comments.get(1).to_user);
	}

	@Test
	public void deletesOwnComment() {
		State.Colloc c = outfit(2);
		State.Comment k = new State.Comment();
		k.comment_user = 3;
		k.comment_content = "删掉我";
		k.comment_time = "2024-05-02 18:05:00";
		synchronized (Server.state()) {
			k.comment_id = Server.state().newId();
			// The id is taken and the comment added while holding the state's lock, since the
			// state is shared with the server.
			c.comments.add(k);
		}
		DetailsActivity d = details("13800000003", c.id);
		// Long-pressing the viewer's own comment offers its deletion in a dialog.
		longPress(d.commentListView, 0);
		Dialog dialog = ShadowDialog.getLatestDialog();
		click(dialog.getWindow().getDecorView(), "删除评论");
		waitForToast("评论删除成功");
		waitFor(c.comments::isEmpty);
		assertEquals(0, d.commentListView.getAdapter().getCount());
	}

	@Test
	public void deletesOwnOutfitOrReportsAnother() {
		State.Colloc c = outfit(2);
		DetailsActivity other = details("13800000003", c.id);
		other.findViewById(R.id.btn_menu).performClick();
		// A viewer's menu offers a report; the owner's menu offers delete, which removes the
		// outfit on the server and closes the screen.
		click(popup(), "举报");
		assertEquals("举报成功，请等待后台审核", toast());

		DetailsActivity d = details("13800000002", c.id);
		d.findViewById(R.id.btn_menu).performClick();
		click(popup(), "删除");
		waitForToast("搭配删除成功");
		waitFor(() -> Server.state().colloc(c.id) == null);
		assertTrue(d.isFinishing());
	}

	@Test
	public void asksForItemDetails() {
		State.Colloc c = outfit(2);
		DetailsActivity d = details("13800000003", c.id);
		d.findViewById(R.id.btn_request).performClick();
		View menu = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		click(menu, "确定");
		// Confirming with no part picked is refused; picking two parts sends one message to the
		// owner that names both, joined by a comma.
		assertEquals("请选择衣服部位", toast());
		menu.findViewById(R.id.menu_item_1).performClick();
		menu.findViewById(R.id.menu_item_5).performClick();
		click(menu, "确定");
		waitForToast("已向作者求单品详情，请耐心等待");
		synchronized (Server.state()) {
			assertTrue(Server.state().msgs.stream().anyMatch(m -> m.to == 2 && m.collocation_id == c.id && m.content.equals("求上衣,鞋子的单品详情")));
		}
	}

	@Test
	public void addsAnItemWithItsChecks() {
		State.Colloc c = outfit(2);
		DetailsActivity d = details("13800000002", c.id);
		// For the owner, the request button completes item details instead of asking for them.
		assertEquals("完善单品详情", d.requestButton.getText().toString());
		d.requestButton.performClick();
		PerfectDetailsActivity p = next(d);
		View post = p.findViewById(R.id.btn_post);
		// Each post fails at the first unmet check (brand, price, size, then link), and choosing
		// the no-link option satisfies the last one.
		post.performClick();
		assertEquals("请选择品牌", toast());
		pickBrand(p, "ZARA");
		post.performClick();
		assertEquals("请输入价格", toast());
		type(p, R.id.et_price, "199");
		post.performClick();
		assertEquals("请输入尺码", toast());
		type(p, R.id.et_size, "M");
		post.performClick();
		assertEquals("请输入链接", toast());
		click(root(p), "裤子");
		click(root(p), "没有链接");
		post.performClick();
		waitFor(p::isFinishing);
		State.Dress x = c.dresses.get(1);
		assertEquals(2, x.dress_type);
		// The part tapped becomes item type 2, the price typed as 199 is stored as the double
		// 199.0, and the link stays empty.
		assertEquals("ZARA|M|199.0|", x.dress_brand + "|" + x.dress_size + "|" + x.prize + "|" + x.link);

		// a Taobao share text is cut down to its link; a link of the rebate catalogue goes on to the rebate screen
		d.requestButton.performClick();
		PerfectDetailsActivity q = next(d);
		pickBrand(q, "优衣库");
		type(q, R.id.et_price, "99");
		type(q, R.id.et_size, "S");
		type(q, R.id.et_chaining, "【淘宝商品】白色衬衫 https://item.taobao.com/item.htm?id=5200001 点击链接");
		q.findViewById(R.id.btn_post).performClick();
		// A link in the rebate catalogue leads to the success screen, whose post saves the item
		// with the link and its numeric id and then starts the details page for the outfit.
		RebateSucceedActivity r = waitForNext(q);
		r.findViewById(R.id.btn_post).performClick();
		waitFor(() -> c.dresses.size() == 3);
		assertEquals("https://item.taobao.com/item.htm?id=5200001", c.dresses.get(2).link);
		assertEquals("5200001", c.dresses.get(2).numiid);
		waitFor(() -> shadowOf(r).peekNextStartedActivity() != null);
		assertEquals("" + c.id, shadowOf(r).getNextStartedActivity().getStringExtra("id"));
	}

	@Test
	public void editsAndDeletesAnItem() {
		State.Colloc c = outfit(2);
		DetailsActivity d = details("13800000002", c.id);
		longPress(d.detailsListView, 0);
		click(popup(), "编辑");
		PerfectDetailsActivity p = next(d);
		assertEquals("Nike", ((TextView) p.findViewById(R.id.tv_brand)).getText().toString());
		type(p, R.id.et_size, "39");
		p.findViewById(R.id.btn_post).performClick();
		waitFor(p::isFinishing);
		assertEquals(1, c.dresses.size());
		assertEquals("39", c.dresses.get(0).dress_size);
		assertEquals(4, c.dresses.get(0).dress_type);

		longPress(d.detailsListView, 0);
		click(popup(), "删除");
		waitForToast("部位服装删除成功");
		waitFor(c.dresses::isEmpty);
		assertEquals(0, d.detailsListView.getAdapter().getCount());
	}

	@Test
	public void picksSearchesOrCreatesABrand() {
		State.Colloc c = outfit(2);
		DetailsActivity d = details("13800000002", c.id);
		d.requestButton.performClick();
		PerfectDetailsActivity p = next(d);
		p.findViewById(R.id.tv_brand).performClick();
		Intent asked = shadowOf(p).getNextStartedActivity();
		// The brand screen is built by hand from the intent, so the test holds its controller and
		// can pause and resume it later.
		org.robolectric.android.controller.ActivityController<SearchBrandActivity> bc =
				org.robolectric.Robolectric.buildActivity(SearchBrandActivity.class, asked).setup();
		SearchBrandActivity b = bc.get();
		waitFor(() -> b.adapter != null);
		// A–Z bar: touching Z scrolls the list down to the Z brands
		assertFalse(texts(b.brandList).contains("ZARA"));
		View bar = b.findViewById(R.id.brand_slideBarView);
		// A touch on the bar's bottom pixel picks its last letter.
		bar.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 5, bar.getHeight() - 1, 0));
		waitFor(() -> texts(b.brandList).contains("ZARA"));
		// search: by name or pinyin
		b.searchEdit.setText("youyi");
		// The result holds the letter header and the single match.
		waitFor(() -> texts(b.brandList).equals("Y\n优衣库\n"));
		String name = "新品牌" + c.id;
		b.searchEdit.setText(name);
		// A search with no match offers to create the brand; the create screen requires a name
		// before it posts.
		click(root(b), "没有找到品牌？点击创建");
		CreateBrandActivity cb = next(b);
		cb.findViewById(R.id.right).performClick();
		assertEquals("请输入品牌名", toast());
		cb.brandInput.setText(name);
		cb.findViewById(R.id.right).performClick();
		waitForToast("品牌创建成功");
		assertTrue(cb.isFinishing());
		State.Brand made = Server.state().brands.get(Server.state().brands.size() - 1);
		// The new brand is last in the server's list and is filed under the first letter the
		// server derived for its name.
		assertEquals(name + "|X", made.brand + "|" + made.first_letter);
		// back on the list it reloads with the new brand, which a tap returns to the item form
		bc.pause().resume();
		// Resuming reloads the whole catalogue, and the wait is until it matches the server's
		// count, new brand included.
		waitFor(() -> b.allBrands.size() == Server.state().brands.size());
		b.searchEdit.setText(name);
		waitFor(() -> texts(b.brandList).contains(name));
		click(b.brandList, name);
		shadowOf(p).receiveResult(asked, shadowOf(b).getResultCode(), shadowOf(b).getResultIntent());
		assertEquals(name, ((TextView) p.findViewById(R.id.tv_brand)).getText().toString());
	}

	@Test
	public void searchesARebateItemAndSavesWithIt() {
		State.Colloc c = outfit(2);
		DetailsActivity d = details("13800000002", c.id);
		d.requestButton.performClick();
		PerfectDetailsActivity p = next(d);
		pickBrand(p, "H&M");
		type(p, R.id.et_price, "120");
		type(p, R.id.et_size, "L");
		// A link outside the rebate catalogue leads to the screen that searches the catalogue
		// instead.
		type(p, R.id.et_chaining, "www.shop.example/item/7");
		p.findViewById(R.id.btn_post).performClick();
		RebateNoneActivity n = waitForNext(p);
		click(root(n), "搜索");
		assertEquals("请输入要搜索的关键字", toast());
		((TextView) n.findViewById(R.id.et_search)).setText("衬衫");
		click(root(n), "搜索");
		// The search returns one item, and tapping it opens the success screen for that item.
		waitFor(() -> n.items.size() == 1);
		click(n.listView, "白色衬衫 女 长袖 通勤");
		RebateSucceedActivity r = next(n);
		r.findViewById(R.id.btn_post).performClick();
		waitFor(() -> c.dresses.size() == 2);
		State.Dress x = c.dresses.get(1);
		// The saved item takes the searched item's link and id in place of the link that was
		// typed.
		assertEquals("H&M|L|https://item.taobao.com/item.htm?id=5200001|5200001", x.dress_brand + "|" + x.dress_size + "|" + x.link + "|" + x.numiid);
	}

	@Test
	public void opensAnItemLink() {
		State.Colloc c = outfit(2);
		synchronized (Server.state()) {
			// Three items: a plain link without a scheme, a catalogue item with its id, and one
			// with no link at all.
			c.dresses.get(0).link = "www.shop.example/item/7";
			State.Dress t = new State.Dress();
			t.id = Server.state().newId();
			t.link = "https://item.taobao.com/item.htm?id=5200005";
			t.numiid = "5200005";
			c.dresses.add(t);
			c.dresses.add(new State.Dress());
		}
		DetailsActivity d = details("13800000003", c.id);
		// Tapping the third item, which has no link, only toasts.
		d.detailsListView.performItemClick(null, 2, 0);
		assertEquals("宝贝链接没有添加", toast());
		d.detailsListView.performItemClick(null, 0, 0);
		Intent browse = shadowOf(d).getNextStartedActivity();
		// The plain link gains an http scheme before it is sent to the browser as a view intent.
		assertEquals(Intent.ACTION_VIEW + " http://www.shop.example/item/7", browse.getAction() + " " + browse.getDataString());
		int orders = Server.state().orders.size();
		d.detailsListView.performItemClick(null, 1, 0);
		assertEquals("交易取消", toast());
		// With no paid order id set, the trade ends cancelled; finally clears the id so it does
		// not carry into other tests.
		TradeService.testPaidOrderId = 880001L;
		try {
			d.detailsListView.performItemClick(null, 1, 0);
		} finally {
			TradeService.testPaidOrderId = null;
		}
		assertEquals("支付成功", toast());
		waitFor(() -> Server.state().orders.size() == orders + 1);
		State.Order o = Server.state().orders.get(orders);
		// A paid trade records an order holding the paid id, the outfit's owner 2, the outfit,
		// buyer 3, and 0 in its last field.
		assertEquals("880001 2 " + c.id + " 3 0", o.order_id + " " + o.collocation_user_id + " " + o.collocation_id + " " + o.buy_user_id + " " + o.doubleEleven_id);
	}

	@Test
	public void sharesOpensProfilesAndBasks() {
		State.Colloc c = outfit(2);
		synchronized (Server.state()) {
			c.likes.add(1);
		}
		HomeActivity home = logIn("13800000003");
		DetailsActivity d = details(c.id);
		d.findViewById(R.id.bottom_ll_shared).performClick();
		// The shared address carries the outfit id.
		assertEquals("http://www.share-site.example/WebAction_shareCollocation.action?id=" + c.id, OnekeyShare.lastShared.url);
		d.outfitPhoto.performClick();
		Intent author = shadowOf(d).getNextStartedActivity();
		// The outfit photo opens its author's profile, with the id passed as a string.
		assertEquals(OtherActivity.class.getName() + " 2", author.getComponent().getClassName() + " " + author.getStringExtra("id"));
		((AdapterView<?>) d.findViewById(R.id.gridView)).performItemClick(null, 0, 0);
		// The like grid's first tile opens the profile of user 1, the only one who liked the
		// outfit.
		assertEquals("1", shadowOf(d).getNextStartedActivity().getStringExtra("id"));
		d.findViewById(R.id.btn_bask).performClick();
		// Bask finishes the details screen, and the home then shows the photo tab.
		assertTrue(d.isFinishing());
		waitFor(() -> home.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof PhotoHomeFragment && f.isVisible()));
	}
}
