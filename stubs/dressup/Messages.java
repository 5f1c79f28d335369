// Stands for: the backend's message endpoints (comment / 求详情 / like / follower / notice lists,
// read marks, deletes, the unread check, and the stylists' messages) — part of the in-memory
// stand-in server dressup.Server. Messages are made by other users' actions (State.message).
package dressup;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static dressup.Server.m;
import static dressup.Server.ok;

class Messages {

	static void register(Map<String, Server.H> r) {
		// type 1 comments, 2 求详情, 3 likes: one row per outfit, newest first; count = how many users
		r.put("MessageAction_CommentMessageList", (q, s) -> {
			q.me();
			Map<Integer, List<State.Msg>> byColloc = new LinkedHashMap<>();
			for (State.Msg g : Home.newest(s.msgs))
				if (g.to == q.i("user_id") && g.type == q.i("type"))
					byColloc.computeIfAbsent(g.collocation_id, k -> new ArrayList<>()).add(g);
			List<Object> l = new ArrayList<>();
			for (List<State.Msg> gs : byColloc.values()) {
				State.Msg last = gs.get(0);
				State.User from = s.user(last.from);
				State.Colloc c = s.colloc(last.collocation_id);
				Set<Integer> who = new HashSet<>();
				int isread = 1;
				for (State.Msg g : gs) {
					who.add(g.from);
					isread = Math.min(isread, g.isread);
				}
				l.add(m("collocation_id", last.collocation_id, "user_id", from.id, "user_icon", s.url(from.icon),
						"nickaname", from.nickname, "count", who.size(), "content", last.content,
						"picture_link", c == null ? "" : s.pic(c), "in_time", last.in_time, "isread", isread));
			}
			return ok("messages", l);
		});
		r.put("MessageAction_attentionList", (q, s) -> {
			q.me();
			List<Object> l = new ArrayList<>();
			for (State.Msg g : Home.newest(s.msgs))
				if (g.to == q.i("user_id") && g.type == 4) {
					State.User from = s.user(g.from);
					l.add(m("id", g.id, "user_id", from.id, "user_icon", s.url(from.icon), "nickname", from.nickname,
							"content", g.content, "in_time", g.in_time, "isread", g.isread));
				}
			return ok("attList", l);
		});
		// sub_type 0: about an outfit; 1: a stylist asks for the four dimensions of figure f_id
		r.put("MessageAction_noticeList", (q, s) -> {
			q.me();
			List<Object> l = new ArrayList<>();
			for (State.Msg g : Home.newest(s.msgs))
				if (g.to == q.i("user_id") && g.type == 5) {
					State.User from = s.user(g.from);
					State.Colloc c = s.colloc(g.collocation_id);
					l.add(m("id", g.id, "type", 5, "sub_type", g.sub_type, "f_id", g.f_id, "collocation_id", g.collocation_id,
							"user_id", from.id, "user_icon", s.url(from.icon), "user_nname", from.nickname,
							"v_auth_title", from.v_auth_title, "content", g.content, "picture_link", c == null ? "" : s.pic(c),
							"in_time", g.in_time, "isread", g.isread));
				}
			return ok("messages", l);
		});
		// the caller's messages of that outfit and type
		r.put("MessageAction_deleteCommentMessage", (q, s) -> {
			int me = q.me().id;
			s.msgs.removeIf(g -> ofColloc(g, me, q));
			return ok();
		});
		// one message by id, or (collocation_id + type) the outfit's messages of that type
		r.put("MessageAction_deleteAttentionMessage", (q, s) -> {
			int me = q.me().id;
			if (!q.p("id").isEmpty()) s.msgs.removeIf(g -> g.to == me && g.id == q.i("id"));
			else s.msgs.removeIf(g -> ofColloc(g, me, q));
			return ok();
		});
		r.put("MessageAction_isReadById", (q, s) -> {
			int me = q.me().id;
			for (State.Msg g : s.msgs) if (g.to == me && g.id == q.i("id")) g.isread = 1;
			return ok();
		});
		r.put("MessageAction_isReadByColId", (q, s) -> {
			int me = q.me().id;
			for (State.Msg g : s.msgs) if (ofColloc(g, me, q)) g.isread = 1;
			return ok();
		});
		// state 1 while the caller has an unread message
		r.put("MessageAction_checkIsRead", (q, s) -> {
			int me = q.me().id;
			int[] n = new int[6]; // unread per message type 1-5
			for (State.Msg g : s.msgs) if (g.to == me && g.isread == 0) n[g.type]++;
			return ok("state", n[1] + n[2] + n[3] + n[4] + n[5] > 0 ? 1 : 0, "number_comment", n[1], "number_want", n[2],
					"number_belike", n[3], "number_attention", n[4], "number_notice", n[5]);
		});
		// the stylist's messages (new questions, four dimensions filled in)
		r.put("MessageAction_designerNotice", (q, s) -> {
			int me = q.me().id;
			List<Object> l = new ArrayList<>();
			for (State.StylistMsg g : Home.newest(s.stylistMsgs))
				if (g.to == me)
					l.add(m("id", g.id, "type", g.type, "q_id", g.q_id, "sub_type", g.sub_type, "in_time", g.in_time,
							"content", g.content, "isread", g.isread));
			return ok("messages", l);
		});
	}

	/** a message to me about outfit collocation_id, of the request's type */
	static boolean ofColloc(State.Msg g, int me, Server.Req q) {
		return g.to == me && g.collocation_id == q.i("collocation_id") && g.type == q.i("type");
	}
}
