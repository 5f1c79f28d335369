// Stands for: the backend's personal endpoints (profile page, avatar, background, signature,
// picture upload, likes, follows and fans, wallet and income, Alipay account) — part of the
// in-memory stand-in server dressup.Server.
package dressup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static dressup.Server.m;
import static dressup.Server.ok;
import static dressup.Server.rc;

class Us {

	static void register(Map<String, Server.H> r) {
		// the page of user id as local_user_id sees it
		r.put("PersonalAction_toPersonalPage", (q, s) -> {
			State.User viewer = q.viewer(), u = s.user(q.i("id"));
			if (u == null) return rc("2");
			List<Object> l = new ArrayList<>();
			for (State.Colloc c : Home.newest(s.collocsOf(u.id)))
				l.add(m("id", c.id, "content", c.content, "belike", c.likes.size(), "picture", s.pic(c)));
			return ok("id", u.id, "nickname", u.nickname, "user_icon", s.url(u.icon), "back_image", s.url(u.back_image),
					"signature", u.signature, "belike_count", liked(s, u.id).size(), "attention_count", s.fans(u.id).size(),
					"attention_count_1", u.follows.size(), "isAttention", viewer.follows.contains(u.id), "collocation_list", l);
		});
		// multipart: file "image", id = user id; never answered 0
		r.put("UserAction_updateBackImage", (q, s) -> {
			State.User u = s.user(q.i("id"));
			if (u == null || q.files.isEmpty()) return rc("2");
			u.back_image = Server.store(s, q.files.get(0));
			return ok();
		});
		// multipart: file "image" (type 1 photo, 2 avatar) → its URL; never answered 0
		r.put("ImageAction_uploadPicture", (q, s) -> {
			if (q.files.isEmpty()) return rc("2");
			return ok("picture_url", s.url(Server.store(s, q.files.get(0))));
		});
		r.put("UserAction_updateUserIcon", (q, s) -> {
			q.me().icon = q.p("user_icon");
			return ok();
		});
		r.put("UserAction_updateSignature", (q, s) -> {
			q.me().signature = q.p("signature");
			return ok();
		});
		// the outfits user id likes
		r.put("PersonalAction_toBelikeList", (q, s) -> {
			q.me();
			List<Object> l = new ArrayList<>();
			for (State.Colloc c : liked(s, q.i("id")))
				l.add(m("id", c.id, "content", c.content, "belike", c.likes.size(), "picture_link", s.pic(c)));
			return ok("collocations", l);
		});
		// unlikes the outfits in idList ("3,7,9")
		r.put("BelikeAction_deleteBelike", (q, s) -> {
			int u = q.me().id;
			for (String id : q.p("idList").split(",")) {
				State.Colloc c = s.colloc(id.trim().isEmpty() ? 0 : Integer.parseInt(id.trim()));
				int i = c == null ? -1 : c.likes.indexOf(u);
				if (i >= 0) {
					c.likes.remove(i);
					if (i < c.like_times.size()) c.like_times.remove(i);
				}
			}
			return ok();
		});
		// the users that user id follows
		r.put("PersonalAction_toAttentionPage", (q, s) -> {
			q.me();
			State.User u = s.user(q.i("id"));
			List<Object> l = new ArrayList<>();
			for (int f : u == null ? new ArrayList<Integer>() : u.follows) {
				State.User t = s.user(f);
				List<Object> pics = new ArrayList<>();
				for (State.Colloc c : Home.newest(s.collocsOf(f))) if (pics.size() < 3) pics.add(m("picture_link", s.pic(c)));
				l.add(m("user_id", t.id, "nickname", t.nickname, "user_icon", s.url(t.icon), "fs_count", s.fans(f).size(),
						"picture_count", s.collocsOf(f).size(), "pictureList", pics));
			}
			return ok("result", l);
		});
		// the fans of user_id
		r.put("AttentionAction_AttentionList", (q, s) -> {
			q.me();
			List<Object> l = new ArrayList<>();
			for (State.User f : s.fans(q.i("user_id"))) l.add(m("id", f.id, "nickname", f.nickname, "user_icon", s.url(f.icon)));
			return ok("users", l);
		});
		// follows once; the followed user gets a message
		r.put("AttentionAction_doAttention", (q, s) -> {
			State.User me = q.me(), t = s.user(q.i("target_user_id"));
			if (t == null || t == me || me.follows.contains(t.id)) return rc("2");
			me.follows.add(t.id);
			s.message(t.id, me.id, 4, 0, "关注了你");
			return ok();
		});
		r.put("AttentionAction_deleteAttention", (q, s) -> {
			State.User me = q.me();
			return me.follows.remove((Integer) q.i("target_user_id")) ? ok() : rc("2");
		});
		// nothing is drawn out (there is no withdraw call), so the rest is all that was earned
		r.put("MessageAction_wallet", (q, s) -> {
			q.me();
			float all = s.income(q.i("user_id"), 0);
			return ok("money_rest", all, "money_all", all);
		});
		r.put("MessageAction_toIncomePage", (q, s) -> {
			q.me();
			List<Object> l = new ArrayList<>();
			for (State.Order o : Home.newest(s.orders))
				if (o.collocation_user_id == q.i("user_id")) {
					State.Colloc c = s.colloc(o.collocation_id);
					l.add(m("money", State.PER_ORDER, "in_time", o.in_time, "content", c != null && c.user_id == o.collocation_user_id
							? "搭配「" + c.content + "」带来一笔订单" : "推荐的宝贝带来一笔订单"));
				}
			return ok("money_all", s.income(q.i("user_id"), 0), "messages", l);
		});
		r.put("UserAction_addZhifubao", (q, s) -> {
			q.me();
			State.User u = s.user(q.i("id"));
			if (u == null || q.p("zhifubao").trim().isEmpty()) return rc("2");
			u.zhifubao = q.p("zhifubao").trim();
			return ok();
		});
		// one 0元购 coupon per user; 2 = had it already; num = coupons held
		r.put("UserAction_addQuan", (q, s) -> {
			q.me();
			State.User u = s.user(q.i("id"));
			if (u == null) return rc("3");
			if (u.quan > 0) return rc("2", "num", u.quan);
			u.quan = 1;
			return ok("num", u.quan);
		});
	}

	/** the outfits user id likes, newest first */
	static List<State.Colloc> liked(State s, int id) {
		List<State.Colloc> l = new ArrayList<>();
		for (State.Colloc c : Home.newest(s.collocs)) if (c.likes.contains(id)) l.add(c);
		return l;
	}

}
