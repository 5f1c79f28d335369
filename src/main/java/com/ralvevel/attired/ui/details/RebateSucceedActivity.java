/*
 * Saves a dress's details received under "params", with buy_link already set by the previous
 * screen, when the post button is tapped. The tap goes through RebateSucceedClickListener to
 * submitUpdate, and RebateSucceedResponseCallback handles the reply.
 */
package com.ralvevel.attired.ui.details;

import android.content.Intent;
import android.os.Bundle;

import com.ralvevel.attired.R;
import com.ralvevel.attired.common.BaseActivity;
import com.ralvevel.attired.common.Constant;
import com.ralvevel.attired.net.RequestHelper;
import com.ralvevel.attired.util.ParamMap;
import com.ralvevel.attired.views.TextView;
import com.ralvevel.attired.views.TitleBarView;

import java.util.HashMap;
import java.util.Map;

public class RebateSucceedActivity extends BaseActivity {

	private TextView postButton;
	private String className;

	private ParamMap params = new ParamMap();
	private boolean isCreate;
	String collocationId;
	/**
	 * Kept so that onDestroy can call s() on the latest request.
	 */
	private com.c.a.n<String> request;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_rebate_succeed);

		Intent intent = getIntent();
		params = (ParamMap) intent.getSerializableExtra("params");
		className = intent.getStringExtra("className");
		isCreate = intent.getBooleanExtra("detailsIsCreate", true);
		initViews();
		initTitleBar();
	}

	private void initViews() {
		postButton = (TextView) findViewById(R.id.btn_post);

		postButton.setOnClickListener(new RebateSucceedClickListener(this));
	}

	private void initTitleBar() {
		TitleBarView titleBarView = (TitleBarView) findViewById(R.id.titleBarView);
		titleBarView.setLeftBarType(2);
		titleBarView.setRightBarType(0);
		titleBarView
				.setOnTitleBarClickListener(new RebateSucceedTitleListener(this));
	}

	/**
	 * Posts the received params unchanged to the save endpoint. It first keeps collocation_id in a
	 * field that the response callback can read.
	 */
	final void submitUpdate() {
		Map<String, String> params = new HashMap<String, String>();
		params = this.params.getValues();
		collocationId = params.get("collocation_id");
		request = RequestHelper.postRequest(mContext, Constant.SAVE_UPDATE_DRESS,
				"upDataDress", true, params, new RebateSucceedResponseCallback(
						this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (request != null) {
			request.s();
		}
	}
}
