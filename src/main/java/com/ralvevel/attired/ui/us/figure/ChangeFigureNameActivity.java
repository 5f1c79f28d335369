/*
 * Screen for editing a nickname: the "nickname" extra prefills the focused input. The title bar is
 * set up with bar types 2, a save label on the right and an edit-nickname title, and its clicks go
 * to a NicknameTitleBarListener given this activity.
 */
package com.ralvevel.attired.ui.us.figure;

import android.content.Intent;
import android.os.Bundle;

import com.ralvevel.attired.R;
import com.ralvevel.attired.common.BaseActivity;
import com.ralvevel.attired.util.StringUtils;
import com.ralvevel.attired.views.EditText;
import com.ralvevel.attired.views.TitleBarView;

public class ChangeFigureNameActivity extends BaseActivity {

	EditText nameInput;
	private String nickname = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_figurename);
		
		Intent intent = getIntent();
		nickname = intent.getStringExtra("nickname");
		
		initViews();
		initTitleBar();
	}

	private void initViews() {
		nameInput = (EditText) findViewById(R.id.et_content);
		
		// An empty or absent nickname leaves the field as the layout defines it.
		if(!StringUtils.isEmpty(nickname))
			nameInput.setText(nickname);
		
		nameInput.requestFocus();
	}

	private void initTitleBar() {
		TitleBarView titleBarView = (TitleBarView) findViewById(R.id.titleBarView);
		titleBarView.setLeftBarType(2);
		titleBarView.setRightBarType(2);
		titleBarView.setRightText("保存");
		titleBarView.setTitle("修改昵称");
		
		titleBarView.setOnTitleBarClickListener(new NicknameTitleBarListener(ChangeFigureNameActivity.this));
	}
	
}
