/*
 * Settings page. onCreate sets up the title bar, wires five clickable views and shows the size of
 * the image loader's cache directory. onClick dispatches on view id: quit logs out and returns to
 * login, clear cache deletes that directory, two entries open the QR code and about pages, and the
 * request entry opens a OnekeyShare share.
 */
package com.ralvevel.attired.ui.us;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.OnekeyShareTheme;

import com.ralvevel.attired.R;
import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.common.BaseActivity;
import com.ralvevel.attired.common.ConnData;
import com.ralvevel.attired.util.FileUtils;
import com.ralvevel.attired.util.Prefs;
import com.ralvevel.attired.views.TextView;
import com.ralvevel.attired.views.TitleBarView;

import java.io.File;

/**
 * 设置页面
 * 
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {
	private TextView quitButton;
	private RelativeLayout clearCacheLayout;
	private TextView cacheSizeText;
	private TextView qrCodeText;
	private TextView requestText;
	private TextView aboutText;

	/**
	 * Resolved once in initViews; both the size label and clearCache use this same directory.
	 */
	private File cacheDir;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		initTitleBar();
		initViews();
	}

	private void initViews() {
		quitButton = (TextView) findViewById(R.id.tv_quit);
		clearCacheLayout = (RelativeLayout) findViewById(R.id.rl_clear_cache);
		cacheSizeText = (TextView) findViewById(R.id.tv_cache_size);
		qrCodeText = (TextView) findViewById(R.id.tv_qr_code);
		requestText = (TextView) findViewById(R.id.tv_request);
		aboutText = (TextView) findViewById(R.id.tv_about);

		quitButton.setOnClickListener(this);
		clearCacheLayout.setOnClickListener(this);
		qrCodeText.setOnClickListener(this);
		requestText.setOnClickListener(this);
		aboutText.setOnClickListener(this);
		
		cacheDir = com.nostra13.universalimageloader.utils.StorageUtils.getOwnCacheDirectory(
				getApplicationContext(), "attired/imageloader");
		// The byte count divided by 1024 gives KB, shown as KB below 100 and as MB otherwise:
		// 51200 bytes shows "50.00KB", while 102400 bytes gives exactly 100.0, fails the test and
		// shows "0.10MB".
		if (FileUtils.getDirectorySize(cacheDir) / 1024.0 < 100.0) {
			cacheSizeText.setText(String.format("%.2f", FileUtils
					.getDirectorySize(cacheDir) / 1024.0)
					+ "KB");
		} else {
			cacheSizeText.setText(String.format("%.2f", FileUtils
					.getDirectorySize(cacheDir) / 1024.0 / 1024.0)
					+ "MB");
		}
	}

	/**
	 * 初始化标题栏
	 */
	private void initTitleBar() {
		TitleBarView titleBarView = (TitleBarView) findViewById(R.id.titleBarView);
		titleBarView.setLeftBarType(2);
		titleBarView.setRightBarType(0);
		titleBarView.setTitle("设置");
		titleBarView.setOnTitleBarClickListener(new SettingTitleBarListener(
				this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_quit:
			clear();
			break;
		case R.id.rl_clear_cache:
			clearCache();
			break;
		case R.id.tv_qr_code:
			skipToQRCode();
			break;
		case R.id.tv_request:
			share(true, null, false);
			break;
		case R.id.tv_about:
			skipToAbout();
			break;
		default:
			break;
		}
	}

	/**
	 * 退出当前账号
	 */
	private void clear() {
		// In-memory data is cleared before the stored prefs, and only then does the app return to
		// the login screen.
		ConnData.clear();
		Prefs.clearPrefs(mContext);
		ActivityJump.BackToLogin(mContext);
	}

	/**
	 * 清除缓存
	 */
	private void clearCache() {
		FileUtils.deleteRecursively(mContext, cacheDir, true);
		// The label is set straight to "0.0MB" without measuring the directory again.
		cacheSizeText.setText("0.0MB");
	}

	/**
	 * 跳转到二维码页面
	 */
	private void skipToQRCode() {
		ActivityJump.NormalJump(mContext, QRCodeActivity.class);
	}

	/**
	 * 分享
	 */
	private void share(boolean silentShare, String platform, boolean dialogMode) {
		OnekeyShare oks = new OnekeyShare();
		// Text and title come from string resources; onClick calls this with silent true and no
		// platform, so both setPlatform branches are skipped.
		oks.setText(getResources().getString(R.string.shared_content));
		oks.setTitle(getResources().getString(R.string.app_name));
		oks.setUrl("http://www.app-share.example");
		oks.setTitleUrl("http://www.app-share.example");
		oks.setImageUrl("http://www.app-share.example/logo.png");
		oks.setSilent(silentShare);
		oks.setTheme(OnekeyShareTheme.CLASSIC);
		if (platform != null) {
			oks.setPlatform(platform);
		}
		oks.setDialogMode();
		oks.disableSSOWhenAuthorize();

		if (platform != null) {
			oks.setPlatform(platform);
		}
		oks.show(mContext);
	}

	/**
	 * 跳转到关于页面
	 */
	private void skipToAbout() {
		ActivityJump.NormalJump(mContext, AboutActivity.class);
	}
}
