/*
 * Shows the upload-finished screen with a confirm button, a button to fill in details and five
 * share icons. The collocation id comes from the "id" extra, or 0 if it is absent. Both buttons
 * first go back three screens with ActivityJump.BackByStep. Each share icon opens a OnekeyShare
 * dialog for one platform, with its text and title taken from string resources. onKeyDown returns
 * false for every key, so this class consumes none.
 */
package com.ralvevel.attired.ui.photo;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.ralvevel.attired.R;
import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.common.BaseActivity;
import com.ralvevel.attired.ui.details.PerfectDetailsActivity;
import com.ralvevel.attired.views.TextView;
import com.ralvevel.attired.views.TitleBarView;

/** 上传 - 上传成功 **/
public class PhotoUpdataSucceedActivity  extends BaseActivity implements OnClickListener{
	private TextView confirmButton;
	/** 新浪微博，微信,QQ，分享到朋友圈,空间 **/
	private ImageView sinaShare,wechatShare,qqShare,momentsShare,qzoneShare;
	
	private TextView detailsButton;
	
	private int collocationId = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_photo_succeed);
		collocationId = getIntent().getIntExtra("id", 0);
		initTitleBar();
		initViews();
	}

	private void initViews() {
		confirmButton = (TextView) findViewById(R.id.btn_sure);
		sinaShare = (ImageView) findViewById(R.id.shared_sina);
		wechatShare = (ImageView) findViewById(R.id.shared_wechat);
		qqShare = (ImageView) findViewById(R.id.shared_qq);
		momentsShare = (ImageView) findViewById(R.id.shared_pengyouquan);
		qzoneShare = (ImageView) findViewById(R.id.shared_kongjian);
		detailsButton = (TextView) findViewById(R.id.btn_wanshan_details);
		
		confirmButton.setOnClickListener(this);
		sinaShare.setOnClickListener(this);
		wechatShare.setOnClickListener(this);
		qqShare.setOnClickListener(this);
		momentsShare.setOnClickListener(this);
		qzoneShare.setOnClickListener(this);
		detailsButton.setOnClickListener(this);
	}
	
	private void initTitleBar() {
		TitleBarView titleBar = (TitleBarView) findViewById(R.id.titleBarView);
		titleBar.setLeftBarType(0);
		titleBar.setRightBarType(0);
		titleBar.setTitle("");
		titleBar.setOnTitleBarClickListener(new PhotoUpdateSucceedTitleBarListener(this));
	}
	
	private void shareTo(boolean isShowShare, String platformName){
		// The share SDK is initialised on every share tap, before the dialog is built.
		ShareSDK.initSDK(getApplicationContext());
		OnekeyShare oks = new OnekeyShare();		
		oks.setText(getResources().getString(R.string.shared_content));
		oks.setTitle(getResources().getString(R.string.app_name));
		oks.setUrl("http://www.photoshare.example");
		oks.setTitleUrl("http://www.photoshare.example");
		oks.setImageUrl("http://www.photoshare.example/logo.png");
		// isShowShare is passed to setSilent. Every caller here passes true and a non-null
		// platform, so the platform branch always runs.
		oks.setSilent(isShowShare);
		oks.setSilent(isShowShare);
		if (platformName != null) {
			oks.setPlatform(platformName);
		}
		oks.show(this);
	}

	@Override
	public void onClick(View v) {	
		switch (v.getId()) {
		case R.id.btn_sure:/** 确定 **/
			ActivityJump.BackByStep(mContext, 3);
			break;
		case R.id.btn_wanshan_details:/** 去完善详情 **/
			// Goes back three screens first, then opens PerfectDetailsActivity with the id as a
			// string (for example 42 becomes "42"), isAdd set to true and this class's name under
			// "activity".
			ActivityJump.BackByStep(mContext, 3);
			Bundle bundle =new Bundle();
			
			bundle.putString("collocation_id", collocationId + "");
			bundle.putBoolean("isAdd", true);
			bundle.putString("activity", "PhotoUpdataSucceedActivity");
			ActivityJump.BundleJump(mContext, PerfectDetailsActivity.class, bundle);
			break;
		case R.id.shared_sina:/** 新浪微博 **/
			shareTo(true,SinaWeibo.NAME);
			break;
		case R.id.shared_wechat:/** 微信 **/
			shareTo(true, Wechat.NAME);
			break;
		case R.id.shared_qq:/** QQ **/
			shareTo(true, QQ.NAME);
			break;
		case R.id.shared_pengyouquan:/** 朋友圈 **/
			shareTo(true, WechatMoments.NAME);
			break;
		case R.id.shared_kongjian:/** 空间 **/
			shareTo(true, QZone.NAME);
			break;
		}
	}

	

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning false reports every key, back included, as not handled, and the superclass
		// method is not called.
		return false;
	}
}
