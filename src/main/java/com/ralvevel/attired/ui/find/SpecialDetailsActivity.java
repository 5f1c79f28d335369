/*
 * Shows one topic's details. onCreate reads the id extra, builds a list with an inflated header
 * (image, title, content) backed by collocations, and sets up a title bar whose right side starts
 * at "0". It then posts a details request. The like row posts a like request while canLike is
 * true, and the share row opens a silent share of this topic's link. Callback and listener classes
 * in this package receive the activity; the fields and setLikeIcon left package-private are
 * reachable from them. Both posts are stored in the single request field that onDestroy calls s()
 * on.
 */
package com.ralvevel.attired.ui.find;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.OnekeyShareTheme;

import com.ralvevel.attired.R;
import com.ralvevel.attired.adapter.find.SpecialCollocationAdapter;
import com.ralvevel.attired.bean.find.SpecialCollocations;
import com.ralvevel.attired.net.RequestHelper;
import com.ralvevel.attired.util.Prefs;
import com.ralvevel.attired.common.BaseActivity;
import com.ralvevel.attired.common.ConnData;
import com.ralvevel.attired.common.Constant;
import com.ralvevel.attired.views.TextView;
import com.ralvevel.attired.views.TitleBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**  
 * @Description: 专题详情页面  
 * @category 专题详情页面
 */
public class SpecialDetailsActivity extends BaseActivity implements View.OnClickListener {
	
	private ListView listView;
	ImageView headerImage;
	TextView headerTitle, headerContent;
	private LinearLayout likeLayout;
	private LinearLayout sharedLayout;
	TextView likeCountText;
	SpecialCollocationAdapter adapter;
	private String id;
	String title, content;
	TitleBarView titleBar;
	/**
	 * Java starts this as false, so until a callback sets it true, a tap on the like row only
	 * shows the toast.
	 */
	boolean canLike;
	private com.c.a.n<String> request;
	
	List<SpecialCollocations> collocations = new ArrayList<SpecialCollocations>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_special_details);
		Intent intent = getIntent();
		// Without an intent, id stays null and is put into the request params as null.
		if (intent != null) {
			id = intent.getStringExtra("id");
		}
		initViews();
		initTitleBar();
		loadDetails();
	}
	
	/**  
	 * @Description: 初始化TitleBar
	 * @return void 返回类型  
	 */
	private void initTitleBar() {
		titleBar = (TitleBarView) findViewById(R.id.titleBarView);
		titleBar.setLeftBarType(2);
		titleBar.setRightBarType(2);
		titleBar.setRightDrawable(R.drawable.icon_check_count);
		// The right side starts as the count icon with the text "0".
		titleBar.setRightText("0");
		titleBar.setOnTitleBarClickListener(new SpecialDetailsTitleBarListener(this));
	}
	
	private void initViews() {
		listView = (ListView) findViewById(R.id.listView);
		likeLayout = (LinearLayout) findViewById(R.id.ll_like);
		likeCountText = (TextView) findViewById(R.id.tv_like_count);
		sharedLayout = (LinearLayout) findViewById(R.id.ll_shared);
		// initHeader runs before setAdapter. Older Android ListView versions accept header views
		// only before an adapter is set.
		initHeader();
		adapter = new SpecialCollocationAdapter(mContext, collocations, R.layout.item_special_content);
		listView.setAdapter(adapter);
		
		likeLayout.setOnClickListener(this);
		sharedLayout.setOnClickListener(this);
	}
	
	/**  
	 * @Description: 初始化头部
	 * @return void 返回类型  
	 */
	private void initHeader() {
		View headerView = LayoutInflater.from(mContext).inflate(R.layout.item_special_header, null);
		headerImage = (ImageView) headerView.findViewById(R.id.iv_picture);
		headerTitle = (TextView) headerView.findViewById(R.id.tv_title);
		headerContent = (TextView) headerView.findViewById(R.id.tv_content);
		listView.addHeaderView(headerView);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_like:
			// A like is sent only while canLike is true. When it is false, the toast reports that
			// it was already clicked.
			if (canLike) {
				like(id);
			}else{
				Toast.makeText(mContext, "您已经点击过了", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.ll_shared:
			// Silent with no platform given, so the share dialog lists every platform.
			share(true, null, false);
			break;
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	/**  
	 * @Description: 点赞
	 * @param specialId ID
	 * @return void 返回类型  
	 */
	private void like(String specialId) {
		Map<String , String> params = new HashMap<String , String>();
		// loadUserInfo is called before ConnData.user_id is read into the params.
		Prefs.loadUserInfo(mContext);
		params.put("id", specialId);
		params.put("user_id", ConnData.user_id);
		request = RequestHelper.postRequest(mContext, Constant.SPECIAL_DOBELIKE, "speicalList", true, params, new SpecialDetailsLikeCallback(this));
	}
	
	/**  
	 * @Description: 获取详情信息
	 * @return void 返回类型  
	 */
	private void loadDetails() {
		Map<String , String> params = new HashMap<String , String>();
		// Same order as like: user info is loaded before user_id goes into the params. id is sent
		// as read from the intent.
		Prefs.loadUserInfo(mContext);
		params.put("id", id);
		params.put("user_id", ConnData.user_id);
		request = RequestHelper.postRequest(mContext, Constant.SPECIAL_DETAILS, "speicalList", true, params, new SpecialDetailsCallback(this));
	}
	
	final void setLikeIcon() {
		// setCompoundDrawables uses the drawable's own bounds, so they are set to its minimum size
		// first. With empty bounds, nothing would be drawn.
		Drawable drawable = getResources().getDrawable(R.drawable.details_like_selector);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		// 设置位置
		likeCountText.setCompoundDrawables(drawable, null, null, null);
	}
	
	/**
	 * 
	 * @Description: 分享专题
	 * @param silent： 是否免编辑，true 不显示平台编辑页面，直接分享
	 * @param platform： 指定显示的平台
	 * @return void 返回类型
	 */
	private void share(boolean silent, String platform, boolean invokeShareActions) {
		OnekeyShare oks = new OnekeyShare();
		
		// 分享文本
		oks.setText(getResources().getString(R.string.shared_content));
		// 标题
		oks.setTitle(getResources().getString(R.string.app_name));
		// 分享链接
		oks.setUrl("http://www.share-site.example/WebAction_share.action?id="+id);
		// 标题链接
		oks.setTitleUrl("http://www.share-site.example/WebAction_share.action?id="+id);
		// 图片的网络路径
		oks.setImageUrl("http://www.share-site.example/logo.png");
		// 免编辑
		oks.setSilent(silent);
		
		oks.setTheme(OnekeyShareTheme.CLASSIC); // 切换经典主题
		// 指定平台显示
		if (platform != null) {
			// A non-null platform limits the share to that one platform.
			oks.setPlatform(platform);
		}
		
		oks.setDialogMode();
		
		oks.disableSSOWhenAuthorize();// 关闭SSO授权
		
		if (platform != null) {
			oks.setPlatform(platform);
		}
		oks.show(mContext);
		
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		if(request != null){
			// s() is called on whichever post was assigned to request last.
			request.s();
		}
	}
}
