// Stands for: the state of the app's backend ("dressup"), which can't be had. Held in memory by
// dressup.Server; the seed content comes from seed.json beside this file (same field names).
// Public so tests can read and arrange it; change it only while holding its lock (synchronized).
package dressup;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import net.sourceforge.pinyin4j.PinyinHelper;

public class State {

	public static class User {
		public int id, col_flg; // col_flg 1 = stylist (搭配师)
		public String username, password, nickname, icon, token, v_auth_title = "", signature = "",
				back_image = "", zhifubao = "";
		public List<Integer> follows = new ArrayList<>();
		public boolean stylistVisited; // has entered the stylist tab once (TestActivity intro shown)
		public int quan; // 0元购 coupons held
	}

	public static class Figure {
		public int id, user_id, in_use, gender, age, height, weight, shoulder_width, bust, waist, hip,
				skin_color, figure_type;
		public String nickname = "", model_icon = "", style = "", dissatisfied = "", face_pic_url = "",
				body_pic_url_one = "", body_pic_url_two = "", body_pic_url_three = "";

		/** base info (skin, shape, styles, disliked parts) filled in */
		public boolean complete() {
			return skin_color > 0 && figure_type > 0 && !style.isEmpty() && !dissatisfied.isEmpty();
		}

		public boolean hasDims() {
			return shoulder_width > 0 && bust > 0 && waist > 0 && hip > 0;
		}
	}

	public static class Dress {
		public int id, dress_type; // dress_type 0上衣 1外套 2裤子 3裙子 4鞋子 5包包 6配饰 7头饰 8其他
		public String dress_brand = "", link = "", dress_size = "", numiid = "";
		public float prize;
	}

	public static class Comment {
		public int comment_id, comment_user, to_user;
		public String comment_content, comment_time;
	}

	/** an outfit ("collocation") posted by user_id on the figure figure_id (its model) */
	public static class Colloc {
		public int id, user_id, figure_id;
		public String content = "", time;
		public List<String> pictures = new ArrayList<>();
		public List<Dress> dresses = new ArrayList<>();
		public List<Integer> likes = new ArrayList<>();
		public List<String> like_times = new ArrayList<>();
		public List<Comment> comments = new ArrayList<>();
		public List<Integer> wanted = new ArrayList<>(); // users waiting for its item details (求详情)
	}

	public static class Brand {
		public int id;
		public String brand, first_letter;
	}

	public static class Banner {
		public int id;
		public String picture_link;
	}

	public static class SpecialItem {
		public int collocation_id;
		public String name, content;
		public float pirze;
	}

	public static class Special {
		public int id, pv;
		public String name, content, picture_link, in_time;
		public List<Integer> likes = new ArrayList<>();
		public List<SpecialItem> collocations = new ArrayList<>();
	}

	/** discount-season item; tier 1 = 0折, 2 = 5折, 3 = 9折; buy_link is the Taobao item id */
	public static class Item {
		public int id, tier;
		public float prize;
		public String content, buy_link;
		public List<String> pictures = new ArrayList<>();
	}

	/** the fake Taobao catalogue behind the item searches and the link checks */
	public static class TaoItem {
		public String num_iid, title, pict_url, item_url, cats = "";
		public float price;
	}

	/** user message; type 1 comment, 2 求详情, 3 like, 4 new follower, 5 notice (sub_type 0 outfit, 1 stylist asks four dimensions) */
	public static class Msg {
		public int id, to, from, type, sub_type, collocation_id, f_id, isread;
		public String content = "", in_time;
	}

	/** stylist message (搭配师消息); type = question type */
	public static class StylistMsg {
		public int id, to, type, q_id, sub_type;
		public String content, in_time;
		public boolean isread;
	}

	public static class Question {
		public int id, user_id, figure_id, type, stat = 1; // type 1 with pictures, 2 without; stat 1 open, 2 solved
		public String content = "", label = "", openDate, picture_url_one = "", picture_url_two = "",
				picture_url_three = "";
		public List<Integer> askedBy = new ArrayList<>(); // stylists who asked for the four dimensions
	}

	public static class RecComment {
		public int user_id;
		public String content, comTime;
	}

	/** a stylist's recommendation of a Taobao item; question_id 0 = pushed on the stylist's own */
	public static class Recommend {
		public int id, stylist_id, question_id, type, look_num, c_count;
		public String num_iid, title = "", pic_url = "", r_content = "", r_labels = "", date;
		public int buy_c_v_open = 1; // 1 = its stats show the purchase count
		public List<Integer> users = new ArrayList<>(); // the users it was sent to
		public List<Integer> likes = new ArrayList<>();
		public List<RecComment> comments = new ArrayList<>();
	}

	public static class Order {
		public int collocation_user_id, collocation_id, buy_user_id, doubleEleven_id;
		public String order_id, in_time;
	}

	public static class Version {
		public String latest = "1.0", min = "1.0", msg = "";
	}

	public List<User> users = new ArrayList<>();
	public List<Figure> figures = new ArrayList<>();
	public List<Colloc> collocs = new ArrayList<>();
	public List<Brand> brands = new ArrayList<>();
	public List<Banner> banners = new ArrayList<>();
	public List<Special> specials = new ArrayList<>();
	public List<Item> items = new ArrayList<>();
	public List<TaoItem> taoItems = new ArrayList<>();
	public List<Msg> msgs = new ArrayList<>();
	public List<StylistMsg> stylistMsgs = new ArrayList<>();
	public List<Question> questions = new ArrayList<>();
	public List<Recommend> recommends = new ArrayList<>();
	public List<Order> orders = new ArrayList<>();
	public Version version = new Version();
	/** seed: picture name -> "#rrggbb" (a generated one-colour PNG) or a file path to serve */
	public Map<String, String> placeholders = new LinkedHashMap<>();
	/** every picture served under <base>picture/<name>: placeholders and uploads */
	public transient Map<String, byte[]> pictures = new LinkedHashMap<>();
	public transient String base;
	public int nextId = 1000; // one counter for all new ids, so ids of all kinds never meet

	public int newId() {
		return nextId++;
	}

	/** after the seed is read: makes the placeholder pictures, and index letters the brands lack */
	void seeded() throws IOException {
		for (Brand b : brands) if (b.first_letter == null) b.first_letter = firstLetter(b.brand);
		pictures = new LinkedHashMap<>();
		for (Map.Entry<String, String> e : placeholders.entrySet())
			pictures.put(e.getKey(), e.getValue().startsWith("#")
					? png(Integer.parseInt(e.getValue().substring(1), 16))
					: Files.readAllBytes(Paths.get(e.getValue())));
	}

	/** the picture URL for a stored name; full URLs (and "") pass unchanged */
	public String url(String name) {
		return name == null || name.isEmpty() || name.startsWith("http") ? (name == null ? "" : name)
				: base + "picture/" + name;
	}

	public static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	public User user(int id) {
		for (User u : users) if (u.id == id) return u;
		return null;
	}

	public User userByName(String username) {
		for (User u : users) if (u.username.equals(username)) return u;
		return null;
	}

	public Figure figure(int id) {
		for (Figure f : figures) if (f.id == id) return f;
		return null;
	}

	/** the user's figure in use (the current one), or null */
	public Figure current(int userId) {
		for (Figure f : figures) if (f.user_id == userId && f.in_use == 1) return f;
		return null;
	}

	/** makes f its user's current figure */
	public void makeCurrent(Figure f) {
		for (Figure o : figuresOf(f.user_id)) o.in_use = 0;
		f.in_use = 1;
	}

	public List<Figure> figuresOf(int userId) {
		List<Figure> l = new ArrayList<>();
		for (Figure f : figures) if (f.user_id == userId) l.add(f);
		return l;
	}

	public Colloc colloc(int id) {
		for (Colloc c : collocs) if (c.id == id) return c;
		return null;
	}

	public Question question(int id) {
		for (Question q : questions) if (q.id == id) return q;
		return null;
	}

	public Recommend recommend(int id) {
		for (Recommend r : recommends) if (r.id == id) return r;
		return null;
	}

	public List<User> fans(int userId) {
		List<User> l = new ArrayList<>();
		for (User u : users) if (u.follows.contains(userId)) l.add(u);
		return l;
	}

	public List<Colloc> collocsOf(int userId) {
		List<Colloc> l = new ArrayList<>();
		for (Colloc c : collocs) if (c.user_id == userId) l.add(c);
		return l;
	}

	public String pic(Colloc c) {
		return c.pictures.isEmpty() ? "" : url(c.pictures.get(0));
	}

	/** 元 earned per order placed through a user's outfit or recommendation */
	public static final int PER_ORDER = 5;

	/** money earned: PER_ORDER for each order placed through the user's outfit or recommendation */
	public float income(int userId, int collocationId) {
		float m = 0;
		for (Order o : orders)
			if (o.collocation_user_id == userId && (collocationId == 0 || o.collocation_id == collocationId)) m += PER_ORDER;
		return m;
	}

	public Msg message(int to, int from, int type, int collocationId, String content) {
		Msg m = new Msg();
		m.id = newId();
		m.to = to;
		m.from = from;
		m.type = type;
		m.collocation_id = collocationId;
		m.content = content;
		m.in_time = now();
		msgs.add(m);
		return m;
	}

	public void stylistMessage(int to, Question q, int subType, String content) {
		StylistMsg m = new StylistMsg();
		m.id = newId();
		m.to = to;
		m.type = q.type;
		m.q_id = q.id;
		m.sub_type = subType;
		m.content = content;
		m.in_time = now();
		stylistMsgs.add(m);
	}

	// ---- rules ----

	public static final String[] SHAPES = { "", "沙漏型", "直筒型", "正三角", "倒三角", "苹果型" };

	public static String shapeName(int type) {
		return type > 0 && type < SHAPES.length ? SHAPES[type] : "";
	}

	/**
	 * Figure type from the girths (cm); 0 when one is missing. Shoulder, height and weight don't
	 * count. Rule: waist not smaller than bust and hip → 5 苹果型 (O); hip ≥ bust + 5 → 3 正三角 (A);
	 * bust ≥ hip + 5 → 4 倒三角 (Y); else bust and hip both ≥ waist + 18 → 1 沙漏型 (X); else 2 直筒型 (H).
	 */
	public static int figureType(int bust, int waist, int hip) {
		if (bust <= 0 || waist <= 0 || hip <= 0) return 0;
		if (waist >= bust && waist >= hip) return 5;
		if (hip - bust >= 5) return 3;
		if (bust - hip >= 5) return 4;
		return bust - waist >= 18 && hip - waist >= 18 ? 1 : 2;
	}

	/**
	 * How well an outfit's model figure fits a viewer's figure, 0–100: 100 less 2 per cm of height
	 * and 2 per kg of weight apart, less 10 when both have a type and the types differ.
	 */
	public static int similarity(Figure viewer, Figure model) {
		if (viewer == null || model == null) return 0;
		int s = 100 - 2 * Math.abs(viewer.height - model.height) - 2 * Math.abs(viewer.weight - model.weight);
		if (viewer.figure_type > 0 && model.figure_type > 0 && viewer.figure_type != model.figure_type) s -= 10;
		return Math.max(0, Math.min(100, s));
	}

	/** brand index letter: A–Z from a Latin letter or the pinyin initial of a hanzi, else "#" */
	public static String firstLetter(String name) {
		if (name == null || name.isEmpty()) return "#";
		char c = Character.toUpperCase(name.charAt(0));
		if (c >= 'A' && c <= 'Z') return "" + c;
		String[] py = PinyinHelper.toHanyuPinyinStringArray(name.charAt(0));
		return py == null || py.length == 0 ? "#" : py[0].substring(0, 1).toUpperCase();
	}

	private static final Pattern TAOBAO_ID = Pattern.compile("(taobao|tmall)\\.com/.*[?&]id=(\\d+)");

	/** the item id of a Taobao/Tmall item link, or null */
	public static String taobaoId(String link) {
		Matcher m = TAOBAO_ID.matcher(link == null ? "" : link);
		return m.find() ? m.group(2) : null;
	}

	public TaoItem taoItem(String numIid) {
		for (TaoItem t : taoItems) if (t.num_iid.equals(numIid)) return t;
		return null;
	}

	/** page pageNo (from 1) of size of the catalogue items whose title holds words, of category cats (items without one, or cats "" or "0", fit all) */
	public List<TaoItem> taoSearch(String words, String cats, int pageNo, int size) {
		List<TaoItem> l = new ArrayList<>();
		for (TaoItem t : taoItems)
			if (t.title.contains(words.trim()) && (t.cats.isEmpty() || cats.isEmpty() || cats.equals("0") || t.cats.equals(cats))) l.add(t);
		int from = Math.min(l.size(), size * Math.max(0, pageNo - 1));
		return l.subList(from, Math.min(l.size(), from + size));
	}

	/** comma-joined code lists share a code (an empty wanted list matches anything) */
	public static boolean overlap(String wanted, String have) {
		if (wanted == null || wanted.isEmpty()) return true;
		Set<String> h = new HashSet<>(Arrays.asList((have == null ? "" : have).split(",")));
		for (String w : wanted.split(",")) if (h.contains(w.trim())) return true;
		return false;
	}

	/** a one-colour 8×8 PNG */
	static byte[] png(int rgb) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		DataOutputStream d = new DataOutputStream(out);
		d.write(new byte[] { (byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n' });
		chunk(d, "IHDR", new byte[] { 0, 0, 0, 8, 0, 0, 0, 8, 8, 2, 0, 0, 0 });
		byte[] raw = new byte[8 * 25];
		for (int i = 0; i < raw.length; i++)
			raw[i] = i % 25 == 0 ? 0 : (byte) (rgb >> (16 - 8 * ((i % 25 - 1) % 3)));
		Deflater z = new Deflater();
		z.setInput(raw);
		z.finish();
		byte[] buf = new byte[512];
		chunk(d, "IDAT", Arrays.copyOf(buf, z.deflate(buf)));
		chunk(d, "IEND", new byte[0]);
		return out.toByteArray();
	}

	private static void chunk(DataOutputStream d, String type, byte[] data) throws IOException {
		d.writeInt(data.length);
		byte[] t = type.getBytes("US-ASCII");
		d.write(t);
		d.write(data);
		CRC32 crc = new CRC32();
		crc.update(t);
		crc.update(data);
		d.writeInt((int) crc.getValue());
	}
}
