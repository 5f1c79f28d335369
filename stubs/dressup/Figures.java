// Stands for: the backend's figure (body profile) endpoints — part of the in-memory stand-in
// server dressup.Server. Each user has figures; the one with in_use 1 is current.
package dressup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static dressup.Server.m;
import static dressup.Server.ok;
import static dressup.Server.rc;

class Figures {

	static void register(Map<String, Server.H> r) {
		r.put("FigureAction_findFigureList", (q, s) -> {
			q.me();
			List<Object> l = new ArrayList<>();
			for (State.Figure f : s.figuresOf(q.i("user_id"))) l.add(row(s, f));
			return ok("figure_list", l);
		});
		r.put("FigureAction_deleteFigure", (q, s) -> {
			State.Figure f = own(q, s, q.i("id"));
			if (f == null || f.in_use == 1) return rc("2");
			s.figures.remove(f);
			return ok();
		});
		r.put("FigureAction_checkFigure", (q, s) -> {
			State.Figure f = own(q, s, q.i("id"));
			return ok("flg", f != null && f.complete());
		});
		r.put("FigureAction_switchFigure", (q, s) -> {
			State.Figure f = own(q, s, q.i("id"));
			if (f == null) return rc("2");
			s.makeCurrent(f);
			return ok();
		});
		r.put("FigureAction_addFigureInfo", (q, s) -> {
			State.Figure f = own(q, s, q.i("id"));
			if (f == null) return rc("2");
			f.skin_color = q.i("skin_color");
			f.style = q.p("style");
			f.dissatisfied = q.p("dissatisfied");
			f.figure_type = q.i("figure_type");
			return ok();
		});
		r.put("FigureAction_getFigureType", (q, s) -> ok("type", State.figureType(q.i("bust"), q.i("waist"), q.i("hip"))));
		r.put("FigureAction_getFourDimensionalById", (q, s) -> {
			q.me();
			State.Figure f = s.figure(q.i("id"));
			if (f == null) return rc("2");
			return ok("w_shoulder", f.shoulder_width, "bust", f.bust, "waist", f.waist, "hip", f.hip, "height", f.height, "weight", f.weight);
		});
		// height/weight "0" leave them as they are
		r.put("FigureAction_updateFourDimensional", (q, s) -> {
			State.Figure f = own(q, s, q.i("f_id"));
			if (f == null) return rc("2");
			dims(f, q);
			if (q.i("height") > 0) f.height = q.i("height");
			if (q.i("weight") > 0) f.weight = q.i("weight");
			return ok();
		});
		r.put("FigureAction_getFigureById", (q, s) -> {
			State.Figure f = own(q, s, q.i("id"));
			if (f == null) return rc("2");
			return ok("model_icon", s.url(f.model_icon), "nickname", f.nickname, "gender", f.gender, "age", f.age,
					"height", f.height, "weight", f.weight, "skin_color", f.skin_color, "figure_type", f.figure_type,
					"style", f.style, "dissatisfied", f.dissatisfied, "shoulder_width", f.shoulder_width, "bust", f.bust,
					"waist", f.waist, "hip", f.hip, "face_pic_url", s.url(f.face_pic_url),
					"body_pic_url_one", s.url(f.body_pic_url_one), "body_pic_url_two", s.url(f.body_pic_url_two),
					"body_pic_url_three", s.url(f.body_pic_url_three));
		});
		// no id: add a figure (current if it is the user's first); id: change it; answers its type
		r.put("FigureAction_updateFigureByFid", (q, s) -> {
			State.Figure f;
			if (q.p("id").isEmpty()) {
				f = new State.Figure();
				f.id = s.newId();
				f.user_id = q.me().id;
				f.in_use = s.figuresOf(f.user_id).isEmpty() ? 1 : 0;
				s.figures.add(f);
			} else if ((f = own(q, s, q.i("id"))) == null) return rc("2");
			fill(f, q);
			for (String k : new String[] { "model_icon", "style", "dissatisfied", "face_pic_url", "body_pic_url_one", "body_pic_url_two", "body_pic_url_three" })
				if (q.params.containsKey(k)) State.Figure.class.getField(k).set(f, q.p(k));
			if (q.params.containsKey("skin_color")) f.skin_color = q.i("skin_color");
			return ok("type", State.shapeName(f.figure_type));
		});
		r.put("FigureAction_checkFigurePic", (q, s) -> {
			State.Figure f = own(q, s, q.i("id"));
			return ok("flg", f != null && !f.face_pic_url.isEmpty() && !f.body_pic_url_one.isEmpty());
		});
		r.put("FigureAction_addFigurePic", (q, s) -> {
			State.Figure f = own(q, s, q.i("id"));
			if (f == null) return rc("2");
			f.face_pic_url = q.p("face_pic_url");
			f.body_pic_url_one = q.p("body_pic_url_one");
			f.body_pic_url_two = q.p("body_pic_url_two");
			f.body_pic_url_three = q.p("body_pic_url_three");
			return ok();
		});
		// the current figure: flg = its base info is complete; first = the user's first visit here
		r.put("FigureAction_getFigureByUserIdAndFlg", (q, s) -> {
			State.User u = q.me();
			State.Figure f = s.current(u.id);
			boolean first = !u.stylistVisited;
			u.stylistVisited = true;
			if (f == null) return ok("flg", false, "first", first, "id", 0);
			return ok("flg", f.complete(), "first", first, "id", f.id, "model_icon", s.url(f.model_icon),
					"weight", f.weight, "height", f.height, "nickname", f.nickname, "age", f.age,
					"figure_type", State.shapeName(f.figure_type));
		});
	}

	/** the caller's figure with that id, or null */
	static State.Figure own(Server.Req q, State s, int id) {
		State.Figure f = s.figure(id);
		return f != null && f.user_id == q.me().id ? f : null;
	}

	/** the base params of a figure that the request carries; the type comes from figure_type or else from the girths */
	static void fill(State.Figure f, Server.Req q) {
		if (q.params.containsKey("nickname")) f.nickname = q.p("nickname");
		if (q.params.containsKey("gender")) f.gender = q.i("gender");
		if (q.params.containsKey("age")) f.age = q.i("age");
		if (q.params.containsKey("height")) f.height = q.i("height");
		if (q.params.containsKey("weight")) f.weight = q.i("weight");
		if (q.params.containsKey("shoulder_width")) f.shoulder_width = q.i("shoulder_width");
		if (q.params.containsKey("bust")) f.bust = q.i("bust");
		if (q.params.containsKey("waist")) f.waist = q.i("waist");
		if (q.params.containsKey("hip")) f.hip = q.i("hip");
		f.figure_type = q.i("figure_type") > 0 ? q.i("figure_type") : State.figureType(f.bust, f.waist, f.hip);
	}

	/** the four girths as the stylist pages send them */
	static void dims(State.Figure f, Server.Req q) {
		f.shoulder_width = q.i("w_shoulder");
		f.bust = q.i("bust");
		f.waist = q.i("waist");
		f.hip = q.i("hip");
		if (f.figure_type == 0) f.figure_type = State.figureType(f.bust, f.waist, f.hip);
	}

	static Map<String, Object> row(State s, State.Figure f) {
		return m("id", f.id, "icon", s.url(f.model_icon), "model_icon", s.url(f.model_icon), "nickname", f.nickname,
				"age", f.age, "height", f.height, "weight", f.weight, "shoulder_width", f.shoulder_width, "bust", f.bust,
				"waist", f.waist, "hip", f.hip, "type", State.shapeName(f.figure_type), "figure_type", f.figure_type,
				"in_use", f.in_use, "gender", f.gender);
	}
}
