package com.ralvevel.attired;

import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.file.Paths;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import com.ralvevel.attired.common.Constant;
import com.ralvevel.attired.ui.login.LoginNewActivity;

import dressup.Server;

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

	/** logs in through the login screen with the seed's password and opens the screen it goes to (home) */
	public static <T extends Activity> T logIn(String phone) {
		LoginNewActivity login = open(LoginNewActivity.class, null);
		((TextView) login.findViewById(R.id.et_account)).setText(phone);
		((TextView) login.findViewById(R.id.et_pwd)).setText("123456");
		while (shadowOf(login).getNextStartedActivity() != null) ; // what the test's earlier screens started
		login.findViewById(R.id.btn_login).performClick();
		waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
		return next(login);
	}

	/** a new account on the server (password 123456), with a figure in use when asked */
	public static dressup.State.User newUser(String phone, boolean withFigure) {
		dressup.State s = Server.state();
		synchronized (s) {
			dressup.State.User u = new dressup.State.User();
			u.id = s.newId();
			u.username = phone;
			u.password = "123456";
			u.nickname = "用户" + phone.substring(7);
			s.users.add(u);
			if (withFigure) {
				dressup.State.Figure f = new dressup.State.Figure();
				f.id = s.newId();
				f.user_id = u.id;
				f.in_use = 1;
				s.figures.add(f);
			}
			return u;
		}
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

	private static View findText(View v, String text) {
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
