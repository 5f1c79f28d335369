/*
 * Shows the success screen after clothes are sent. onCreate loads the layout, gives the title bar
 * a PushSuccessTitleListener and routes taps on two text buttons and five share icons to one
 * onClick. The buttons leave through ActivityJump, and the icons call shareTo, which builds a
 * one-key share for a single platform.
 */
package com.ralvevel.attired.ui.stylist.stylist.matcher;

import android.os.Bundle;
import android.view.View;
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
import com.ralvevel.attired.ui.stylist.stylist.StylistFragmentActivity;
import com.ralvevel.attired.views.TextView;
import com.ralvevel.attired.views.TitleBarView;

public class PushClothesSuccessActivity extends BaseActivity 
implements View.OnClickListener {
	private TextView tvDrestopButton;
	private TextView tvDressbuttomButton;
	private ImageView sinaShare;
	private ImageView wechatShare;
	private ImageView qqShare;
	private ImageView pengyouquanShare;
	private ImageView kongjianShare;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pushsuccess);
		initViews();
		initEmpty();
	}

	private void initEmpty() {
		
		
	}

	/**
	 * The title bar is set up before the other views are bound. Every id used must exist in
	 * activity_pushsuccess, or findViewById returns null and the setOnClickListener calls fail.
	 */
	private void initViews() {
		initTitleBar();
		bindViews();
		
	}

	private void bindViews() {
		tvDrestopButton = (TextView) findViewById(R.id.tv_drestop_btn);
		tvDressbuttomButton = (TextView) findViewById(R.id.tv_dressbuttom_btn);
		sinaShare = (ImageView) findViewById(R.id.shared_sina);
		wechatShare = (ImageView) findViewById(R.id.shared_wechat);
		qqShare = (ImageView) findViewById(R.id.shared_qq);
		pengyouquanShare = (ImageView) findViewById(R.id.shared_pengyouquan);
		kongjianShare = (ImageView) findViewById(R.id.shared_kongjian);
		
		
		tvDrestopButton.setOnClickListener(this);
		tvDressbuttomButton.setOnClickListener(this);
		sinaShare.setOnClickListener(this);
		wechatShare.setOnClickListener(this);
		qqShare.setOnClickListener(this);
		pengyouquanShare.setOnClickListener(this);
		kongjianShare.setOnClickListener(this);
	}

	private void initTitleBar() {
		TitleBarView titleBar = (TitleBarView) this.findViewById(R.id.titleBarView);
		titleBar.setLeftBarType(0);
		titleBar.setRightBarType(0);
		titleBar.setTitle("推荐衣服");
		titleBar.setOnTitleBarClickListener(new PushSuccessTitleListener(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The back step with 2 is requested before FindClothesActivity is opened. The bundle
		// carries the fixed values type 3 and id 0.
		case R.id.tv_drestop_btn:
			Bundle bundle=new Bundle();
			bundle.putInt("type", 3);
			bundle.putInt("id", 0);
			ActivityJump.BackByStepHasNum(mContext, 2);
			ActivityJump.BundleJump(mContext, FindClothesActivity.class, bundle);
			break;
		case R.id.tv_dressbuttom_btn:
			ActivityJump.BackToHomeExceptOne(mContext);
			ActivityJump.NormalJump(mContext, StylistFragmentActivity.class);
			break;
		case R.id.shared_sina:
			// Every share icon passes silent as true and a non-null platform name, so each share
			// here is limited to one platform.
			shareTo(true, SinaWeibo.NAME);
			break;
		case R.id.shared_wechat:
			shareTo(true, Wechat.NAME);
			break;
		case R.id.shared_qq:
			shareTo(true,  QQ.NAME);
			break;
		case R.id.shared_pengyouquan:
			shareTo(true, WechatMoments.NAME);
			break;
		case R.id.shared_kongjian:
			shareTo(true,QZone.NAME);
			break;
		default:
			break;
		}
		
	}
	// Back is disabled on this screen
	@Override
	public void onBackPressed(){
		
	}
	
	/**
	 * Initialises ShareSDK with the application context on every call. It then fills OnekeyShare
	 * with the share text and app name from resources plus fixed page, title and image URLs before
	 * showing it on this activity. A null platformName would leave the platform unset.
	 */
	private void shareTo(boolean isSilent, String platformName){
		ShareSDK.initSDK(getApplicationContext());
		OnekeyShare oks = new OnekeyShare();
	    oks.setText(getResources().getString(R.string.stylist_sharecontent));
		oks.setTitle(getResources().getString(R.string.app_name));
		oks.setUrl("http://www.example-app.example");
		oks.setTitleUrl("http://www.example-app.example");
		oks.setImageUrl("http://www.example-app.example/logo.png");
		oks.setSilent(isSilent);
		oks.setSilent(isSilent);
		if(platformName != null){
			oks.setPlatform(platformName);
		}
		oks.show(this);
	}
}
