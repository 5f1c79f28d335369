// Stands for: the backend's stylist endpoints — users' questions (求搭配 / 我想买) and the
// recommendations stylists send (likes, comments, clicks), and the stylist side (open and answered
// questions, asking for four dimensions, Taobao item search, matching users, sending an item) —
// part of the in-memory stand-in server dressup.Server.
package dressup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static dressup.Server.m;
import static dressup.Server.ok;
import static dressup.Server.rc;

class Stylist {

	static void register(Map<String, Server.H> r) {
		// ---- user side ----
		r.put("RecommendedAction_getRecommendList", (q, s) -> {
			int me = q.me().id;
			List<State.Recommend> l = new ArrayList<>();
			for (State.Recommend rec : Home.newest(s.recommends)) if (rec.users.contains(me)) l.add(rec);
			return ok("recommendeds", rows(s, Server.page(l, x -> x.id, q)));
		});
		// one more look each time; isbelike = the viewer may still like it
		r.put("RecommendedAction_findRecommendById", (q, s) -> {
			int viewer = q.viewer().id;
			State.Recommend rec = s.recommend(q.i("id"));
			if (rec == null) return rc("2");
			rec.look_num++;
			State.User st = s.user(rec.stylist_id);
			State.Question qu = s.question(rec.question_id);
			return ok("id", rec.id, "type", rec.type, "isbelike", !rec.likes.contains(viewer), "attention_count", s.fans(st.id).size(),
					"user_id", st.id, "user_name", st.nickname, "user_icon_url", s.url(st.icon), "authentication", st.v_auth_title,
					"label", rec.r_labels, "commonality_content", rec.r_content, "recommended_content", rec.r_content,
					"item_url", rec.num_iid, "item_title", rec.title, "pic_url", s.url(rec.pic_url),
					"picture_url_one", qu == null ? "" : s.url(qu.picture_url_one), "picture_url_two", qu == null ? "" : s.url(qu.picture_url_two),
					"picture_url_three", qu == null ? "" : s.url(qu.picture_url_three));
		});
		r.put("RecomBelikeAction_getBelikeListByRecomId", (q, s) -> {
			State.Recommend rec = s.recommend(q.i("recommend_id"));
			List<Object> l = new ArrayList<>();
			for (int u : rec == null ? new ArrayList<Integer>() : rec.likes) l.add(m("user_id", u, "user_icon_url", s.url(s.user(u).icon)));
			return ok("belikes", l);
		});
		// once per user; a second like: 2
		r.put("RecomBelikeAction_doBelike", (q, s) -> {
			int me = q.me().id;
			State.Recommend rec = s.recommend(q.i("recommend_id"));
			if (rec == null || rec.likes.contains(me)) return rc("2");
			rec.likes.add(me);
			return ok();
		});
		r.put("RecomCommentAction_getCommentByRecomId", (q, s) -> {
			State.Recommend rec = s.recommend(q.i("recommend_id"));
			List<Object> l = new ArrayList<>();
			for (State.RecComment c : rec == null ? new ArrayList<State.RecComment>() : rec.comments) {
				State.User u = s.user(c.user_id);
				l.add(m("user_icon", s.url(u.icon), "nickname", u.nickname, "comTime", c.comTime, "content", c.content));
			}
			return ok("comments", l);
		});
		r.put("RecomCommentAction_addRecomComment", (q, s) -> {
			int me = q.me().id;
			State.Recommend rec = s.recommend(q.i("recommend_id"));
			if (rec == null || q.p("content").trim().isEmpty()) return rc("2");
			State.RecComment c = new State.RecComment();
			c.user_id = me;
			c.content = q.p("content");
			c.comTime = State.now();
			rec.comments.add(c);
			return ok();
		});
		// a click on the recommended item (id = the recommendation)
		r.put("DesignerAction_clickTaoItem", (q, s) -> {
			q.me();
			State.Recommend rec = s.recommend(q.i("id"));
			if (rec == null) return rc("2");
			rec.c_count++;
			return ok();
		});
		r.put("QuestionAction_findMyQuestions", (q, s) -> {
			q.me();
			List<State.Question> l = new ArrayList<>();
			for (State.Question qu : Home.newest(s.questions)) if (qu.user_id == q.i("user_id")) l.add(qu);
			List<Object> rows = new ArrayList<>();
			for (State.Question qu : Server.page(l, x -> x.id, q))
				rows.add(m("id", qu.id, "content", qu.content, "openDate", qu.openDate, "stat", qu.stat, "recommend_count", recsFor(s, qu.id).size()));
			return ok("questions", rows);
		});
		r.put("QuestionAction_getQuestionInfo", (q, s) -> {
			q.me();
			State.Question qu = s.question(q.i("id"));
			if (qu == null) return rc("2");
			List<String> labels = qu.label.isEmpty() ? new ArrayList<>() : Arrays.asList(qu.label.split(","));
			return ok("label", labels, "content", qu.content, "picture_url_one", s.url(qu.picture_url_one),
					"picture_url_two", s.url(qu.picture_url_two), "picture_url_three", s.url(qu.picture_url_three),
					"picture_url_one_l", s.url(qu.picture_url_one), "picture_url_two_l", s.url(qu.picture_url_two),
					"picture_url_three_l", s.url(qu.picture_url_three));
		});
		r.put("RecommendedAction_getRecommendByQuestionId", (q, s) -> {
			q.me();
			return ok("recommendeds", rows(s, Home.newest(recsFor(s, q.i("id")))));
		});
		// the asker marks it solved; it leaves the stylists' open list
		r.put("QuestionAction_closeQuestion", (q, s) -> {
			State.Question qu = s.question(q.i("id"));
			if (qu == null || qu.user_id != q.me().id) return rc("2");
			qu.stat = 2;
			return ok();
		});
		// every stylist gets a message about the new question
		r.put("QuestionAction_addQuestion", (q, s) -> {
			State.User me = q.me();
			State.Figure f = s.figure(q.i("figure_id"));
			if (f == null || f.user_id != me.id) return rc("2");
			State.Question qu = new State.Question();
			qu.id = s.newId();
			qu.user_id = me.id;
			qu.figure_id = f.id;
			qu.type = q.i("type") == 2 ? 2 : 1;
			qu.content = q.p("content");
			qu.label = q.p("label");
			qu.picture_url_one = q.p("picture_url_one");
			qu.picture_url_two = q.p("picture_url_two");
			qu.picture_url_three = q.p("picture_url_three");
			qu.openDate = State.now();
			s.questions.add(qu);
			for (State.User u : s.users)
				if (u.col_flg == 1) s.stylistMessage(u.id, qu, 0, me.nickname + (qu.type == 1 ? "请你帮忙搭配：" : "想买：") + qu.content);
			return ok();
		});
		// the owner of figure f_id fills in its four dimensions; the stylists who asked are told
		r.put("DesignerAction_fillFourDimensional", (q, s) -> {
			State.Figure f = Figures.own(q, s, q.i("f_id"));
			if (f == null) return rc("2");
			Figures.dims(f, q);
			for (State.Question qu : s.questions)
				if (qu.figure_id == f.id)
					for (int st : qu.askedBy) s.stylistMessage(st, qu, 1, "用户已补充四围信息");
			return ok();
		});

		// ---- stylist side (callers with col_flg 1; others get 2) ----
		// open questions this stylist has not answered yet
		r.put("DesignerAction_requestQuestionList", (q, s) -> {
			State.User me = stylist(q);
			if (me == null) return rc("2");
			List<State.Question> l = new ArrayList<>();
			for (State.Question qu : Home.newest(s.questions))
				if (qu.stat == 1 && mine(s, me.id, qu.id) == null) l.add(qu);
			List<Object> rows = new ArrayList<>();
			for (State.Question qu : Server.page(l, x -> x.id, q)) rows.add(item(s, me.id, qu));
			return ok("list", rows);
		});
		// what this stylist answered: questions (type 1/2) and own pushes (type 3)
		r.put("DesignerAction_requestParticipateQList", (q, s) -> {
			State.User me = stylist(q);
			if (me == null) return rc("2");
			List<Map<String, Object>> l = new ArrayList<>();
			List<Integer> seen = new ArrayList<>();
			for (State.Recommend rec : Home.newest(s.recommends)) {
				State.Question qu = s.question(rec.question_id);
				if (rec.stylist_id != me.id || seen.contains(rec.question_id)) continue;
				if (qu != null) {
					seen.add(qu.id);
					l.add(item(s, me.id, qu));
				} else {
					l.add(m("id", rec.id, "type", 3, "date", rec.date, "recommend", m("content", rec.r_content),
							"collocation", m("pic_url", "", "u_icon", "", "u_name", "", "content", "", "figure", 0, "height", 0, "weight", 0, "style", "", "defect", ""),
							"a_collocation", m("pic_url", s.url(rec.pic_url), "content", rec.r_content, "r_labels", rec.r_labels)));
				}
			}
			return ok("list", Server.page(l, x -> (Integer) x.get("id"), q));
		});
		Server.H detail = (q, s) -> {
			if (stylist(q) == null) return rc("2");
			State.Question qu = s.question(q.i("id"));
			if (qu == null) return rc("2");
			State.User u = s.user(qu.user_id);
			State.Figure f = s.figure(qu.figure_id);
			if (f == null) f = new State.Figure();
			return ok("u_id", u.id, "u_name", u.nickname, "u_icon", s.url(u.icon), "gender", f.gender, "age", f.age,
					"height", f.height, "weight", f.weight, "figure", f.figure_type, "s_color", f.skin_color,
					"style", f.style.isEmpty() ? qu.label : f.style, "defect", f.dissatisfied, "r_style", qu.label,
					"content", qu.content, "ish_four_dims", f.hasDims() ? "1" : qu.askedBy.isEmpty() ? "0" : "2",
					"s_width", f.shoulder_width, "bust", f.bust, "waist", f.waist, "hip", f.hip,
					"face_pic_url", s.url(f.face_pic_url), "face_pic_url_l", s.url(f.face_pic_url),
					"body_pic_url_one", s.url(f.body_pic_url_one), "body_pic_url_one_l", s.url(f.body_pic_url_one),
					"body_pic_url_two", s.url(f.body_pic_url_two), "body_pic_url_two_l", s.url(f.body_pic_url_two),
					"pic_url_one", s.url(qu.picture_url_one), "pic_url_one_l", s.url(qu.picture_url_one),
					"pic_url_two", s.url(qu.picture_url_two), "pic_url_two_l", s.url(qu.picture_url_two),
					"pic_url_three", s.url(qu.picture_url_three), "pic_url_three_l", s.url(qu.picture_url_three));
		};
		r.put("DesignerAction_requestCollocationQuestion", detail);
		r.put("DesignerAction_requestRecommendedQuestion", detail);
		// asks the asker for the four dimensions of the question's figure (a notice, sub_type 1)
		r.put("DesignerAction_askFourDimensional", (q, s) -> {
			State.User me = stylist(q);
			State.Question qu = s.question(q.i("id"));
			if (me == null || qu == null) return rc("2");
			if (!qu.askedBy.contains(me.id)) qu.askedBy.add(me.id);
			State.Msg g = s.message(qu.user_id, me.id, 5, 0, me.nickname + "请你补充四围信息（肩围、胸围、腰围、臀围）");
			g.sub_type = 1;
			g.f_id = qu.figure_id;
			return ok();
		});
		// a recommendation with its numbers: type 3 by its id, else this stylist's one for question id
		r.put("DesignerAction_requestRecommended", (q, s) -> {
			State.User me = stylist(q);
			if (me == null) return rc("2");
			State.Recommend rec = q.i("type") == 3 ? s.recommend(q.i("id")) : mine(s, me.id, q.i("id"));
			if (rec == null) return rc("2");
			StringBuilder set = new StringBuilder();
			for (int u : rec.users.subList(0, Math.min(3, rec.users.size()))) set.append(set.length() > 0 ? "、" : "").append(s.user(u).nickname);
			int buys = 0;
			// orders through the user's pick name the recommendation; through this screen, the listed item (the question for type 1/2)
			for (State.Order o : s.orders)
				if ((o.collocation_id == rec.id || o.collocation_id == rec.question_id && rec.question_id > 0) && o.collocation_user_id == rec.stylist_id) buys++;
			State.User st = s.user(rec.stylist_id);
			return ok("id", rec.id, "pic_url", s.url(rec.pic_url), "title", rec.title, "num_iid", rec.num_iid, "u_id", "" + st.id,
					"u_icon", s.url(st.icon), "u_name", st.nickname, "v_auth_url", st.v_auth_title, "content", rec.r_content,
					"fan_num", s.fans(st.id).size(), "r_user_set", set.toString(), "buy_c_v_open", rec.buy_c_v_open, "look_num", rec.look_num,
					"c_count", rec.c_count, "buy_count", buys, "r_labels", rec.r_labels);
		});
		// the fake Taobao catalogue: title holds q, category cats (items without one fit all)
		r.put("DesignerAction_taoItemSearch", (q, s) -> {
			if (stylist(q) == null) return rc("2");
			List<Object> l = new ArrayList<>();
			for (State.TaoItem t : s.taoSearch(q.p("q"), q.p("cats"), q.i("page_no"), q.i("page_size") > 0 ? q.i("page_size") : 20))
				l.add(m("num_iid", t.num_iid, "title", t.title, "pict_url", s.url(t.pict_url), "item_url", t.item_url));
			return ok("list", l);
		});
		r.put("DesignerAction_requestRecomCoverage", (q, s) -> {
			State.User me = stylist(q);
			if (me == null) return rc("2");
			List<Object> l = new ArrayList<>();
			for (State.User u : coverage(q, s, me.id)) {
				State.Figure f = s.current(u.id);
				l.add(m("u_icon", s.url(u.icon), "u_name", u.nickname, "height", f.height, "weight", f.weight,
						"figure", f.figure_type, "style", f.style, "defect", f.dissatisfied));
			}
			return ok("list", l);
		});
		// sends the item to the matching users (and the asker of question id); 2 = not a Taobao item link
		r.put("DesignerAction_addRecommended", (q, s) -> {
			State.User me = stylist(q);
			if (me == null) return rc("2");
			String id = q.p("item_url").matches("\\d+") ? q.p("item_url") : State.taobaoId(q.p("item_url"));
			if (id == null) return rc("2");
			State.TaoItem t = s.taoItem(id);
			State.Recommend rec = new State.Recommend();
			rec.id = s.newId();
			rec.stylist_id = me.id;
			State.Question qu = s.question(q.i("id"));
			rec.question_id = qu == null ? 0 : qu.id;
			rec.type = q.i("type");
			rec.num_iid = id;
			rec.title = t == null ? "淘宝宝贝 " + id : t.title;
			rec.pic_url = t == null ? "" : t.pict_url;
			rec.r_content = q.p("r_content");
			rec.r_labels = q.p("r_labels");
			rec.date = State.now();
			for (State.User u : coverage(q, s, me.id)) rec.users.add(u.id);
			if (qu != null && !rec.users.contains(qu.user_id)) rec.users.add(qu.user_id);
			s.recommends.add(rec);
			return ok();
		});
	}

	/** the caller if a stylist, else null */
	static State.User stylist(Server.Req q) {
		State.User u = q.me();
		return u.col_flg == 1 ? u : null;
	}

	static List<State.Recommend> recsFor(State s, int questionId) {
		List<State.Recommend> l = new ArrayList<>();
		for (State.Recommend rec : s.recommends) if (rec.question_id == questionId && questionId > 0) l.add(rec);
		return l;
	}

	/** this stylist's latest recommendation for the question, or null */
	static State.Recommend mine(State s, int stylistId, int questionId) {
		State.Recommend last = null;
		for (State.Recommend rec : recsFor(s, questionId)) if (rec.stylist_id == stylistId) last = rec;
		return last;
	}

	/**
	 * Users (not the stylist) whose current figure fits every criterion given: skin s_color, shape
	 * figure, style, defect (code lists, one shared code is enough), gender 1/2, height between
	 * l_height and u_height, weight between l_weight and u_weight. Empty criteria fit all.
	 */
	static List<State.User> coverage(Server.Req q, State s, int stylistId) {
		List<State.User> l = new ArrayList<>();
		for (State.User u : s.users) {
			State.Figure f = s.current(u.id);
			if (u.id == stylistId || f == null) continue;
			if (State.overlap(q.p("s_color"), "" + f.skin_color) && State.overlap(q.p("figure"), "" + f.figure_type)
					&& State.overlap(q.p("style"), f.style) && State.overlap(q.p("defect"), f.dissatisfied)
					&& (q.i("gender") != 1 && q.i("gender") != 2 || q.i("gender") == f.gender)
					&& between(f.height, q.i("l_height"), q.i("u_height")) && between(f.weight, q.i("l_weight"), q.i("u_weight")))
				l.add(u);
		}
		return l;
	}

	private static boolean between(int v, int a, int b) {
		return (a <= 0 || v >= Math.min(a, b > 0 ? b : a)) && (b <= 0 || v <= Math.max(a, b));
	}

	/** a question as the stylist lists show it */
	static Map<String, Object> item(State s, int stylistId, State.Question qu) {
		State.User u = s.user(qu.user_id);
		State.Figure f = s.figure(qu.figure_id);
		if (f == null) f = new State.Figure();
		State.Recommend rec = mine(s, stylistId, qu.id);
		return m("id", qu.id, "type", qu.type, "date", qu.openDate, "recommend", m("content", qu.content),
				"collocation", m("pic_url", s.url(qu.picture_url_one), "u_icon", s.url(u.icon), "u_name", u.nickname, "content", qu.content,
						"figure", f.figure_type, "height", f.height, "weight", f.weight, "style", f.style, "defect", f.dissatisfied),
				"a_collocation", m("pic_url", rec == null ? "" : s.url(rec.pic_url), "content", rec == null ? "" : rec.r_content,
						"r_labels", rec == null ? "" : rec.r_labels));
	}

	/** recommendations as the user lists show them (SelectList) */
	static List<Object> rows(State s, List<State.Recommend> recs) {
		List<Object> l = new ArrayList<>();
		for (State.Recommend rec : recs) {
			State.User st = s.user(rec.stylist_id);
			l.add(m("id", rec.id, "user_name", st.nickname, "user_icon_url", s.url(st.icon), "authentication", st.v_auth_title,
					"pic_url", s.url(rec.pic_url), "date", rec.date, "label", rec.r_labels, "content", rec.r_content,
					"type", rec.type, "belike_count", rec.likes.size(), "comment_count", rec.comments.size()));
		}
		return l;
	}
}
