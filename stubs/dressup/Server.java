// Stands for: the app's backend ("dressup"), which can't be had. A small in-memory HTTP server on
// 127.0.0.1 answering POST /dressup/<Action>_<method>[.action] (form body, query string or
// multipart as util/UploadRunnable sends it) from its State, seeded from seed.json beside this file,
// and serving stored pictures under GET /dressup/picture/<name> (and col_picture/<name>). The caller is known by the `user`
// header (or `token`); a call that needs a user and has none is answered with the body 0.
// Run: java -cp <classes>:gson.jar:pinyin4j.jar dressup.Server [port, default 8080] [seed, default stubs/dressup/seed.json]
package dressup;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class Server {

	/** an endpoint: reads the request, changes the state, returns a reply (a String is sent as is, anything else as JSON) */
	public interface H {
		Object handle(Req q, State s) throws Exception;
	}

	/** thrown by Req.me() when the call has no known user: answered with 0 */
	static class NoUser extends RuntimeException {
	}

	/** one request: its params (query, form or multipart text parts), uploaded files and headers */
	public static class Req {
		public final Map<String, String> params = new HashMap<>();
		public final List<byte[]> files = new ArrayList<>();
		final Map<String, String> headers = new HashMap<>();
		final State s;

		Req(State s) {
			this.s = s;
		}

		public String p(String key) {
			String v = params.get(key);
			return v == null ? "" : v;
		}

		/** an int param; "", "null" and bad numbers give 0, decimals are rounded */
		public int i(String key) {
			try {
				return (int) Math.round(Double.parseDouble(p(key).trim()));
			} catch (NumberFormatException e) {
				return 0;
			}
		}

		public String header(String name) {
			String v = headers.get(name.toLowerCase());
			return v == null ? "" : v;
		}

		/** the caller, from the user header or else the token header; none → the call is answered 0 */
		public State.User me() {
			try {
				State.User u = s.user(Integer.parseInt(header("user")));
				if (u != null) return u;
			} catch (NumberFormatException e) {
				// no user header: try the token
			}
			for (State.User u : s.users)
				if (u.token != null && !header("token").isEmpty() && u.token.equals(header("token"))) return u;
			throw new NoUser();
		}

		/** the viewer: the user local_user_id if given, else the caller (none → the call is answered 0) */
		public State.User viewer() {
			State.User me = me(), u = s.user(i("local_user_id"));
			return u != null ? u : me;
		}
	}

	// ---- the route table: every area file adds its endpoints here ----
	static final Map<String, H> ROUTES = new HashMap<>();
	static {
		Account.register(ROUTES);
		Home.register(ROUTES);
		Details.register(ROUTES);
		Figures.register(ROUTES);
		Us.register(ROUTES);
		Messages.register(ROUTES);
		Stylist.register(ROUTES);
	}

	static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
	private static HttpServer http;
	private static State state;

	/** starts on 127.0.0.1 (port 0 = any free one) with the seed beside this file; returns the port */
	public static int start(int port) throws IOException {
		return start(port, System.getProperty("dressup.seed", "stubs/dressup/seed.json"));
	}

	public static synchronized int start(int port, String seedPath) throws IOException {
		try (Reader r = Files.newBufferedReader(Paths.get(seedPath), StandardCharsets.UTF_8)) {
			state = GSON.fromJson(r, State.class);
		}
		state.seeded();
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		http.createContext("/dressup/", Server::exchange);
		http.setExecutor(Executors.newCachedThreadPool());
		http.start();
		state.base = base();
		return port();
	}

	public static int port() {
		return http.getAddress().getPort();
	}

	/** http://127.0.0.1:PORT/dressup/ — the ip, ip_picture and ip_account of the app's setting */
	public static String base() {
		return "http://127.0.0.1:" + port() + "/dressup/";
	}

	/** the JSON of /sdcard/attired/test.txt pointing the app at this server */
	public static String config() {
		return "{\"ip\":\"" + base() + "\",\"ip_picture\":\"" + base() + "\",\"ip_account\":\"" + base() + "\"}";
	}

	/** the live state; read or change it inside synchronized (Server.state()) */
	public static State state() {
		return state;
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
		if (args.length > 1) start(port, args[1]);
		else start(port);
		System.out.println("dressup server on " + base() + "\napp setting (/sdcard/attired/test.txt): " + config());
	}

	// ---- HTTP ----

	private static void exchange(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath().substring("/dressup/".length());
		byte[] body = ex.getRequestBody().readAllBytes();
		int status = 200;
		String type = "application/json;charset=UTF-8";
		byte[] out;
		try {
			if (path.startsWith("picture/") || path.startsWith("col_picture/")) {
				synchronized (state) {
					out = state.pictures.get(path.substring(path.indexOf('/') + 1));
				}
				if (out == null) {
					status = 404;
					out = new byte[0];
				} else {
					type = png(out) ? "image/png" : "image/jpeg";
				}
			} else {
				H h = ROUTES.get(path.endsWith(".action") ? path.substring(0, path.length() - 7) : path);
				if (h == null) {
					status = 404;
					out = ("no such action: " + path).getBytes(StandardCharsets.UTF_8);
				} else {
					Req q = new Req(state);
					ex.getRequestHeaders().forEach((k, v) -> q.headers.put(k.toLowerCase(), v.get(0)));
					form(q, ex.getRequestURI().getRawQuery());
					String ct = ex.getRequestHeaders().getFirst("Content-Type");
					if (ct != null && ct.contains("multipart/form-data")) multipart(q, body, ct);
					else form(q, new String(body, StandardCharsets.UTF_8));
					Object reply;
					synchronized (state) {
						try {
							reply = h.handle(q, state);
						} catch (NoUser e) {
							reply = "0";
						}
					}
					out = (reply instanceof String ? (String) reply : GSON.toJson(reply)).getBytes(StandardCharsets.UTF_8);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			status = 500;
			out = ("server error: " + e).getBytes(StandardCharsets.UTF_8);
		}
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(out);
		}
	}

	private static void form(Req q, String s) {
		if (s == null || s.isEmpty()) return;
		for (String kv : s.split("&")) {
			int eq = kv.indexOf('=');
			if (eq > 0)
				q.params.put(URLDecoder.decode(kv.substring(0, eq), StandardCharsets.UTF_8),
						URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
		}
	}

	/** parts named image are files; other parts are UTF-8 text */
	private static void multipart(Req q, byte[] body, String contentType) {
		byte[] delim = ("--" + contentType.substring(contentType.indexOf("boundary=") + 9).trim()).getBytes(StandardCharsets.ISO_8859_1);
		int at = indexOf(body, delim, 0);
		while (at >= 0) {
			int start = at + delim.length;
			if (start + 2 > body.length || body[start] == '-') break; // closing delimiter
			int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
			int next = indexOf(body, delim, headEnd);
			if (headEnd < 0 || next < 0) break;
			String head = new String(body, start, headEnd - start, StandardCharsets.ISO_8859_1);
			byte[] data = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2)); // less the CRLF before the delimiter
			int n = head.indexOf("name=\"");
			String name = n < 0 ? "" : head.substring(n + 6, head.indexOf('"', n + 6));
			if (head.contains("filename=")) q.files.add(data);
			else q.params.put(name, new String(data, StandardCharsets.UTF_8));
			at = next;
		}
	}

	private static int indexOf(byte[] a, byte[] b, int from) {
		outer: for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
			for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
			return i;
		}
		return -1;
	}

	// ---- reply helpers ----

	/** {"return_code": code, k1: v1, ...} */
	public static Map<String, Object> rc(String code, Object... kv) {
		Map<String, Object> m = m("return_code", code);
		m.putAll(m(kv));
		return m;
	}

	public static Map<String, Object> ok(Object... kv) {
		return rc("1", kv);
	}

	/** a JSON object without return_code, for list rows */
	public static Map<String, Object> m(Object... kv) {
		Map<String, Object> m = new LinkedHashMap<>();
		for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
		return m;
	}

	/** stores uploaded picture bytes; returns the stored name */
	static String store(State s, byte[] data) {
		String name = "up" + s.newId() + (png(data) ? ".png" : ".jpg");
		s.pictures.put(name, data);
		return name;
	}

	/** picture bytes that are a PNG (else taken as JPEG) */
	static boolean png(byte[] data) {
		return data.length > 1 && data[1] == 'P';
	}

	/** the page of items with id below start_id when type is 1 (load more), else the first page; list is newest first */
	static <T> List<T> page(List<T> newestFirst, java.util.function.ToIntFunction<T> id, Req q) {
		List<T> l = new ArrayList<>();
		int start = q.i("start_id"), size = q.i("size") > 0 ? q.i("size") : 20;
		for (T t : newestFirst)
			if (l.size() < size && (q.i("type") != 1 || start <= 0 || id.applyAsInt(t) < start)) l.add(t);
		return l;
	}

	/** the slice start..start+lenth */
	static <T> List<T> slice(List<T> l, Req q) {
		int from = Math.min(l.size(), Math.max(0, q.i("start")));
		return new ArrayList<>(l.subList(from, Math.min(l.size(), from + (q.i("lenth") > 0 ? q.i("lenth") : 10))));
	}

}
