/*
 * Edits four body measurements (shoulder, bust, waist and hip), prefilled from extras of those
 * names. Confirm checks the fields in that order and stops at the first failure, showing a toast
 * and focusing that field. On success, the four entered texts are returned with RESULT_OK under
 * the same keys. The back image leaves without a result.
 */
package com.ralvevel.attired.ui.us.figure;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.ralvevel.attired.R;
import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.common.BaseActivity;
import com.ralvevel.attired.util.StringUtils;
import com.ralvevel.attired.views.EditText;
import com.ralvevel.attired.views.TextView;

public class ChangeFourDimensionsActivity extends BaseActivity implements View.OnClickListener {
	
	private EditText shoulderInput;
	private EditText bustInput;
	private EditText waistInput;
	private EditText hipInput;
	private TextView confirmButton;
	private ImageView backButton;
	
	/**
	 * Values from the launching intent, used only to prefill the inputs; edits do not update them.
	 */
	private String shoulder;
	private String bust;
	private String waist;
	private String hip;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_four_dimensions);
		
		Intent intent = getIntent();
		
		if(intent != null) {
			shoulder = intent.getStringExtra("shoulder");
			bust = intent.getStringExtra("bust");
			waist = intent.getStringExtra("waist");
			hip = intent.getStringExtra("hip");
		}
		
		initViews();
	}

	private void initViews() {
		shoulderInput = (EditText) findViewById(R.id.et_shoulder);
		bustInput = (EditText) findViewById(R.id.et_bust);
		waistInput = (EditText) findViewById(R.id.et_waistline);
		hipInput = (EditText) findViewById(R.id.et_hipline);
		confirmButton = (TextView) findViewById(R.id.btn_next);
		
		if(!StringUtils.isEmpty(shoulder))
			shoulderInput.setText(shoulder);
		
		if(!StringUtils.isEmpty(bust))
			bustInput.setText(bust);
		
		if(!StringUtils.isEmpty(waist))
			waistInput.setText(waist);
		
		if(!StringUtils.isEmpty(hip))
			hipInput.setText(hip);
		
		backButton = (ImageView) findViewById(R.id.back);

		// Focus starts on shoulder, the first field validated.
		shoulderInput.requestFocus();
		
		confirmButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Identity comparison works because both fields hold the exact views found in initViews.
		if (v == confirmButton) {
			String shoulderText = shoulderInput.getText().toString();
			String bustText = bustInput.getText().toString();
			String waistText = waistInput.getText().toString();
			String hipText = hipInput.getText().toString();
			
			// An empty field shows a toast saying that measurement cannot be empty and focuses it.
			if(StringUtils.isEmpty(shoulderText)) {
				Toast.makeText(mContext, "肩围不能为空", Toast.LENGTH_SHORT).show();
				shoulderInput.requestFocus();
				return;
			} else {
				// Shoulder must lie in 70 to 150 inclusive: 70 and 150 pass, while 69 or 151 show
				// error_shoulder in a long toast.
				if(Integer.parseInt(shoulderText) > 150 || Integer.parseInt(shoulderText) < 70) {
					Toast.makeText(mContext, getResources().getString(R.string.error_shoulder), Toast.LENGTH_LONG).show();
					shoulderInput.requestFocus();
					return;
				}
			}
			
			if(StringUtils.isEmpty(bustText)) {
				Toast.makeText(mContext, "胸围不能为空", Toast.LENGTH_SHORT).show();
				bustInput.requestFocus();
				return;
			} else {
				// Bust, waist and hip share the tighter range of 50 to 120 inclusive, so for
				// example 121 fails.
				if(Integer.parseInt(bustText) > 120 || Integer.parseInt(bustText) < 50) {
					Toast.makeText(mContext, getResources().getString(R.string.error_bust), Toast.LENGTH_LONG).show();
					bustInput.requestFocus();
					return;
				}
			}
			
			if(StringUtils.isEmpty(waistText)) {
				Toast.makeText(mContext, "腰围不能为空", Toast.LENGTH_SHORT).show();
				waistInput.requestFocus();
				return;
			} else {
				if(Integer.parseInt(waistText) > 120 || Integer.parseInt(waistText) < 50) {
					Toast.makeText(mContext, getResources().getString(R.string.error_waist), Toast.LENGTH_LONG).show();
					waistInput.requestFocus();
					return;
				}
			}
			
			if(StringUtils.isEmpty(hipText)) {
				Toast.makeText(mContext, "臀围不能为空", Toast.LENGTH_SHORT).show();
				hipInput.requestFocus();
				return;
			} else {
				if(Integer.parseInt(hipText) > 120 || Integer.parseInt(hipText) < 50) {
					Toast.makeText(mContext, getResources().getString(R.string.error_hip), Toast.LENGTH_LONG).show();
					hipInput.requestFocus();
					return;
				}
			}
			
			// Keys match those read in onCreate, and values are the raw text as typed, for example
			// "95".
			Intent intent = new Intent();
			intent.putExtra("shoulder", shoulderText);
			intent.putExtra("waist", waistText);
			intent.putExtra("hip", hipText);
			intent.putExtra("bust", bustText);
			setResult(RESULT_OK, intent);
			ActivityJump.Back(mContext);
			
		} else if (v == backButton) {
			ActivityJump.Back(mContext);
		}
	}

}
