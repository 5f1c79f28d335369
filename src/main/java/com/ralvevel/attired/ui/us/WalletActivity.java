/*
 * Shows the wallet screen: onCreate builds the views and posts a wallet request for the current
 * user, and WalletCallback receives the reply. The record button opens RecordActivity, back leaves
 * the screen, and the confirm button shows a one-button dialog about withdrawal terms with
 * DismissClickListener attached. The request is kept in a field so onDestroy can act on it.
 */
package com.ralvevel.attired.ui.us;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import com.ralvevel.attired.R;
import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.common.BaseActivity;
import com.ralvevel.attired.common.ConnData;
import com.ralvevel.attired.common.Constant;
import com.ralvevel.attired.net.RequestHelper;
import com.ralvevel.attired.util.DialogUtils;
import com.ralvevel.attired.util.Prefs;
import com.ralvevel.attired.views.TextView;

import java.util.HashMap;
import java.util.Map;

public class WalletActivity extends BaseActivity implements OnClickListener {

	private ImageView backButton;
	private TextView rightButton;
	private TextView titleText;
	/**
	 * moneyText and totalText are package-private, unlike the other views, so classes in this
	 * package can fill them.
	 */
	TextView moneyText;
	TextView totalText;
	private TextView sureButton;
	private com.c.a.n<String> request;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wallet);
		initView();
		loadWalletData();
	}

	private void initView() {
		backButton = (ImageView) findViewById(R.id.back);
		rightButton = (TextView) findViewById(R.id.btn_right);
		titleText = (TextView) findViewById(R.id.tv_title);
		moneyText = (TextView) findViewById(R.id.tv_money);
		totalText = (TextView) findViewById(R.id.tv_total);
		sureButton = (TextView) findViewById(R.id.btn_sure);

		// The record button is hidden, yet it still gets its text and its click route to
		// RecordActivity.
		rightButton.setVisibility(View.INVISIBLE);
		titleText.setText("我的钱包");
		rightButton.setText("记录");
		backButton.setOnClickListener(this);
		rightButton.setOnClickListener(this);
		sureButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v == rightButton) {
			ActivityJump.NormalJump(mContext, RecordActivity.class);
		} else if (v == backButton) {
			ActivityJump.Back(mContext);
		} else if (v == sureButton) {
			// No title is passed; the message gives the hundred-yuan minimum and the monthly
			// withdrawal window of days 10 to 20.
			withdrawDialog = DialogUtils.showOneButtonDialog(mContext, null,
					"满一百元才能提现哦（每月提现日10-20号）", new DismissClickListener(this));
			withdrawDialog.show();
		}
	}

	/**
	 * Kept in a field rather than a local, so the dialog stays reachable after onClick returns.
	 */
	Dialog withdrawDialog;

	private void loadWalletData() {
		// Prefs.loadUserInfo runs before ConnData.user_id is read for the "user_id" param.
		Prefs.loadUserInfo(mContext);
		Map<String, String> params = new HashMap<String, String>();
		params.put("user_id", ConnData.user_id);
		request = RequestHelper.postRequest(mContext,
				Constant.PERSONAL_WALLET, "getData", true, params,
				new WalletCallback(this));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// request is null only if onDestroy comes before loadWalletData has run.
		if (request != null) {
			request.s();
		}
	}

}
