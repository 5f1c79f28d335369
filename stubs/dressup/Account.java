// Stands for: the backend's account endpoints (login, registration, password, first figure,
// version check) — part of the in-memory stand-in server dressup.Server.
package dressup;

import java.util.Map;
import java.util.UUID;

import static dressup.Server.ok;
import static dressup.Server.rc;

class Account {

	static void register(Map<String, Server.H> r) {
		// rc 2 logged in; 1 first login (no figure yet); 3 wrong password; 4 not registered
		r.put("RegisterAndLoginAction_loginByPhone", (q, s) -> {
			State.User u = s.userByName(q.p("username"));
			if (u == null) return rc("4");
			if (!u.password.equals(q.p("password"))) return rc("3");
			return login(s, u);
		});
		// third-party sign-in (password "") or phone registration (password set). New user → rc 1;
		// a known third-party user logs in (2, or 1 without a figure); a taken phone → rc 3
		r.put("RegisterAndLoginAction_ThirdPartyLogin", (q, s) -> {
			State.User u = s.userByName(q.p("username"));
			if (u != null) return q.p("password").isEmpty() ? login(s, u) : rc("3");
			u = new State.User();
			u.id = s.newId();
			u.username = q.p("username");
			u.password = q.p("password");
			u.nickname = q.p("nickname");
			u.icon = q.p("user_icon");
			s.users.add(u);
			return login(s, u);
		});
		r.put("RegisterAndLoginAction_isRegisted", (q, s) -> ok("flg", s.userByName(q.p("username")) == null ? 0 : 1));
		r.put("UserAction_updatePwd", (q, s) -> {
			State.User u = s.userByName(q.p("username"));
			if (u == null) return rc("4");
			u.password = q.p("password");
			return ok();
		});
		// the first figure, made current; its type (shape name) when all four girths are given
		r.put("FigureAction_addFigure", (q, s) -> {
			q.me();
			State.Figure f = new State.Figure();
			f.id = s.newId();
			f.user_id = q.i("user_id");
			Figures.fill(f, q);
			f.model_icon = q.p("model_icon");
			s.makeCurrent(f);
			s.figures.add(f);
			return ok("type", State.shapeName(f.figure_type));
		});
		// flg 3 = forced update (version below min), 2 = optional (below latest), 1 = up to date
		Server.H version = (q, s) -> {
			String v = q.header("version");
			int flg = compare(v, s.version.min) < 0 ? 3 : compare(v, s.version.latest) < 0 ? 2 : 1;
			return ok("flg", flg, "msg", s.version.msg);
		};
		r.put("VersionAction_checkVersion", version);
		r.put("VersionAction_getVersion", version);
	}

	/** the login reply; code 2 when the user has a figure, else 1 (go and make one) */
	static Map<String, Object> login(State s, State.User u) {
		u.token = UUID.randomUUID().toString();
		return rc(s.figuresOf(u.id).isEmpty() ? "1" : "2", "user_id", u.id, "nickname", u.nickname,
				"user_icon", s.url(u.icon), "token", u.token, "col_flg", u.col_flg);
	}

	/** compares dotted version names number by number */
	static int compare(String a, String b) {
		String[] x = a.split("\\."), y = b.split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			int d = num(i < x.length ? x[i] : "0") - num(i < y.length ? y[i] : "0");
			if (d != 0) return d;
		}
		return 0;
	}

	private static int num(String s) {
		try {
			return Integer.parseInt(s.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
