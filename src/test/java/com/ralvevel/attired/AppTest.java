package com.ralvevel.attired;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.file.Paths;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import com.ralvevel.attired.common.Constant;
import com.ralvevel.attired.ui.HomeActivity;
import com.ralvevel.attired.ui.login.LoginNewActivity;

import dressup.Server;
import dressup.State;

import static java.nio.file.StandardOpenOption.CREATE;
import static java.nio.file.StandardOpenOption.WRITE;
import static org.robolectric.Shadows.shadowOf;

/** Base of the app's tests: one stub server per test JVM, the app's server setting written before its classes load. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	@Before
	public void startServer() throws Exception {
		if (Server.state() != null) return;
		Server.start(0);
		File setting = new File("/sdcard/attired/test.txt");
		setting.getParentFile().mkdirs();
		// test JVMs running side by side each write their own server into the one setting file
		try (FileChannel lock = FileChannel.open(Paths.get("/tmp/attired-setting.lock"), CREATE, WRITE);
			 FileLock held = lock.lock()) {
			Files.write(setting.toPath(), Server.config().getBytes(StandardCharsets.UTF_8));
			Class.forName(Constant.class.getName()); // the app reads its setting now
		}
	}

	/** runs the main looper until the condition holds (the server's reply has arrived), at most 10 s */
	public static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) return;
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
		fail("timed out");
	}

	public static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** waits for a toast with this text */
	public static void waitForToast(String text) {
		waitFor(() -> text.equals(toast()));
	}

	public static <T extends Activity> T open(Class<T> cls, Intent intent) {
		ActivityController<T> c = Robolectric.buildActivity(cls, intent);
		return c.setup().get();
	}

	/** the activity that {@code from} started last, opened */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T next(Activity from) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		if (intent == null) fail("no activity started");
		try {
			return open((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
		} catch (ClassNotFoundException e) {
			throw new RuntimeException(e);
		}
	}

	/** next(from) once from has started an activity (the reply that starts it has arrived) */
	public static <T extends Activity> T waitForNext(Activity from) {
		waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
		return next(from);
	}

	/** logs in through the login screen with the seed's password and opens the screen it goes to (home) */
	public static <T extends Activity> T logIn(String phone) {
		LoginNewActivity login = open(LoginNewActivity.class, null);
		((TextView) login.findViewById(R.id.et_account)).setText(phone);
		((TextView) login.findViewById(R.id.et_pwd)).setText("123456");
		while (shadowOf(login).getNextStartedActivity() != null) ; // what the test's earlier screens started
		login.findViewById(R.id.btn_login).performClick();
		return waitForNext(login);
	}

	/** logs in and opens the 我的 tab once its page has loaded */
	public static HomeActivity usTab(String phone) {
		HomeActivity home = logIn(phone);
		home.findViewById(R.id.bottom_us).performClick();
		waitFor(() -> home.findViewById(R.id.tv_name) != null && ((TextView) home.findViewById(R.id.tv_name)).length() > 0);
		return home;
	}

	/** logs in a user whose current figure is complete; returns the stylist tab */
	public static HomeActivity stylistTab(String phone) {
		HomeActivity home = logIn(phone);
		home.findViewById(R.id.bottom_shop).performClick();
		waitFor(() -> home.findViewById(R.id.select_listView) != null);
		return home;
	}

	/** in the photo popup, 从相册中选取: the album gives back the photo, the crop screen writes its output */
	public static void fromAlbum(Activity a, File photo) throws IOException {
		findText(popup(), "从相册中选取").performClick();
		Intent pick = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
		Intent crop = shadowOf(a).getNextStartedActivity();
		Pictures.write(new File(((Uri) crop.getParcelableExtra("output")).getPath()));
		shadowOf(a).receiveResult(crop, Activity.RESULT_OK, null);
	}

	/** a new account on the server (password 123456), with a figure in use when asked */
	public static State.User newUser(String phone, boolean withFigure) {
		State s = Server.state();
		synchronized (s) {
			State.User u = new State.User();
			u.id = s.newId();
			u.username = phone;
			u.password = "123456";
			u.nickname = "用户" + phone.substring(7);
			s.users.add(u);
			if (withFigure) {
				State.Figure f = new State.Figure();
				f.id = s.newId();
				f.user_id = u.id;
				f.in_use = 1;
				s.figures.add(f);
			}
			return u;
		}
	}

	/** a figure for userWith; complete = its style profile (skin, shape, styles, disliked parts) is filled */
	public static State.Figure figure(String nickname, int height, int weight, boolean complete) {
		State.Figure f = new State.Figure();
		f.nickname = nickname;
		f.gender = 2;
		f.age = 24;
		f.height = height;
		f.weight = weight;
		if (complete) {
			f.skin_color = 1;
			f.figure_type = 3;
			f.style = "1";
			f.dissatisfied = "6";
		}
		return f;
	}

	private static int phones = 0;

	/** a new user on the server (password 123456) owning these figures, the first one current; returns its phone */
	public static String userWith(State.Figure... figures) {
		String phone = String.format("1370009%04d", ++phones);
		State.User u = newUser(phone, false);
		State s = Server.state();
		synchronized (s) {
			for (State.Figure f : figures) {
				f.id = s.newId();
				f.user_id = u.id;
				f.in_use = f == figures[0] ? 1 : 0;
				s.figures.add(f);
			}
		}
		return phone;
	}

	/** a new user whose current figure is complete; returns its phone */
	public static String newPhone() {
		return userWith(figure("我的身材", 165, 52, true));
	}

	/** a question this user asked (type 1 with a picture, 2 without) on the current figure */
	public static State.Question question(String phone, int type, String content, String label, String picture) {
		State s = Server.state();
		synchronized (s) {
			State.Question q = new State.Question();
			q.id = s.newId();
			q.user_id = s.userByName(phone).id;
			q.figure_id = s.current(q.user_id).id;
			q.type = type;
			q.content = content;
			q.label = label;
			q.picture_url_one = picture;
			q.openDate = State.now();
			s.questions.add(q);
			return q;
		}
	}

	/** a new outfit of user on figure, with one dress of that type and brand */
	public static State.Colloc outfit(State.User user, int figure, int dressType, String brand, String content) {
		State s = Server.state();
		synchronized (s) {
			State.Colloc c = new State.Colloc();
			c.id = s.newId();
			c.user_id = user.id;
			c.figure_id = figure;
			c.content = content;
			c.time = State.now();
			c.pictures.add("c101a.png");
			State.Dress d = new State.Dress();
			d.id = s.newId();
			d.dress_type = dressType;
			d.dress_brand = brand;
			c.dresses.add(d);
			s.collocs.add(c);
			return c;
		}
	}

	/** the server keeps the picture of this URL */
	public static boolean stored(String url) {
		return Server.state().pictures.containsKey(url.substring(url.lastIndexOf('/') + 1));
	}

	/** what another user's app sends: the action with these keys and values, as that user; returns the reply */
	public static String post(int user, String action, String... kv) throws IOException {
		StringBuilder body = new StringBuilder();
		for (int i = 0; i < kv.length; i += 2)
			body.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], StandardCharsets.UTF_8));
		HttpURLConnection c = (HttpURLConnection) new URL(Server.base() + action + ".action").openConnection();
		c.setDoOutput(true);
		c.setRequestProperty("user", user + "");
		try (OutputStream o = c.getOutputStream()) {
			o.write(body.toString().getBytes(StandardCharsets.UTF_8));
		}
		assertEquals(200, c.getResponseCode());
		return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
	}

	/** clicks the visible view showing exactly this text: the view itself, its nearest ancestor that takes clicks, or its row in a list */
	public static void click(View root, String text) {
		View v = findText(root, text);
		if (v == null) fail("no view shows " + text);
		for (; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
			if (v.getParent() instanceof android.widget.AdapterView) {
				android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) v.getParent();
				int position = list.getPositionForView(v);
				list.performItemClick(v, position, list.getItemIdAtPosition(position));
				return;
			}
			if (v.hasOnClickListeners()) {
				v.performClick();
				return;
			}
		}
		fail(text + " takes no click");
	}

	/** the body registration's pages filled in: a woman of 25, 165cm, 50kg, shoulder 90, waist 65, hip 90, bust 88; returns its next button */
	public static TextView bodyPages(Activity reg) {
		reg.findViewById(R.id.iv_woman).performClick();
		reg.findViewById(R.id.btn_next).performClick();
		slide(reg, R.id.ll_choose_second, 25, 95, 30);
		reg.findViewById(R.id.btn_next).performClick();
		slide(reg, R.id.ll_choose_third, 40, 15, 40, 38);
		return reg.findViewById(R.id.btn_next);
	}

	/** moves the page's seek bars, row by row, to these places */
	private static void slide(Activity a, int page, int... progress) {
		int[] rows = { R.id.ll_choose1, R.id.ll_choose2, R.id.ll_choose3, R.id.ll_choose4 };
		for (int i = 0; i < progress.length; i++)
			((SeekBar) a.findViewById(page).findViewById(rows[i]).findViewById(R.id.sb_choose)).setProgress(progress[i]);
	}

	/** types the text into the screen's field */
	public static void type(Activity a, int id, String text) {
		((TextView) a.findViewById(id)).setText(text);
	}

	/** the content of the popup window shown last */
	public static View popup() {
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
	}

	/** the activity's window, all the views it shows */
	public static View root(Activity a) {
		return a.getWindow().getDecorView();
	}

	/** the visible view showing exactly this text, or null */
	public static View findText(View v, String text) {
		if (v.getVisibility() != View.VISIBLE) return null;
		if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View f = findText(((ViewGroup) v).getChildAt(i), text);
				if (f != null) return f;
			}
		return null;
	}

	/** texts(v) once the main looper's clock has moved on a frame: rows a reply brings to a list are laid out only then */
	public static String laidOut(View v) {
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
		return texts(v);
	}

	/** every text the view tree shows, one per line */
	public static String texts(View v) {
		StringBuilder b = new StringBuilder();
		collect(v, b);
		return b.toString();
	}

	private static void collect(View v, StringBuilder b) {
		if (v.getVisibility() != View.VISIBLE) return;
		if (v instanceof TextView) {
			TextView t = (TextView) v;
			CharSequence s = t.getText().length() > 0 ? t.getText() : t.getHint();
			if (s != null && s.length() > 0) b.append(s).append('\n');
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), b);
		}
	}
}
