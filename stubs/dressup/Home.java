// Stands for: the backend's home page (发现), adaptation (适配) and find endpoints (specials,
// categories, brands, hot, followed, discount season) — part of the in-memory stand-in server
// dressup.Server.
package dressup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import static dressup.Server.m;
import static dressup.Server.ok;
import static dressup.Server.rc;

class Home {

	/** find-page type code (0上衣 1裤子 2裙子 3外套 4鞋子 …) → dress_type (0上衣 1外套 2裤子 3裙子 4鞋子 …) */
	static final int[] FIND_TO_DRESS = { 0, 2, 3, 1, 4, 5, 6, 7, 8 };

	static void register(Map<String, Server.H> r) {
		r.put("IndexAction_requestIndexBanner", (q, s) -> {
			List<Object> l = new ArrayList<>();
			for (State.Banner b : s.banners) l.add(m("id", b.id, "picture_link", s.url(b.picture_link)));
			return ok("list", l);
		});
		// today's outfits: the three latest posts (type 1), comments (2) and likes (3), newest first
		r.put("IndexAction_requestIndexCollocation", (q, s) -> {
			List<Object[]> events = new ArrayList<>();
			for (State.Colloc c : s.collocs) {
				events.add(new Object[] { c.time, c, "1", c.user_id, c.content });
				for (State.Comment k : c.comments) events.add(new Object[] { k.comment_time, c, "2", k.comment_user, k.comment_content });
				for (int i = 0; i < c.likes.size(); i++)
					events.add(new Object[] { i < c.like_times.size() ? c.like_times.get(i) : c.time, c, "3", c.likes.get(i), c.content });
			}
			events.sort(Comparator.comparing((Object[] e) -> (String) e[0]).reversed());
			List<Object> l = new ArrayList<>();
			for (Object[] e : events.subList(0, Math.min(3, events.size()))) {
				Map<String, Object> pic = pic(s, (State.Colloc) e[1]);
				State.User u = s.user((Integer) e[3]);
				pic.put("type", e[2]);
				pic.put("nickname", u == null ? "" : u.nickname);
				pic.put("v_auth_title", u == null ? "" : u.v_auth_title);
				pic.put("content", e[4]);
				l.add(pic);
			}
			return ok("list", l);
		});
		// top users: stylists first, then by fans
		r.put("IndexAction_requestInexRecommender", (q, s) -> {
			List<State.User> us = new ArrayList<>(s.users);
			us.sort(Comparator.comparingInt((State.User u) -> -u.col_flg).thenComparingInt(u -> -s.fans(u.id).size()));
			List<Object> l = new ArrayList<>();
			for (State.User u : us.subList(0, Math.min(10, us.size())))
				l.add(m("user_id", u.id, "user_icon", s.url(u.icon), "nickname", u.nickname, "v_auth_title", u.v_auth_title,
						"belike_count", s.fans(u.id).size()));
			return ok("list", l);
		});
		// stylist recommendations sent to the caller; is_complete = the current figure is complete
		r.put("IndexAction_requestIndexRecommendForMe", (q, s) -> {
			State.User me = q.me();
			State.Figure f = s.current(me.id);
			List<Object> l = new ArrayList<>();
			for (State.Recommend rec : newest(s.recommends))
				if (rec.users.contains(me.id)) {
					State.User st = s.user(rec.stylist_id);
					l.add(m("id", rec.id, "picture_link", s.url(rec.pic_url), "nickname", st.nickname, "v_auth_title", st.v_auth_title));
				}
			return ok("is_complete", f != null && f.complete() ? 1 : 0, "list", l);
		});
		// earnings ranking: orders through each user's outfits in the last 7 days (5 元 each)
		r.put("IndexAction_requestIndexNewCollocation", (q, s) -> {
			String weekAgo = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(System.currentTimeMillis() - 7 * 86400000L));
			List<Map<String, Object>> l = new ArrayList<>();
			for (State.User u : s.users) {
				int n = 0;
				for (State.Order o : s.orders) if (o.collocation_user_id == u.id && o.in_time.compareTo(weekAgo) >= 0) n++;
				if (n > 0) l.add(m("user_id", u.id, "user_icon", s.url(u.icon), "nickname", u.nickname, "v_auth_title", u.v_auth_title, "number", n));
			}
			l.sort(Comparator.comparingInt((Map<String, Object> x) -> -(Integer) x.get("number")));
			return ok("list", l);
		});
		// posts of the users the caller follows; user_list suggests users not followed yet
		r.put("IndexAction_requestIndexAttention", (q, s) -> {
			State.User me = q.me();
			List<Object> l = new ArrayList<>(), users = new ArrayList<>();
			for (State.Colloc c : newest(s.collocs))
				if (me.follows.contains(c.user_id)) {
					Map<String, Object> pic = pic(s, c);
					pic.put("type", "1");
					l.add(pic);
				}
			for (State.User u : s.users)
				if (u != me && !me.follows.contains(u.id) && users.size() < 10)
					users.add(m("user_id", u.id, "user_icon", s.url(u.icon), "nickname", u.nickname,
							"count", s.fans(u.id).size(), "collocation_count", s.collocsOf(u.id).size()));
			return ok("list", l, "user_list", users);
		});
		r.put("CollocationAction_getAdaptationList", (q, s) -> adaptation(q, s, 80, 101));
		r.put("CollocationAction_getAdaptationList70", (q, s) -> adaptation(q, s, 60, 80));

		r.put("SpecialAction_specialList", (q, s) -> {
			List<Object> l = new ArrayList<>();
			for (State.Special p : s.specials)
				l.add(m("id", p.id, "name", p.name, "picture_link", s.url(p.picture_link), "belike", p.likes.size(), "in_time", p.in_time));
			return ok("special_list", l);
		});
		// one more view (pv) each time; isbelike = the caller may still like it
		r.put("SpecialAction_findSpecialInfoById", (q, s) -> {
			State.Special p = special(s, q.i("id"));
			if (p == null) return rc("2");
			p.pv++;
			List<Object> l = new ArrayList<>();
			for (State.SpecialItem i : p.collocations) {
				State.Colloc c = s.colloc(i.collocation_id);
				l.add(m("collocation_id", i.collocation_id, "name", i.name, "content", i.content, "pirze", i.pirze,
						"picture_link", c == null ? "" : s.pic(c), "belike", c == null ? 0 : c.likes.size()));
			}
			return ok("name", p.name, "content", p.content, "pv", p.pv, "belike_count", p.likes.size(), "in_time", p.in_time,
					"picture_link", s.url(p.picture_link), "isbelike", !p.likes.contains(q.i("user_id")), "collocations", l);
		});
		// once per user; a second like is refused with 2 (the page then says 您已经点击过了)
		r.put("SpecialAction_doBelike", (q, s) -> {
			q.me();
			State.Special p = special(s, q.i("id"));
			if (p == null || p.likes.contains(q.i("user_id"))) return rc("2");
			p.likes.add(q.i("user_id"));
			return ok();
		});
		r.put("CollocationAction_findCollocationByType", (q, s) -> {
			int type = q.i("type"), dressType = type >= 0 && type < 9 ? FIND_TO_DRESS[type] : type;
			return withDress(q, s, d -> d.dress_type == dressType);
		});
		r.put("CollocationAction_findCollocationsByBrand", (q, s) -> {
			String brand = "";
			for (State.Brand b : s.brands) if (b.id == q.i("brand_id")) brand = b.brand;
			String name = brand;
			return withDress(q, s, d -> d.dress_brand.equalsIgnoreCase(name));
		});
		// outfits of the users user_id follows
		r.put("CollocationAction_findCollocationsByBelike", (q, s) -> {
			State.User u = s.user(q.i("user_id"));
			q.me();
			List<Object> l = new ArrayList<>();
			for (State.Colloc c : newest(s.collocs))
				if (u != null && u.follows.contains(c.user_id)) {
					State.User a = s.user(c.user_id);
					l.add(m("id", c.id, "user_icon", s.url(a.icon), "nickname", a.nickname, "content", c.content,
							"belike_count", c.likes.size(), "picture_link", s.pic(c)));
				}
			return ok("collocations", l);
		});
		// hot: most liked first, at most 20
		r.put("CollocationAction_tuijian", (q, s) -> {
			List<State.Colloc> l = newest(s.collocs);
			l.sort(Comparator.comparingInt((State.Colloc c) -> -c.likes.size()));
			return ok("collocations", rows(s, l.subList(0, Math.min(20, l.size()))));
		});
		r.put("CollocationAction_findCollocationByRandom", (q, s) -> {
			List<State.Colloc> l = new ArrayList<>(s.collocs);
			Collections.shuffle(l);
			return ok("collocations", rows(s, l.subList(0, Math.min(4, l.size()))));
		});
		r.put("DoubleElevenAction_getList", (q, s) -> {
			List<Object> l = new ArrayList<>();
			for (State.Item i : s.items)
				if (i.tier == q.i("type"))
					l.add(m("id", i.id, "prize", i.prize, "content", i.content, "picture_link", i.pictures.isEmpty() ? "" : s.url(i.pictures.get(0))));
			return ok("list", Server.slice(l, q));
		});
		r.put("DoubleElevenAction_getItem", (q, s) -> {
			for (State.Item i : s.items)
				if (i.id == q.i("id")) {
					List<Object> pics = new ArrayList<>();
					for (String p : i.pictures) pics.add(m("picture_link", s.url(p)));
					return ok("picture_list", pics, "content", i.content, "prize", i.prize, "buy_link", i.buy_link);
				}
			return rc("2");
		});
		// brands by index letter: "@" (top) first, A–Z, "#" (others) last
		r.put("BrandAction_getBrands", (q, s) -> {
			List<State.Brand> bs = new ArrayList<>(s.brands);
			bs.sort(Comparator.comparing((State.Brand b) -> b.first_letter.equals("@") ? " " : b.first_letter.equals("#") ? "~" : b.first_letter)
					.thenComparing(b -> b.brand));
			List<Object> l = new ArrayList<>();
			for (State.Brand b : bs) l.add(m("id", b.id, "brand", b.brand, "first_letter", b.first_letter));
			return ok("brands", l);
		});
		// a name already there is refused with 2
		r.put("BrandAction_addBrand", (q, s) -> {
			q.me();
			for (State.Brand b : s.brands) if (b.brand.equalsIgnoreCase(q.p("brand").trim())) return rc("2");
			State.Brand b = new State.Brand();
			b.id = s.newId();
			b.brand = q.p("brand").trim();
			b.first_letter = State.firstLetter(b.brand);
			s.brands.add(b);
			return ok();
		});
	}

	/** the caller's current figure with the outfits whose similarity to it is in [from, to) */
	static Map<String, Object> adaptation(Server.Req q, State s, int from, int to) {
		q.me();
		State.User u = s.user(q.i("user_id"));
		State.Figure f = u == null ? null : s.current(u.id);
		List<Map<String, Object>> l = new ArrayList<>();
		for (State.Colloc c : newest(s.collocs)) {
			int sim = State.similarity(f, s.figure(c.figure_id));
			if (f == null || sim < from || sim >= to) continue;
			Set<String> brands = new LinkedHashSet<>();
			for (State.Dress d : c.dresses) if (!d.dress_brand.isEmpty()) brands.add(d.dress_brand);
			List<Object> bl = new ArrayList<>();
			for (String b : brands) bl.add(m("dress_brand", b));
			l.add(m("id", c.id, "content", c.content, "picture_link", s.pic(c), "Similarity", sim, "brands", bl));
		}
		l.sort(Comparator.comparingInt((Map<String, Object> x) -> -(Integer) x.get("Similarity")));
		if (f == null) return ok("figure_id", 0, "user_icon", u == null ? "" : s.url(u.icon), "nickname", u == null ? "" : u.nickname, "typ", "", "collocations", l);
		return ok("user_icon", s.url(f.model_icon), "nickname", f.nickname, "typ", State.shapeName(f.figure_type),
				"height", f.height, "weight", f.weight, "age", f.age, "figure_id", f.id, "collocations", l);
	}

	/** all outfits newest first, or (figure_id ≠ 0) those fitting that figure (similarity ≥ 80) */
	static List<State.Colloc> fits(State s, int figureId) {
		List<State.Colloc> l = new ArrayList<>();
		State.Figure f = s.figure(figureId);
		for (State.Colloc c : newest(s.collocs))
			if (figureId == 0 || State.similarity(f, s.figure(c.figure_id)) >= 80) l.add(c);
		return l;
	}

	/** the outfits fitting figure_id with an item that fits, the slice start..start+lenth */
	static Map<String, Object> withDress(Server.Req q, State s, Predicate<State.Dress> fit) {
		List<State.Colloc> l = new ArrayList<>();
		for (State.Colloc c : fits(s, q.i("figure_id"))) if (c.dresses.stream().anyMatch(fit)) l.add(c);
		return ok("collocations", rows(s, Server.slice(l, q)));
	}

	static <T> List<T> newest(List<T> l) {
		List<T> r = new ArrayList<>(l);
		Collections.reverse(r);
		return r;
	}

	static List<Object> rows(State s, List<State.Colloc> cs) {
		List<Object> l = new ArrayList<>();
		for (State.Colloc c : cs) l.add(m("id", c.id, "picture_link", s.pic(c), "belike_count", c.likes.size(), "content", c.content));
		return l;
	}

	/** an outfit card of the home page (CollocationPic) */
	static Map<String, Object> pic(State s, State.Colloc c) {
		State.Figure f = s.figure(c.figure_id);
		State.User a = s.user(c.user_id);
		return m("id", c.id, "collocation_id", c.id, "picture_link", s.pic(c), "height", f == null ? 0 : f.height,
				"weight", f == null ? 0 : f.weight, "nickname", a.nickname, "content", c.content, "v_auth_title", a.v_auth_title);
	}

	static State.Special special(State s, int id) {
		for (State.Special p : s.specials) if (p.id == id) return p;
		return null;
	}
}
