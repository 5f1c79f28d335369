/*
 * Exercises the settings and about screens against the test server. The first test goes from the
 * us tab into SettingActivity and covers cache size and clearing, the invitation share, the QR
 * code screen, the about screen with its update check and five-page introduction, and log out. Log
 * out finishes home and settings and wipes the stored user id. The second test edits the server's
 * version record so that the update check offers first an optional and then a forced update, and
 * restores the record afterwards.
 */
package com.ralvevel.attired.ui.us;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.nostra13.universalimageloader.utils.StorageUtils;
import com.ralvevel.attired.AppTest;
import com.ralvevel.attired.R;
import com.ralvevel.attired.common.ConnData;
import com.ralvevel.attired.ui.HomeActivity;
import com.ralvevel.attired.ui.login.LoginNewActivity;
import com.ralvevel.attired.util.Prefs;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import cn.sharesdk.onekeyshare.OnekeyShare;
import dressup.Server;
import dressup.State;

public class SettingActivityTest extends AppTest {

	@Test
	public void settingsShareClearCacheQrCodeAboutAndLogOut() throws Exception {
		State.User u = newUser("13912000051", true);
		HomeActivity home = usTab(u.username);
		File cached = new File(StorageUtils.getOwnCacheDirectory(RuntimeEnvironment.getApplication(), "attired/imageloader"), "p.jpg");
		// 51200 bytes is 50 KB, which is shown as 50.00KB; after clearing, the size is shown in MB
		// as 0.0MB.
		Files.write(cached.toPath(), new byte[51200]);
		click(root(home), "设置");
		SettingActivity setting = next(home);
		assertTrue(texts(root(setting)).contains("清除缓存\n50.00KB"));
		click(root(setting), "清除缓存");
		assertTrue(texts(root(setting)).contains("清除缓存\n0.0MB"));
		assertFalse(cached.exists());

		click(root(setting), "邀请好友");
		// Sharing sends nothing here; the share shown last is read back from
		// OnekeyShare.lastShared.
		assertEquals(setting.getString(R.string.shared_content), OnekeyShare.lastShared.text);
		assertEquals("http://www.app-share.example", OnekeyShare.lastShared.url);

		click(root(setting), "二维码");
		assertTrue(texts(root(next(setting))).contains("扫一扫二维码，下载应用"));

		click(root(setting), "关于");
		AboutActivity about = next(setting);
		assertTrue(texts(root(about)).contains("穿搭1.0"));
		click(root(about), "检查更新");
		waitForToast("已是最新版本");
		click(root(about), "功能介绍");
		FunctionIntroductionActivity intro = next(about);
		ViewPager pages = intro.findViewById(R.id.guide_container);
		assertEquals(5, pages.getAdapter().getCount());
		pages.getChildAt(0).performClick();
		assertTrue(intro.isFinishing());

		click(root(setting), "退出当前账号");
		// getNextStartedActivity removes the intent it returns, unlike peekNextStartedActivity.
		assertEquals(LoginNewActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
		assertTrue(home.isFinishing() && setting.isFinishing());
		// Logging out clears the in-memory ConnData.user_id to an empty string and removes the
		// saved preference, which then reads as null.
		assertEquals("", ConnData.user_id);
		assertNull(Prefs.getString2(setting, "user_id"));
	}

	@Test
	public void aboutOffersOptionalAndForcedUpdates() {
		HomeActivity home = logIn("13800000002");
		AboutActivity about = open(AboutActivity.class, new Intent(home, AboutActivity.class));
		State.Version version = Server.state().version;
		// The finally block puts both versions back to 1.0 so that later tests sharing
		// Server.state() find no update.
		try {
			synchronized (Server.state()) {
				// With latest at 1.1 and min still at 1.0, the update is optional: the dialog
				// shows the message with 取消 and 确定, and 确定 opens the download page without
				// finishing the screen.
				version.latest = "1.1";
			}
			click(root(about), "检查更新");
			// The dialog must be the latest one and showing, so an older dialog left open cannot
			// satisfy the wait.
			waitFor(() -> ShadowDialog.getLatestDialog() == about.dialog && about.dialog.isShowing());
			assertTrue(texts(about.dialog.getWindow().getDecorView()).contains(version.msg + "\n取消\n确定"));
			about.dialog.findViewById(R.id.btn_sure).performClick();
			assertEquals("http://www.app-site.example/", shadowOf(about).getNextStartedActivity().getDataString());
			assertFalse(about.isFinishing());

			synchronized (Server.state()) {
				// Raising min to 1.1 makes the update forced: there is no cancel button, and
				// confirming views the page and finishes the about screen.
				version.min = "1.1";
			}
			// The first dialog is kept so the wait can tell that a new dialog was built.
			Dialog optional = about.dialog;
			click(root(about), "检查更新");
			waitFor(() -> about.dialog != optional && about.dialog.isShowing());
			assertTrue(texts(about.dialog.getWindow().getDecorView()).contains("提示\n" + version.msg + "\n确定"));
			about.dialog.findViewById(R.id.btn_sure).performClick();
			assertEquals(Intent.ACTION_VIEW, shadowOf(about).getNextStartedActivity().getAction());
			assertTrue(about.isFinishing());
		} finally {
			synchronized (Server.state()) {
				version.latest = version.min = "1.0";
			}
		}
	}
}
