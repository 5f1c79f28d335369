/*
 * Tests the stylist's side for the seeded stylist account: the request list and its details,
 * asking a user for four measurements, pushing a shop item to users matched by labels and ranges,
 * the input checks along that push, processed requests with their clicks and purchases, and
 * messages that open their questions. Askers and questions are made in the state or posted to the
 * server action, then each test logs in as the stylist and walks the screens, reading results back
 * from the state under its lock.
 */
package com.ralvevel.attired.ui.stylist.stylist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.sdk.android.trade.TradeService;
import com.ralvevel.attired.AppTest;
import com.ralvevel.attired.R;
import com.ralvevel.attired.ui.HomeActivity;
import com.ralvevel.attired.ui.stylist.stylist.matcher.CollocationQuestionItemActivity;
import com.ralvevel.attired.ui.stylist.stylist.matcher.FindClothesActivity;
import com.ralvevel.attired.ui.stylist.stylist.matcher.FindClothes_OnTaobaoActivity;
import com.ralvevel.attired.ui.stylist.stylist.matcher.PushClothesSettingLabelActivity;
import com.ralvevel.attired.ui.stylist.stylist.matcher.PushClothesSuccessActivity;
import com.ralvevel.attired.ui.stylist.stylist.matcher.PushUserListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import dressup.Server;
import dressup.State;

/** the stylist side (我的 → 搭配师, StylistFragmentActivity) for the seed's stylist 13800000001 */
public class StylistFragmentActivityTest extends AppTest {

	private static StylistFragmentActivity stylistScreen() {
		HomeActivity home = logIn("13800000001");
		home.findViewById(R.id.bottom_us).performClick();
		// The stylist entry is tapped only once the tab has laid it out and shown it.
		waitFor(() -> home.findViewById(R.id.ll_stylist) != null && home.findViewById(R.id.ll_stylist).isShown());
		home.findViewById(R.id.ll_stylist).performClick();
		return next(home);
	}

	/** a new user with a complete figure (女, 160cm 48kg, 红润, 正三角, 日韩甜美风+优雅, 肩膀宽) without four dimensions */
	private static State.User asker(String phone) {
		State.User u = newUser(phone, true);
		synchronized (Server.state()) {
			State.Figure f = Server.state().current(u.id);
			f.gender = 2;
			f.height = 160;
			f.weight = 48;
			f.skin_color = 2;
			f.figure_type = 3;
			f.style = "1,5";
			f.dissatisfied = "9";
		}
		return u;
	}

	/** the user's app asks the stylists a question (QuestionAction_addQuestion); returns its id */
	private static int ask(State.User u, int type, String content) throws Exception {
		int figure;
		synchronized (Server.state()) {
			figure = Server.state().current(u.id).id;
		}
		// Sends every field the action takes, empty picture urls included, and requires
		// return_code 1 in the reply.
		assertTrue(post(u.id, "QuestionAction_addQuestion", "user_id", "" + u.id, "figure_id", "" + figure, "type", "" + type, "content", content,
				"label", "1,5", "picture_url_one", "", "picture_url_two", "", "picture_url_three", "").contains("\"return_code\":\"1\""));
		synchronized (Server.state()) {
			// The new question is taken as the last one in the list.
			return Server.state().questions.get(Server.state().questions.size() - 1).id;
		}
	}

	/** the list on pager page i (0 搭配请求, 1 已处理, 2 消息) */
	private static ListView page(StylistFragmentActivity st, int i) {
		// Takes the pager's i-th child, so all three pages must already exist in that order.
		return (ListView) ((ViewGroup) st.findViewById(R.id.viewPager)).getChildAt(i).findViewById(R.id.lv_questionlist);
	}

	/** the question's detail, opened from the request list */
	private static CollocationQuestionItemActivity openQuestion(StylistFragmentActivity st, String content) {
		// Waits for the question's row before tapping it, then waits for the detail screen to show
		// it.
		waitFor(() -> texts(page(st, 0)).contains(content));
		click(page(st, 0), content);
		CollocationQuestionItemActivity detail = next(st);
		waitFor(() -> texts(root(detail)).contains(content));
		return detail;
	}

	@Test
	public void incomingQuestions() throws Exception {
		State.User u = asker("13900001501");
		ask(u, 1, "约会穿什么好");
		State.User flawless = asker("13900001506");
		synchronized (Server.state()) {
			Server.state().current(flawless.id).dissatisfied = ""; // no flaws: the styles show alone
		}
		ask(flawless, 1, "周末穿什么好");
		ask(u, 2, "想买一双小白鞋");
		StylistFragmentActivity st = stylistScreen();
		waitFor(() -> texts(page(st, 0)).contains("想买一双小白鞋"));
		// A row lists name, shape, height, weight, the question, then each style, one per line.
		assertTrue(texts(page(st, 0)).contains("用户1501\n正三角\n160cm\n48kg\n约会穿什么好\n日韩甜美风\n优雅"));
		assertTrue(texts(page(st, 0)).contains("用户1506\n正三角\n160cm\n48kg\n周末穿什么好\n日韩甜美风\n优雅"));
		CollocationQuestionItemActivity buy = openQuestion(st, "想买一双小白鞋");
		// The detail screen receives the question type as an intent extra.
		assertEquals(2, buy.getIntent().getIntExtra("type", 0));
		assertTrue(texts(root(buy)).contains("肤色为红润，风格偏向于日韩甜美风、优雅，对自己肩膀宽不满意。"));
	}

	@Test
	public void questionDetailAsksForFourDimensions() throws Exception {
		State.User u = asker("13900001502");
		ask(u, 1, "面试穿什么");
		CollocationQuestionItemActivity detail = openQuestion(stylistScreen(), "面试穿什么");
		// The detail shows weight with one decimal (48.0kg), while the list shows 48kg.
		assertTrue(texts(root(detail)).contains("用户1502\n正三角\n身高：\n160cm\n体重：\n48.0kg"));
		click(root(detail), "索要四围");
		waitForToast("索要四围成功，待用户完善后，红帮君会及时通知您！");
		// The button's text changes once the measurements have been requested.
		assertEquals("已索要", ((TextView) detail.findViewById(R.id.tv_find_data)).getText().toString());
		synchronized (Server.state()) { // the user's notice (消息中心 → 通知): type 5, sub_type 1, the figure asked about
			assertTrue(Server.state().msgs.stream().anyMatch(g -> g.to == u.id && g.type == 5 && g.sub_type == 1
					&& g.f_id == Server.state().current(u.id).id));
		}
	}

	@Test
	public void pushAnItemToTheMatchedUsers() throws Exception {
		State.User u = asker("13900001503");
		ask(u, 1, "出游穿什么");
		synchronized (Server.state()) {
			State.TaoItem t = new State.TaoItem();
			t.num_iid = "5200150";
			t.title = "真丝连衣裙 收腰";
			t.pict_url = "tao3.png";
			t.item_url = "https://item.taobao.com/item.htm?id=5200150";
			t.cats = "50010850";
			Server.state().taoItems.add(t);
			// 186 falls inside the 185 to 188 range typed later, which makes this user the only
			// match counted below.
			Server.state().current(u.id).height = 186; // alone in the audience below
		}
		CollocationQuestionItemActivity detail = openQuestion(stylistScreen(), "出游穿什么");
		click(root(detail), "帮TA找衣服");
		FindClothesActivity find = next(detail);
		// Before any search, a seeded item is listed but the new item is not.
		waitFor(() -> texts(root(find)).contains("碎花连衣裙 女 夏"));
		assertFalse(texts(root(find)).contains("真丝连衣裙 收腰"));
		type(find, R.id.et_search, "收腰");
		find.findViewById(R.id.btn_search).performClick(); // a keyword search: any category
		waitFor(() -> texts(root(find)).contains("真丝连衣裙 收腰") && !texts(root(find)).contains("碎花连衣裙 女 夏"));
		// Choosing the skirt category and then 连衣裙 lists both dresses.
		click(root(find), "裙装");
		waitFor(() -> texts(find.findViewById(R.id.menuView)).contains("连衣裙"));
		click(find.findViewById(R.id.menuView), "连衣裙");
		waitFor(() -> texts(root(find)).contains("真丝连衣裙 收腰") && texts(root(find)).contains("碎花连衣裙 女 夏"));
		((View) findText(root(find), "真丝连衣裙 收腰").getParent()).performClick(); // selects it
		click(root(find), "下一步");
		FindClothes_OnTaobaoActivity link = next(find);
		// The chosen item's link is filled in already.
		assertEquals("https://item.taobao.com/item.htm?id=5200150", ((TextView) link.findViewById(R.id.et_href)).getText().toString());
		click(root(link), "显瘦");
		click(root(link), "显腿长");
		click(root(link), "下一步");
		PushClothesSettingLabelActivity audience = next(link);
		type(audience, R.id.et_height_min, "185");
		type(audience, R.id.et_height_max, "188");
		type(audience, R.id.et_weight_min, "40");
		type(audience, R.id.et_weight_max, "55");
		type(audience, R.id.et_compile, "收腰的裙子很衬你");
		click(root(audience), "下一步");
		PushUserListActivity users = next(audience);
		waitFor(() -> texts(root(users)).contains("用户1503"));
		assertEquals(1, ((ListView) users.findViewById(R.id.lv_userlist)).getAdapter().getCount() - 2); // less the pull header and footer
		click(root(users), "发送衣服");
		PushClothesSuccessActivity done = waitForNext(users);
		synchronized (Server.state()) {
			State.Recommend rec = Server.state().recommends.get(Server.state().recommends.size() - 1);
			// Expected: item id, reason, and labels 1,10 from the two labels tapped.
			assertEquals("5200150 收腰的裙子很衬你 1,10", rec.num_iid + " " + rec.r_content + " " + rec.r_labels);
			assertTrue(rec.users.contains(u.id)); // in the user's picks (为你挑选)
			assertFalse(rec.users.contains(2)); // 小美's figure is not 肩膀宽
		}
		done.findViewById(R.id.shared_sina).performClick();
		assertEquals(SinaWeibo.NAME, OnekeyShare.lastShared.platform);
		click(root(done), "继续找衣服");
		Intent more = shadowOf(done).getNextStartedActivity();
		assertEquals(FindClothesActivity.class.getName(), more.getComponent().getClassName());
		// Continuing opens find-clothes as type 3, the stylist's own search.
		assertEquals(3, more.getIntExtra("type", 0));
	}

	/** a push for a question whose asker named no shape, flaws or styles: each row still offers its labels */
	@Test
	public void audienceRowsForAnAskerWhoNamedNone() {
		Intent named = new Intent().putExtra("type", 1);
		// Every profile extra is empty, so no row can take labels from the asker.
		for (String extra : new String[] { "facecolor", "shape", "defect", "style" })
			named.putExtra(extra, "");
		PushClothesSettingLabelActivity a = open(PushClothesSettingLabelActivity.class, named);
		for (int row : new int[] { R.id.labelLayout_shape, R.id.labelLayout_style, R.id.labelLayout_nothink })
			assertTrue(((ViewGroup) a.findViewById(row)).getChildCount() > 0);
	}

	/** the checks on the way of a push of the stylist's own (找衣服, type 3), in their order */
	@Test
	public void pushInputChecks() {
		StylistFragmentActivity st = stylistScreen();
		st.findViewById(R.id.tv_findclothes_btn).performClick();
		FindClothesActivity find = next(st);
		waitFor(() -> texts(root(find)).contains("碎花连衣裙 女 夏"));
		// Searching with an empty keyword is refused.
		find.findViewById(R.id.btn_search).performClick();
		assertEquals("请输入关键字", toast());
		type(find, R.id.et_search, "衬衫");
		find.findViewById(R.id.btn_search).performClick();
		waitFor(() -> !texts(root(find)).contains("碎花连衣裙 女 夏"));
		assertTrue(texts(root(find)).contains("白色衬衫 女 长袖 通勤"));
		click(root(find), "下一步");
		FindClothes_OnTaobaoActivity link = next(find);
		click(root(link), "下一步");
		assertEquals("请输入链接", toast());
		// This screen accepts any link, and sending fails later on it.
		type(link, R.id.et_href, "https://shop.example/item/1");
		click(root(link), "下一步");
		assertEquals("请选择标签", toast());
		click(root(link), "显瘦");
		click(root(link), "下一步");
		PushClothesSettingLabelActivity a = next(link);
		assertEquals("请选择肤色", onward(a));
		a.findViewById(R.id.iv_face_red).performClick();
		assertEquals("请选择体型", onward(a));
		click(root(a), "正三角");
		assertEquals("请选择风格", onward(a));
		click(root(a), "优雅");
		assertEquals("请选择身体缺陷", onward(a));
		click(root(a), "肩膀宽");
		// With no heights typed, or with 120 to 170 where 120 is below 130, the check fails; 150
		// to 170 passes.
		assertEquals("请输入正确的身高（130-200cm）", onward(a));
		type(a, R.id.et_height_min, "120");
		type(a, R.id.et_height_max, "170");
		assertEquals("请输入正确的身高（130-200cm）", onward(a));
		type(a, R.id.et_height_min, "150");
		type(a, R.id.et_weight_min, "60");
		type(a, R.id.et_weight_max, "50");
		// A minimum above the maximum (60 to 50) fails; 40 to 50 passes.
		assertEquals("请输入正确的体重（30-100kg）", onward(a));
		type(a, R.id.et_weight_min, "40");
		assertEquals("请输入推荐理由", onward(a));
		type(a, R.id.et_compile, "推荐给你们");
		// A reason using a plural you is refused.
		assertEquals("推荐理由中不能有“你们”、“您们”等代表多人的字样", onward(a));
		type(a, R.id.et_compile, "很适合你");
		// No toast means the next screen opened.
		assertEquals(null, onward(a));
		PushUserListActivity users = next(a);
		// Sending fails on the link typed earlier.
		waitFor(() -> texts(root(users)).contains("部分"));
		click(root(users), "发送衣服");
		waitForToast("淘宝链接错误，请检查");
	}

	/** taps 下一步; the toast it shows, or null */
	private static String onward(Activity a) {
		// Toasts are reset first so an earlier toast is not taken as this tap's.
		ShadowToast.reset();
		click(root(a), "下一步");
		return ShadowToast.shownToastCount() == 0 ? null : toast();
	}

	@Test
	public void processedRequests() throws Exception {
		State.User u = asker("13900001504");
		synchronized (Server.state()) {
			Server.state().current(u.id).dissatisfied = ""; // no flaws
		}
		int id = ask(u, 2, "想买一件风衣");
		int recId;
		synchronized (Server.state()) {
			// A recommendation by stylist 1 for the question, seen 4 times, with no clicks or
			// purchases yet.
			State.Recommend rec = new State.Recommend();
			recId = rec.id = Server.state().newId();
			rec.stylist_id = 1;
			rec.question_id = id;
			rec.type = 2;
			rec.num_iid = "5200004";
			rec.title = "格子西装外套 英伦";
			rec.pic_url = "tao4.png";
			rec.r_content = "英伦格子很衬你";
			rec.r_labels = "1,3";
			rec.date = State.now();
			rec.users.add(u.id);
			rec.look_num = 4;
			Server.state().recommends.add(rec);
		}
		StylistFragmentActivity st = stylistScreen();
		click(root(st), "已处理");
		waitFor(() -> texts(page(st, 1)).contains("想买一件风衣"));
		click(page(st, 1), "想买一件风衣");
		ProcessedDetailsActivity d = next(st);
		waitFor(() -> texts(root(d)).contains("想买一件风衣"));
		assertTrue(texts(root(d)).contains("格子西装外套 英伦\n显瘦\n显高\n查看详情\n搭配师Lily\n资深搭配师"));
		assertTrue(texts(root(d)).contains("向用户1504等用户推荐了这件\n4位用户看过，0次点击量、0次购买\n推荐理由\n英伦格子很衬你\n用户1504\n正三角"));
		assertTrue(texts(root(d)).contains("红润、日韩甜美风、优雅"));
		// Set so that opening the item ends in a paid order with this id, and cleared in finally
		// so later tests are not affected.
		TradeService.testPaidOrderId = 881504L;
		try {
			click(root(d), "查看详情");
			waitForToast("支付成功");
		} finally {
			TradeService.testPaidOrderId = null;
		}
		// Under the lock, waits until the click count is 1 and the order has been stored.
		waitFor(() -> {
			synchronized (Server.state()) {
				return Server.state().recommend(recId).c_count == 1 && Server.state().orders.stream().anyMatch(o -> "881504".equals(o.order_id));
			}
		});
		// Reopening the row must show the new click and purchase counts.
		click(page(st, 1), "想买一件风衣");
		ProcessedDetailsActivity again = next(st);
		waitFor(() -> texts(root(again)).contains("4位用户看过，1次点击量、1次购买"));
	}

	@Test
	public void messagesOpenTheirQuestions() throws Exception {
		State.User u = asker("13900001505");
		ask(u, 1, "婚礼伴娘穿什么");
		StylistFragmentActivity st = stylistScreen();
		click(root(st), "消息");
		// The message names the asker and quotes the question.
		waitFor(() -> texts(page(st, 2)).contains("用户1505请你帮忙搭配：婚礼伴娘穿什么"));
		click(page(st, 2), "用户1505请你帮忙搭配：婚礼伴娘穿什么");
		CollocationQuestionItemActivity detail = next(st);
		waitFor(() -> texts(root(detail)).contains("婚礼伴娘穿什么"));
	}
}
