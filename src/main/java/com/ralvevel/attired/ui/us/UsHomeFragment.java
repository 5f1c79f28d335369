/*
 * Shows the user's home page: a list whose header holds the profile (name, counts, signature,
 * avatar, background image and shortcuts) and whose rows are the user's collocations. loadData
 * posts the profile request on start and again on each resume, and HomeInfoCallback receives the
 * reply. Header taps open other screens. The avatar and background taps open a chooser popup, and
 * the picked photo comes back through onActivityResult to be cropped, compressed, saved and
 * uploaded. The background goes up through UsHomeHandler and BackgroundUploadCallback and the
 * avatar through uploadPicture; updateUserIcon posts an icon path, and IconUpdateCallback shows
 * the bitmap once the server accepts it.
 */
package com.ralvevel.attired.ui.us;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ralvevel.attired.R;
import com.ralvevel.attired.adapter.list.UsCollocationAdapter;
import com.ralvevel.attired.bean.us.UsCollocationList;
import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.common.BaseFragment;
import com.ralvevel.attired.common.ConnData;
import com.ralvevel.attired.common.Constant;
import com.ralvevel.attired.net.RequestHelper;
import com.ralvevel.attired.ui.HomeActivity;
import com.ralvevel.attired.ui.message.MessageHomeActivity;
import com.ralvevel.attired.ui.stylist.stylist.StylistFragmentActivity;
import com.ralvevel.attired.util.BitmapCompressor;
import com.ralvevel.attired.util.FileUtils;
import com.ralvevel.attired.util.PictureUploader;
import com.ralvevel.attired.util.SelectPopupWindow;
import com.ralvevel.attired.util.Prefs;
import com.ralvevel.attired.views.RoundAngleImageView;
import com.ralvevel.attired.views.TextView;
import com.ralvevel.attired.views.plaview.PAListView;
import com.ralvevel.attired.views.plaview.PAListView.PAListViewListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UsHomeFragment extends BaseFragment implements OnClickListener,
		PAListViewListener {
	private View headerView;
	/**
	 * Fields without private are read by the listeners and callbacks in this package, e.g.
	 * headerBg by BackgroundUploadCallback and photoImage by IconUpdateCallback.
	 */
	TextView nameText, attentionCount, fansCount;
	com.ralvevel.attired.adapter.list.UsCollocationAdapter categoryAdapter;
	/**
	 * The same list instance is handed to the adapter in initView, so filling it changes what the
	 * adapter shows.
	 */
	List<UsCollocationList> collocations = new ArrayList<UsCollocationList>();
	private LinearLayout walletLayout, settingLayout, figureLayout,
			likeLayout, messageLayout, attentionLayout, photoLayout;
	private LinearLayout stylistLayout, stylistParentLayout;
	private ImageView stylistLine;
	private RelativeLayout headerLayout;
	private PAListView listView;
	TextView signatureText;
	ImageView headerBg;
	/**
	 * Holds only the latest request: loadData and updateUserIcon both overwrite it, and onDestroy
	 * acts on whichever was stored last.
	 */
	private com.c.a.n<String> request;
	private boolean firstLoad = true;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_ushome, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The temp path is made once per activity creation and shared by the camera result, both
		// crops and compression, so each flow overwrites the same file.
		tempPhotoPath = FileUtils.generateImagePath();
		initView();
		// The first load shows a progress indicator; later loads from resume do not.
		loadData(true);
	}

	private ImageView newMessageDot;
	RoundAngleImageView photoImage;

	private void initView() {
		listView = (PAListView) getView().findViewById(R.id.paListView);
		categoryAdapter = new UsCollocationAdapter(getActivity(), collocations,
				R.layout.item_category);
		headerView = LayoutInflater.from(getActivity()).inflate(
				R.layout.item_us_head, null);
		// The header takes the first list row, so item positions are offset;
		// CollocationItemClickListener subtracts 2 to index collocations.
		listView.addHeaderView(headerView);
		listView.setAdapter(categoryAdapter);
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(false);
		listView.setXListViewListener(this);

		figureLayout = (LinearLayout) headerView.findViewById(R.id.ll_figure);
		likeLayout = (LinearLayout) headerView.findViewById(R.id.ll_like);
		attentionLayout = (LinearLayout) headerView
				.findViewById(R.id.ll_attention);
		messageLayout = (LinearLayout) headerView.findViewById(R.id.ll_message);
		walletLayout = (LinearLayout) headerView.findViewById(R.id.ll_wallet);
		settingLayout = (LinearLayout) headerView.findViewById(R.id.ll_setting);
		photoLayout = (LinearLayout) headerView.findViewById(R.id.ll_photo);
		signatureText = (TextView) headerView.findViewById(R.id.tv_signature);
		newMessageDot = (ImageView) headerView
				.findViewById(R.id.iv_new_message);
		nameText = (TextView) headerView.findViewById(R.id.tv_name);
		headerBg = (ImageView) headerView.findViewById(R.id.iv_header_bg);
		fansCount = (TextView) headerView.findViewById(R.id.tv_fans_count);
		attentionCount = (TextView) headerView
				.findViewById(R.id.tv_attention_count);
		photoImage = (RoundAngleImageView) headerView.findViewById(R.id.iv_photo);
		headerLayout = (RelativeLayout) headerView.findViewById(R.id.rl_header);
		// The header is 8:5 of screen width; integer division truncates before the multiply, e.g.
		// width 1082 gives 1082/8 = 135, times 5 = 675.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				ConnData.screenWidth / 8 * 5);
		headerLayout.setLayoutParams(layoutParams);
		// stylist
		stylistLayout = (LinearLayout) headerView.findViewById(R.id.ll_stylist);
		stylistParentLayout = (LinearLayout) headerView
				.findViewById(R.id.ll_stylist_parent);
		stylistLine = (ImageView) headerView.findViewById(R.id.iv_stylist_line);
		// 1为设计者，能进入；0为普通用户，隐藏
		if ("0".equals(ConnData.user_type)) {
			stylistParentLayout.setVisibility(View.GONE);
		} else if ("1".equals(ConnData.user_type)) {
			stylistParentLayout.setVisibility(View.VISIBLE);
			stylistLine.setVisibility(View.VISIBLE);
		}
		stylistLayout.setOnClickListener(this);

		figureLayout.setOnClickListener(this);
		likeLayout.setOnClickListener(this);
		attentionLayout.setOnClickListener(this);
		messageLayout.setOnClickListener(this);
		walletLayout.setOnClickListener(this);
		settingLayout.setOnClickListener(this);
		headerBg.setOnClickListener(this);
		fansCount.setOnClickListener(this);
		photoLayout.setOnClickListener(this);
		signatureText.setOnClickListener(this);
		listView.setOnItemClickListener(new CollocationItemClickListener(this));

		// The new-message dot follows HomeActivity.isStarted here and again on every resume.
		if (HomeActivity.isStarted) {
			showNewMessageDot();
		} else {
			hideNewMessageDot();
		}

	}

	/**
	 * Both dot methods are public and check getActivity first, so a call while the fragment is
	 * detached does nothing.
	 */
	public void showNewMessageDot() {
		if (getActivity() != null){
		newMessageDot.setVisibility(View.VISIBLE);
		}
	}

	public void hideNewMessageDot() {
		if (getActivity() != null){
		newMessageDot.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void onRefresh() {

	}

	@Override
	public void onLoadMore() {

	}

	@Override
	protected void resume() {
		super.resume();
		// Reloads the profile on each resume without a progress indicator, so data changed on
		// other screens is fetched again.
		loadData(false);
		if (HomeActivity.isStarted) {
			showNewMessageDot();
		} else {
			hideNewMessageDot();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	protected void pause() {
		super.pause();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_figure:
			ActivityJump.NormalJump(getActivity(), FigureControlActivity.class);
			break;
		case R.id.ll_like:
			// The like, attention and fans entries each pass the current user's id under
			// "user_id"; bundle is declared in this case and reused by the later cases, which
			// share the switch's scope.
			Bundle bundle = new Bundle();
			bundle.putString("user_id", ConnData.user_id);
			ActivityJump.BundleJump(getActivity(), LikeActivity.class, bundle);
			break;
		case R.id.ll_attention:
			bundle = new Bundle();
			bundle.putString("user_id", ConnData.user_id);
			ActivityJump.BundleJump(getActivity(), AttentionActivity.class,
					bundle);
			break;
		case R.id.tv_fans_count:
			bundle = new Bundle();
			bundle.putString("user_id", ConnData.user_id);
			ActivityJump
					.BundleJump(getActivity(), FansActivity.class, bundle);
			break;
		case R.id.ll_message:
			ActivityJump.NormalJump(getActivity(), MessageHomeActivity.class);
			break;
		case R.id.ll_wallet:
			ActivityJump.NormalJump(getActivity(), WalletActivity.class);
			break;
		case R.id.ll_setting:
			ActivityJump.NormalJump(getActivity(), SettingActivity.class);
			break;
		case R.id.ll_stylist:
			ActivityJump.NormalJump(getActivity(), StylistFragmentActivity.class);
			break;
		case R.id.iv_header_bg:
			// Dims the window to half opacity while the popup is up; HeaderBgDismissListener sets
			// it back to 1 when the popup closes.
			String[] items = new String[] { "拍照", "从相册中选取" };
			WindowManager.LayoutParams lp = getActivity().getWindow()
					.getAttributes();
			lp.alpha = 0.5f;
			getActivity().getWindow().setAttributes(lp);
			SelectPopupWindow popupWindow = new SelectPopupWindow(
					getActivity(), items, true, null);
			// HeaderBgItemClickListener handles the chosen option; onActivityResult treats request
			// codes 1 to 3 as the header-image flow.
			popupWindow.setListener(new HeaderBgItemClickListener(this));
			popupWindow.showAtLocation(getActivity().getWindow().getDecorView()
					.getRootView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			popupWindow.setOnDismissListener(new HeaderBgDismissListener(this));
			break;
		case R.id.ll_photo:
			// The avatar gets the same chooser and dimming, with PhotoItemClickListener and
			// PhotoDismissListener; onActivityResult treats request codes 5 to 7 as the avatar
			// flow.
			String[] items1 = new String[] { "拍照", "从相册中选取" };
			WindowManager.LayoutParams lp1 = getActivity().getWindow()
					.getAttributes();
			lp1.alpha = 0.5f;
			getActivity().getWindow().setAttributes(lp1);
			SelectPopupWindow popupWindow1 = new SelectPopupWindow(
					getActivity(), items1, true, null);
			popupWindow1.setListener(new PhotoItemClickListener(this));
			popupWindow1.showAtLocation(getActivity().getWindow()
					.getDecorView().getRootView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			popupWindow1.setOnDismissListener(new PhotoDismissListener(this));
			break;
		case R.id.tv_signature:
			Bundle bundle1 = new Bundle();
			// Request code 8; SignatureSaveCallback returns the new text as the "signature" extra
			// with RESULT_OK.
			ActivityJump.JumpForResult(getActivity(), SignatureActivity.class,
					bundle1, 8);
		default:
			break;
		}
	}

	String tempPhotoPath;
	/**
	 * Holds the last compressed crop from either flow; BackgroundUploadCallback reads it for the
	 * header, so it must be set before message 1 is sent.
	 */
	Bitmap avatarBitmap = null;
	/**
	 * The handler keeps a reference to this fragment, so its message work can reach the fragment's
	 * views and activity.
	 */
	Handler handler = new UsHomeHandler(this);

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed results are ignored, so a dismissed camera, album or crop screen
		// leaves the current images unchanged.
		if (resultCode == Activity.RESULT_OK) {
			// Code 1 crops the camera image expected at tempPhotoPath; code 2 crops the URI that
			// the album result carries in data.
			if (requestCode == 1) {
				cropHeaderImage(Uri.fromFile(new File(tempPhotoPath)));
			} else if (requestCode == 2) {
				cropHeaderImage(data.getData());
			} else if (requestCode == 3) {
				// Code 3 is the header crop written to tempPhotoPath; the bitmap is compressed and
				// saved, then message 1 makes UsHomeHandler upload it as the background.
				BitmapCompressor compressor = new BitmapCompressor();
				avatarBitmap = compressor.compressToLimit(tempPhotoPath);
				FileUtils.savePicture(getActivity(), avatarBitmap);
				handler.sendEmptyMessage(1);
			} else if (requestCode == 5) {
				cropAvatar(Uri.fromFile(new File(tempPhotoPath)));
			} else if (requestCode == 6) {
				cropAvatar(data.getData());
			} else if (requestCode == 7) {
				// Code 7, the avatar crop, is compressed and saved the same way, then uploaded
				// directly instead of through the handler.
				BitmapCompressor compressor = new BitmapCompressor();
				avatarBitmap = compressor.compressToLimit(tempPhotoPath);
				FileUtils.savePicture(getActivity(), avatarBitmap);
				uploadPicture(ConnData.comPhotoPath, avatarBitmap);
			}
		}
	}

	public void setSignature(String signature) {
		// Prefixes the text with the signature label, e.g. "abc" shows as "签名：abc".
		signatureText.setText("签名：" + signature);
	}

	private void cropHeaderImage(Uri uri) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		// Aspect 8:5 with output screenWidth by screenWidth/8*5 matches the header, e.g. width 720
		// gives 720×450; the crop overwrites tempPhotoPath and comes back as code 3.
		intent.putExtra("aspectX", 8);
		intent.putExtra("aspectY", 5);
		intent.putExtra("outputX", ConnData.screenWidth);
		intent.putExtra("outputY", ConnData.screenWidth / 8 * 5);
		intent.putExtra("output", Uri.fromFile(new File(tempPhotoPath)));
		startActivityForResult(intent, 3);
	}

	private void cropAvatar(Uri uri) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		// A square 100×100 crop, written back to tempPhotoPath and returned as code 7.
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 100);
		intent.putExtra("outputY", 100);
		intent.putExtra("output", Uri.fromFile(new File(tempPhotoPath)));
		startActivityForResult(intent, 7);
	}

	private void loadData(boolean needProgress) {
		// Prefs.loadUserInfo runs before ConnData.user_id is read for the params below.
		Prefs.loadUserInfo(getActivity());
		Map<String, String> params = new HashMap<String, String>();
		// Both params carry ConnData.user_id, so the page owner and the viewer are the same user.
		params.put("id", ConnData.user_id);
		params.put("local_user_id", ConnData.user_id);
		request = RequestHelper.postRequest(getActivity(),
				Constant.PERSONAL_HOME, "getData", needProgress, params,
				new HomeInfoCallback(this));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// request is null only if onDestroy comes before loadData has ever run.
		if (request != null) {
			request.s();
		}
	}

	private void uploadPicture(String imagePath, final Bitmap bitmap) {
		Map<String, String> params = new HashMap<String, String>();
		// The upload sends type "2" with a one-item image list holding imagePath;
		// AvatarUploadCallback is given this fragment and the bitmap.
		params.put("type", "2");
		List<String> images = new ArrayList<String>();
		images.add(imagePath);
		PictureUploader uploader = new PictureUploader();
		uploader.upload(getActivity(), Constant.UPLOAD_PICTURE, params, images);
		uploader.setListener(new AvatarUploadCallback(this, bitmap));
	}

	/**
	 * Package-private so callbacks in this package can post an uploaded icon path; the request is
	 * stored in the shared request field, replacing any profile request.
	 */
	final void updateUserIcon(String imagePath, final Bitmap bitmap) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("user_icon", imagePath);
		request = RequestHelper.postRequest(getActivity(),
				Constant.UPDATE_USERICON, "updateIcon", true, params,
				new IconUpdateCallback(this, bitmap));
	}

	/**
	 * Public entry point for a reload that shows a progress indicator, unlike the reload on
	 * resume.
	 */
	public void refreshData() {
		loadData(true);
	}
}
