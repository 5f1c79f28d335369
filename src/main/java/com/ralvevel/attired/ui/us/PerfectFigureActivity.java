/*
 * Lets the user set an avatar, a nickname and body measurements. onCreate reads an optional
 * serializable "figure" extra and, when present, fills the views from it. Tapping the avatar dims
 * the window and shows a two-choice popup handled by PhotoSelectListener. onActivityResult sends a
 * taken photo (code 1) or a picked image (code 2) to the system crop screen, which returns code 3,
 * where the cropped file is compressed, saved and shown. ConnData.comPhotoPath carries the image
 * path through these steps, and submit checks it along with the nickname before opening
 * RegisterActivity.
 */
package com.ralvevel.attired.ui.us;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.ralvevel.attired.R;
import com.ralvevel.attired.bean.find.FigureList;
import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.common.BaseActivity;
import com.ralvevel.attired.common.ConnData;
import com.ralvevel.attired.ui.register.RegisterActivity;
import com.ralvevel.attired.util.BitmapCompressor;
import com.ralvevel.attired.util.FileUtils;
import com.ralvevel.attired.util.ImageLoaderHelper;
import com.ralvevel.attired.util.SelectPopupWindow;
import com.ralvevel.attired.util.StringUtils;
import com.ralvevel.attired.views.EditText;
import com.ralvevel.attired.views.RoundAngleImageView;
import com.ralvevel.attired.views.TextView;
import com.ralvevel.attired.views.TitleBarView;

import java.io.File;

/**
 * 完善用户信息
 * 
 */
public class PerfectFigureActivity extends BaseActivity implements View.OnClickListener {
	private RoundAngleImageView avatarView;
	private EditText nicknameEdit;
	private TextView ageText;
	private TextView heightText;
	private TextView weightText;
	private TextView shoulderText;
	private TextView waistText;
	private TextView hipText;
	private TextView submitButton;
	private TextView bustText;
	private LinearLayout submitLayout;

	private SelectPopupWindow photoPopup;

	/**
	 * Null when no "figure" extra came in; submit then sends key "perfectFigureAdd", and otherwise
	 * "perfectFigureCom" together with this object.
	 */
	private FigureList figure;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_perfectfigure);
		Intent intent = getIntent();
		if (intent != null) {
			figure = (FigureList) intent.getSerializableExtra("figure");
		}
		initTitleBar();
		initViews();
	}

	/**
	 * 初始化控件
	 */
	private void initViews() {
		avatarView = (RoundAngleImageView) findViewById(R.id.iv_photo);
		nicknameEdit = (EditText) findViewById(R.id.et_nickname);
		ageText = (TextView) findViewById(R.id.et_age);
		heightText = (TextView) findViewById(R.id.et_height);
		weightText = (TextView) findViewById(R.id.et_weight);
		shoulderText = (TextView) findViewById(R.id.et_shoulder);
		waistText = (TextView) findViewById(R.id.et_waistline);
		hipText = (TextView) findViewById(R.id.et_hipline);
		submitButton = (TextView) findViewById(R.id.btn_compile);
		bustText = (TextView) findViewById(R.id.et_bust);
		submitLayout = (LinearLayout) findViewById(R.id.ll_compile);

		avatarView.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		submitLayout.setOnClickListener(this);
		if (figure != null) {
			nicknameEdit.setText(figure.getNickname());
			ageText.setText(figure.getAge() + "");
			heightText.setText(figure.getHeight() + "");
			weightText.setText(figure.getWeight() + "");
			shoulderText.setText(figure.getShoulder_width() + "");
			waistText.setText(figure.getWaist() + "");
			hipText.setText(figure.getHip() + "");
			bustText.setText(figure.getBust() + "");
			ImageLoaderHelper.displayUserIcon("" + figure.getIcon(), avatarView);
		}
	}

	/**
	 * 初始化标题栏
	 */
	private void initTitleBar() {
		TitleBarView titleBarView = (TitleBarView) findViewById(R.id.titleBarView);
		titleBarView.setLeftBarType(2);
		titleBarView.setRightBarType(0);
		titleBarView.setTitle("完善身体指标");
		titleBarView.setOnTitleBarClickListener(new TitleBarBackListener(this));
	}

	// 隐藏键盘
	public void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(getCurrentFocus().getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
	}

	private void showPhotoPopup() {
		hideKeyboard();
		String[] reuestTypeStrings = new String[] { "拍照", "从相册中选取" };
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		// Halves the whole window's opacity while the popup is up; DismissAlphaResetListener is
		// attached to run on dismiss.
		lp.alpha = 0.5f;
		getWindow().setAttributes(lp);
		photoPopup = new SelectPopupWindow(mContext, reuestTypeStrings, true, null);

		photoPopup.setListener(new PhotoSelectListener(this));

		// The popup is anchored to the root view, at the bottom and centred horizontally.
		photoPopup.showAtLocation(this.getWindow().getDecorView().getRootView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

		photoPopup.setOnDismissListener(new DismissAlphaResetListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any other result code, such as a cancelled camera or crop, is ignored.
		if (resultCode == Activity.RESULT_OK) {
			// 1：拍照，2：从相册选取，3：裁剪完成
			if (requestCode == 1) {
				// Code 1 expects the camera photo at ConnData.comPhotoPath, while code 2 takes the
				// chosen image's uri from the result intent.
				Uri photoUri = Uri.fromFile(new File(ConnData.comPhotoPath));
				cropPhoto(photoUri);
			} else if (requestCode == 2) {
				Uri photoUri = data.getData();
				cropPhoto(photoUri);
			} else if (requestCode == 3) {
				BitmapCompressor bc = new BitmapCompressor();
				// Reads the cropped file from the path cropPhoto set, compresses it, saves it with
				// FileUtils and shows it as the avatar.
				Bitmap bitmap = bc.compressToLimit(ConnData.comPhotoPath);
				FileUtils.savePicture(mContext, bitmap);
				avatarView.setImageBitmap(bitmap);
			}
		}
	}

	private void cropPhoto(Uri uri) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		// aspectX aspectY 是宽高的比例
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		// outputX outputY 是裁剪图片宽高
		intent.putExtra("outputX", 100);
		intent.putExtra("outputY", 100);
		// The path is replaced only after the input uri was built, so the crop reads the old file
		// and writes a new one, which code 3 then reads from this same field.
		ConnData.comPhotoPath = FileUtils.generateImagePath();
		intent.putExtra("output", Uri.fromFile(new File(ConnData.comPhotoPath)));
		startActivityForResult(intent, 3);
	}

	@Override
	public void onClick(View v) {
		if (v == avatarView) {
			showPhotoPopup();
		} else if (v == submitButton) {
			submit();
		}  else if (v == submitLayout) {
			submit();
		} 
	}

	private void submit() {
		// The avatar counts as chosen whenever ConnData.comPhotoPath is non-empty, including a
		// value set before this screen opened.
		if (StringUtils.isEmpty(ConnData.comPhotoPath)) {
			Toast.makeText(mContext, "头像不能为空", Toast.LENGTH_SHORT).show();
		} else {
			String nicknameString = nicknameEdit.getText().toString();
			if (StringUtils.isEmpty(nicknameString)) {
				Toast.makeText(mContext, "昵称不能为空", Toast.LENGTH_SHORT).show();
			} else {
				// Only the nickname is read back from the views; the figure is forwarded exactly
				// as it arrived.
				Bundle bundle = new Bundle();
				if (figure != null) {
					bundle.putString("key", "perfectFigureCom");
					bundle.putSerializable("figure", figure);
				} else {
					bundle.putString("key", "perfectFigureAdd");
				}
				bundle.putString("nickname", nicknameString);
				ActivityJump.BundleJump(mContext, RegisterActivity.class, bundle);
			}
		}
	}
}
