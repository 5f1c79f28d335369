/*
 * Shows the zero-price coupon screen. onCreate reads the return_code and num extras and shows num
 * as the count. The tv_has text is visible only when return_code is "2". The share button and the
 * title bar are wired through package listener classes that hold this activity. share builds the
 * same fixed share content as the discount detail page.
 */
package com.ralvevel.attired.ui.find;

import android.os.Bundle;
import android.view.View;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.OnekeyShareTheme;

import com.ralvevel.attired.R;
import com.ralvevel.attired.common.BaseActivity;
import com.ralvevel.attired.views.TextView;
import com.ralvevel.attired.views.TitleBarView;

/**  
 * @Description: 0元购优惠券界面
 * @category 0元购优惠券界面
 */
public class Money0Activity extends BaseActivity {
	
	private TextView countText, hasText, sharedButton;
	
	// 传递过来的值
	private String returnCode, num;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_money_0);
		// Both extras are expected. initViews calls equals on returnCode, so a missing return_code
		// throws there.
		returnCode = getIntent().getStringExtra("return_code");
		num = getIntent().getStringExtra("num");
		initViews();
		initTitleBar();
	}
	
	/**  
	 * @Description: 初始化控件
	 * @return void 返回类型  
	 */
	private void initViews() {
		countText = (TextView) findViewById(R.id.tv_count_top);
		hasText = (TextView) findViewById(R.id.tv_has);
		sharedButton = (TextView) findViewById(R.id.btn_shared);
		
		countText.setText(num);
		// Only the exact string "2" shows the text. Any other code, for example "1", hides it
		// without keeping its space.
		if (returnCode.equals("2")) {
			hasText.setVisibility(View.VISIBLE);
		} else {
			hasText.setVisibility(View.GONE);
		}
		sharedButton.setOnClickListener(new Money0ClickListener(this));
	}
	
	final void share() {
		OnekeyShare oks = new OnekeyShare();
		String text = "衣坊购物节，首单白送还包邮，根本停不下来！快快抢！";
		String title = "衣坊-最新服装购物平台，里面都是和你身材一样的模特";
		oks.setText(text);
		oks.setTitle(title);
		oks.setUrl("http://www.share-site.example/DoubleElevenAction_share.action");
		oks.setTitleUrl("http://www.share-site.example/DoubleElevenAction_share.action");
		oks.setImageUrl("http://www.share-site.example/logo.png");
		oks.setSilent(true);
		oks.setTheme(OnekeyShareTheme.CLASSIC);
		oks.setDialogMode();
		oks.disableSSOWhenAuthorize();
		oks.show(mContext);
	}
	
	/**  
	 * @Description: 初始化TitleBar
	 * @return void 返回类型  
	 */
	private void initTitleBar() {
		TitleBarView titleBarView = (TitleBarView) findViewById(R.id.titleBarView);
		// Left type 2 with right type 0, the same pairing SpecialActivity uses.
		titleBarView.setLeftBarType(2);
		titleBarView.setRightBarType(0);
		titleBarView.setTitle("0元购优惠券");
		titleBarView.setOnTitleBarClickListener(new Money0TitleBarListener(this));
	}
	
}
