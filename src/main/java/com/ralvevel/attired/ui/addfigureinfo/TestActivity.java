/*
 * Screen with two buttons. TestOpenBaseInfoListener handles next and TestBackClickListener handles
 * finish, and each holds this activity. figure_id from the launch intent is kept in the
 * package-visible figureId field.
 */
package com.ralvevel.attired.ui.addfigureinfo;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.ralvevel.attired.R;
import com.ralvevel.attired.common.BaseActivity;
import com.ralvevel.attired.views.TextView;

public class TestActivity extends BaseActivity {

	int figureId;
	private TextView nextButton;
	private ImageView finishButton;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_test);
		Intent intent = this.getIntent();
		if (intent != null) {
			// Defaults to 0 when the extra is absent, unlike the measurements screen, which uses
			// -1.
			this.figureId = intent.getIntExtra("figure_id", 0);
		}
		initViews();
	}

	private void initViews() {
		nextButton = (TextView) findViewById(R.id.btn_next);
		nextButton.setOnClickListener(new TestOpenBaseInfoListener(TestActivity.this));
		finishButton = (ImageView) findViewById(R.id.btn_finish);
		finishButton.setOnClickListener(new TestBackClickListener(TestActivity.this));
	}
}
