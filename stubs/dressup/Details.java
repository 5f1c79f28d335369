// Stands for: the backend's outfit endpoints (publish, details, likes, comments, items (dresses),
// 求详情, Taobao rebate check and search, orders) — part of the in-memory stand-in server
// dressup.Server.
package dressup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static dressup.Server.m;
import static dressup.Server.ok;
import static dressup.Server.rc;

class Details {

	static void register(Map<String, Server.H> r) {
		// multipart: files "image" ×N, content, user_id, figure_id (the model); never answered 0
		r.put("CollocationAction_addcollocation", (q, s) -> {
			State.Figure f = s.figure(q.i("figure_id"));
			if (s.user(q.i("user_id")) == null || f == null || f.user_id != q.i("user_id") || q.files.isEmpty()) return rc("2");
			State.Colloc c = new State.Colloc();
			c.id = s.newId();
			c.user_id = f.user_id;
			c.figure_id = f.id;
			c.content = q.p("content");
			c.time = State.now();
			for (byte[] file : q.files) c.pictures.add(Server.store(s, file));
			s.collocs.add(c);
			return ok("collocation_id", c.id);
		});
		// isbelike = the viewer may still like it; Similarity = its model against the viewer's current figure
		r.put("CollocationAction_getCollocationById", (q, s) -> {
			int viewer = q.viewer().id;
			State.Colloc c = s.colloc(q.i("id"));
			if (c == null) return rc("2");
			State.User a = s.user(c.user_id);
			State.Figure mine = s.current(viewer), model = s.figure(c.figure_id);
			List<Object> dresses = new ArrayList<>(), pictures = new ArrayList<>(), belikes = new ArrayList<>(), comments = new ArrayList<>();
			for (State.Dress d : c.dresses)
				dresses.add(m("id", d.id, "dress_brand", d.dress_brand, "dress_type", d.dress_type, "link", d.link,
						"dress_size", d.dress_size, "numiid", d.numiid, "prize", d.prize));
			for (String p : c.pictures) pictures.add(m("picture_link", s.url(p)));
			for (int u : c.likes) belikes.add(m("belike_id", u, "belike_icon", s.url(s.user(u).icon)));
			for (State.Comment k : c.comments) {
				State.User w = s.user(k.comment_user);
				comments.add(m("comment_id", k.comment_id, "comment_user", k.comment_user, "comment_nickname", w.nickname,
						"comment_icon", s.url(w.icon), "comment_content", k.comment_content, "comment_time", k.comment_time));
			}
			Map<String, Object> o = ok("id", c.id, "aid", a.id, "aname", a.nickname, "icon", s.url(a.icon), "content", c.content,
					"qian", (int) s.income(a.id, c.id), "belike_count", c.likes.size(),
					"Similarity", State.similarity(mine, model), "isbelike", !c.likes.contains(viewer));
			if (mine != null) {
				o.putAll(m("figure_id", mine.id, "figure_nickname", mine.nickname, "figure_icon", s.url(mine.model_icon),
						"figure_type", State.shapeName(mine.figure_type), "figure_height", mine.height, "figure_weight", mine.weight));
			}
			if (model != null) {
				o.putAll(m("model_icon", s.url(model.model_icon), "model_type", State.shapeName(model.figure_type),
						"model_height", model.height, "model_weight", model.weight));
			}
			o.putAll(m("dresses", dresses, "pictures", pictures, "belikes", belikes, "comments", comments));
			return o;
		});
		// once per user (a second like: 2, and the page says 您已经点击过了); tells the author
		r.put("BelikeAction_doBelike", (q, s) -> {
			int u = q.me().id;
			State.Colloc c = s.colloc(q.i("collocation_id"));
			if (c == null || c.likes.contains(u)) return rc("2");
			c.likes.add(u);
			c.like_times.add(State.now());
			if (c.user_id != u) s.message(c.user_id, u, 3, c.id, "喜欢了你的搭配");
			return ok();
		});
		r.put("CommentAction_doComment", (q, s) -> {
			int u = q.me().id;
			State.Colloc c = s.colloc(q.i("collocation_id"));
			if (c == null || q.p("content").trim().isEmpty()) return rc("2");
			State.Comment k = new State.Comment();
			k.comment_id = s.newId();
			k.comment_user = u;
			k.to_user = q.i("to_user_id") > 0 ? q.i("to_user_id") : c.user_id;
			k.comment_content = q.p("content");
			k.comment_time = State.now();
			c.comments.add(k);
			if (k.to_user != u) s.message(k.to_user, u, 1, c.id, k.comment_content);
			return ok();
		});
		// the author's own outfit only
		r.put("CollocationAction_deleteCollocationById", (q, s) -> {
			State.Colloc c = s.colloc(q.i("id"));
			if (c == null || c.user_id != q.me().id) return rc("2");
			s.collocs.remove(c);
			return ok();
		});
		// by the one who wrote it or the outfit's author
		r.put("CommentAction_deleteComment", (q, s) -> {
			int u = q.me().id;
			for (State.Colloc c : s.collocs)
				for (State.Comment k : c.comments)
					if (k.comment_id == q.i("id") && (k.comment_user == u || c.user_id == u)) {
						c.comments.remove(k);
						return ok();
					}
			return rc("2");
		});
		r.put("DressAction_deleteDress", (q, s) -> {
			int u = q.me().id;
			for (State.Colloc c : s.collocs)
				for (State.Dress d : c.dresses)
					if (d.id == q.i("id") && c.user_id == u) {
						c.dresses.remove(d);
						return ok();
					}
			return rc("2");
		});
		// asks the author for the item details of the parts named in part (求详情)
		r.put("MessageAction_wantDetails", (q, s) -> {
			int u = q.me().id;
			State.Colloc c = s.colloc(q.i("id"));
			if (c == null) return rc("2");
			if (!c.wanted.contains(u)) c.wanted.add(u);
			s.message(c.user_id, u, 2, c.id, "求" + q.p("part") + "的单品详情");
			return ok();
		});
		// adds (or with id changes) an item of the caller's outfit; those who asked for details get a notice
		r.put("DressAction_saveOrUpdateDress", (q, s) -> {
			int u = q.me().id;
			State.Colloc c = s.colloc(q.i("collocation_id"));
			if (c == null || c.user_id != u) return rc("2");
			State.Dress d = null;
			for (State.Dress x : c.dresses) if (x.id == q.i("id") && !q.p("id").isEmpty()) d = x;
			if (d == null) {
				d = new State.Dress();
				d.id = s.newId();
				c.dresses.add(d);
			}
			d.dress_type = q.i("type");
			d.dress_brand = q.p("brand");
			d.dress_size = q.p("size");
			d.prize = (float) Double.parseDouble(q.p("prize").isEmpty() ? "0" : q.p("prize"));
			d.link = q.p("buy_link");
			String id = State.taobaoId(d.link);
			d.numiid = id == null ? "" : id;
			for (int w : c.wanted) s.message(w, u, 5, c.id, "你求详情的搭配已补充了单品详情");
			c.wanted.clear();
			return ok();
		});
		// flg = the link is a Taobao item of the rebate catalogue
		r.put("DressAction_isCanRebate", (q, s) -> {
			q.me();
			String id = State.taobaoId(q.p("buy_link"));
			return ok("flg", id != null && s.taoItem(id) != null);
		});
		// catalogue items whose title holds name, 10 a page (pageNo from 1)
		r.put("DressAction_getItemsByQ", (q, s) -> {
			List<Object> l = new ArrayList<>();
			for (State.TaoItem t : s.taoSearch(q.p("name"), "", q.i("pageNo"), 10))
				l.add(m("pict_url", s.url(t.pict_url), "zk_final_price", t.price, "title", t.title, "item_url", t.item_url, "num_iid", t.num_iid));
			return ok("list", l);
		});
		r.put("OrderAction_saveOrderInfo", (q, s) -> {
			q.me();
			State.Order o = new State.Order();
			o.collocation_user_id = q.i("collocation_user_id");
			o.collocation_id = q.i("collocation_id");
			o.order_id = q.p("order_id");
			o.buy_user_id = q.i("buy_user_id");
			o.doubleEleven_id = q.i("doubleEleven_id");
			o.in_time = State.now();
			s.orders.add(o);
			return ok();
		});
	}
}
