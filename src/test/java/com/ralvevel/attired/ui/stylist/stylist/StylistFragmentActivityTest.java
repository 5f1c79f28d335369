package com.ralvevel.attired.ui.stylist.stylist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.ralvevel.attired.AppTest;
import com.ralvevel.attired.R;
import com.ralvevel.attired.ui.HomeActivity;
import com.ralvevel.attired.ui.stylist.stylist.matcher.CollocationQuestionItemActivity;

import org.junit.Test;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import dressup.Server;
import dressup.State;

/** issue 15: the stylist side (StylistFragmentActivity, for the seed's stylist 13800000001) */
public class StylistFragmentActivityTest extends AppTest {

	/** the stylist logs in and opens 我的 → 搭配师 */
	static StylistFragmentActivity stylistScreen() {
		HomeActivity home = logIn("13800000001");
		home.findViewById(R.id.bottom_us).performClick();
		waitFor(() -> home.findViewById(R.id.ll_stylist) != null && home.findViewById(R.id.ll_stylist).isShown());
		home.findViewById(R.id.ll_stylist).performClick();
		return next(home);
	}

	/** a new user whose figure is complete (红润, 正三角, 日韩甜美风+优雅, 粗腿) but has no four dimensions */
	static State.User asker(String phone) {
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

	/** the user asks the stylists from the stylist tab (QuestionAction_addQuestion as that user); the question's id */
	static int ask(State.User u, int type, String content) throws Exception {
		int figure;
		synchronized (Server.state()) {
			figure = Server.state().current(u.id).id;
		}
		String body = "user_id=" + u.id + "&figure_id=" + figure + "&type=" + type + "&picture_url_one=&picture_url_two="
				+ "&picture_url_three=&content=" + URLEncoder.encode(content, "UTF-8") + "&label=1,5&skin_color=1&figure=1&style=1&dissatisfied=1";
		HttpURLConnection c = (HttpURLConnection) new URL(Server.base() + "QuestionAction_addQuestion.action").openConnection();
		c.setDoOutput(true);
		c.setRequestProperty("user", "" + u.id);
		try (OutputStream o = c.getOutputStream()) {
			o.write(body.getBytes(StandardCharsets.UTF_8));
		}
		assertTrue(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("\"return_code\":\"1\""));
		synchronized (Server.state()) {
			return Server.state().questions.get(Server.state().questions.size() - 1).id;
		}
	}

	static View root(Activity a) {
		return a.getWindow().getDecorView();
	}

	@Test
	public void incomingQuestions() throws Exception {
		State.User u = asker("13900001501");
		ask(u, 1, "约会穿什么好");
	}

	@Test
	public void questionDetailAndFourDimensions() throws Exception {
		State.User u = asker("13900001502");
		int id = ask(u, 1, "面试穿什么");
		StylistFragmentActivity st = stylistScreen();
		ListView list = st.findViewById(R.id.lv_questionlist);
		waitFor(() -> texts(list).contains("面试穿什么"));
		click(list, "面试穿什么");
		CollocationQuestionItemActivity detail = next(st);
		waitFor(() -> texts(root(detail)).contains("索要四围"));
		System.out.println("DBG " + texts(root(detail)));
		click(root(detail), "索要四围");
		waitForToast("索要四围成功，待用户完善后，红帮君会及时通知您！");
		System.out.println("DBG2 " + texts(root(detail)));
	}

	@Test
	public void processed() throws Exception {
		State.User u = asker("13900001504");
		int id = ask(u, 2, "想买一件风衣");
		State.Recommend rec;
		synchronized (Server.state()) {
			rec = new State.Recommend();
			rec.id = Server.state().newId();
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
		ListView list = (ListView) ((ViewGroup) st.findViewById(R.id.viewPager)).getChildAt(1).findViewById(R.id.lv_questionlist);
		waitFor(() -> texts(list).contains("想买一件风衣"));
		System.out.println("DBG3 " + texts(list));
		click(list, "想买一件风衣");
		ProcessedDetailsActivity d = next(st);
		waitFor(() -> texts(root(d)).contains("英伦格子很衬你"));
		System.out.println("DBG4 " + texts(root(d)));
	}

	@Test
	public void messages() throws Exception {
		State.User u = asker("13900001505");
		int id = ask(u, 1, "婚礼伴娘穿什么");
		StylistFragmentActivity st = stylistScreen();
		click(root(st), "消息");
		waitFor(() -> texts(root(st)).contains("婚礼伴娘穿什么"));
		System.out.println("DBG5 " + texts(root(st)));
	}
}
