/*
 * Lets the user mark any number of fifteen body-part items, identified by the strings "1" to "15",
 * and hands the choice back to the caller. The starting selection arrives as the "defectList"
 * string array extra and is painted with button_moveon when the views are set up. Each tap toggles
 * one number in selectedDefects and swaps that item's background between button_moveon and
 * button_moveout. The next button returns the list under the same key with RESULT_OK, but only
 * when at least one item is chosen; quit leaves without setting a result.
 */
package com.ralvevel.attired.ui.us.figure;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.ralvevel.attired.R;
import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.common.BaseActivity;
import com.ralvevel.attired.views.TextView;

import java.util.ArrayList;
import java.util.List;

public class ChangeDefectActivity extends BaseActivity implements View.OnClickListener {
	
	private TextView defectItem1;
	private TextView defectItem2;
	private TextView defectItem3;
	private TextView defectItem4;
	private TextView defectItem5;
	private TextView defectItem6;
	private TextView defectItem7;
	private TextView defectItem8;
	private TextView defectItem9;
	private TextView defectItem10;
	private TextView defectItem11;
	private TextView defectItem12;
	private TextView defectItem13;
	private TextView defectItem14;
	private TextView defectItem15;
	private TextView nextButton;
	private TextView quitButton;
	
	/**
	 * Selected item numbers as decimal strings; number n belongs to defectItemViews index n-1.
	 * onCreate replaces this list with the extra, which stays null until initViews substitutes an
	 * empty list.
	 */
	private List<String> selectedDefects = new ArrayList<String>();
	
	/**
	 * The order of the adds in initViews fixes the mapping: index 0 is tv_bzc and index 14 is
	 * tv_pz. This matches the numbers passed to toggleDefect in onClick.
	 */
	private List<TextView> defectItemViews = new ArrayList<TextView>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_defect);
		
		Intent intent = getIntent();
		selectedDefects = intent.getStringArrayListExtra("defectList");
		
		// Must run after the extra is read, since initViews paints the starting selection from it.
		initViews();
	}

	private void initViews() {
		defectItem1 = (TextView) findViewById(R.id.tv_bzc);
		defectItem2 = (TextView) findViewById(R.id.tv_bzd);
		defectItem3 = (TextView) findViewById(R.id.tv_xd);
		defectItem4 = (TextView) findViewById(R.id.tv_xx);
		defectItem5 = (TextView) findViewById(R.id.tv_yc);
		defectItem6 = (TextView) findViewById(R.id.tv_dtc);
		defectItem7 = (TextView) findViewById(R.id.tv_xtc);
		defectItem8 = (TextView) findViewById(R.id.tv_bbrd);
		defectItem9 = (TextView) findViewById(R.id.tv_jbk);
		defectItem10 = (TextView) findViewById(R.id.tv_jbz);
		defectItem11 = (TextView) findViewById(R.id.tv_gbc);
		defectItem12 = (TextView) findViewById(R.id.tv_ydn);
		defectItem13 = (TextView) findViewById(R.id.tv_ppd);
		defectItem14 = (TextView) findViewById(R.id.tv_ppx);
		defectItem15 = (TextView) findViewById(R.id.tv_pz);
		
		defectItem1.setOnClickListener(this);
		defectItem2.setOnClickListener(this);
		defectItem3.setOnClickListener(this);
		defectItem4.setOnClickListener(this);
		defectItem5.setOnClickListener(this);
		defectItem6.setOnClickListener(this);
		defectItem7.setOnClickListener(this);
		defectItem8.setOnClickListener(this);
		defectItem9.setOnClickListener(this);
		defectItem10.setOnClickListener(this);
		defectItem11.setOnClickListener(this);
		defectItem12.setOnClickListener(this);
		defectItem13.setOnClickListener(this);
		defectItem14.setOnClickListener(this);
		defectItem15.setOnClickListener(this);
		
		nextButton = (TextView) findViewById(R.id.btn_next);
		quitButton = (TextView) findViewById(R.id.btn_quit);
		
		nextButton.setOnClickListener(this);
		quitButton.setOnClickListener(this);
		
		defectItemViews.add(defectItem1);
		defectItemViews.add(defectItem2);
		defectItemViews.add(defectItem3);
		defectItemViews.add(defectItem4);
		defectItemViews.add(defectItem5);
		defectItemViews.add(defectItem6);
		defectItemViews.add(defectItem7);
		defectItemViews.add(defectItem8);
		defectItemViews.add(defectItem9);
		defectItemViews.add(defectItem10);
		defectItemViews.add(defectItem11);
		defectItemViews.add(defectItem12);
		defectItemViews.add(defectItem13);
		defectItemViews.add(defectItem14);
		defectItemViews.add(defectItem15);
		
		// Each entry must be a decimal string from 1 to 15; for example ["3", "10"] sets
		// button_moveon on indices 2 and 9. A missing extra leaves the list null, so it is
		// replaced with an empty one that toggleDefect can add to.
		if(selectedDefects != null) {
			for(int i = 0; i < selectedDefects.size(); i++ ) {
				defectItemViews.get(Integer.parseInt(selectedDefects.get(i))-1).setBackgroundResource(R.drawable.button_moveon);
			}
		} else
			selectedDefects = new ArrayList<String>();
	}

	@Override
	public void onClick(View view) {
		switch(view.getId()) {
		case R.id.btn_next:
			// An empty selection keeps the activity open and shows a toast asking the user to
			// choose the unsatisfactory parts.
			if(selectedDefects == null || selectedDefects.size() == 0) {
				Toast.makeText(mContext, "请选择不满意部位", Toast.LENGTH_SHORT).show();
				return;
			}
			
			Intent intent = new Intent();
			// The cast holds because the list is an ArrayList on every path: either the extra's
			// ArrayList or the one created in initViews.
			intent.putStringArrayListExtra("defectList", (ArrayList<String>) selectedDefects);
			setResult(RESULT_OK, intent);
			ActivityJump.Back(mContext);
			break;
			
		case R.id.btn_quit:
			// No result is set here, so nothing is handed back to the caller.
			ActivityJump.Back(mContext);
			break;
			
		// Each item passes its 1-based position in defectItemViews as a string.
		case R.id.tv_bzc:
			toggleDefect("1");
			break;
			
		case R.id.tv_bzd:
			toggleDefect("2");
			break;
			
		case R.id.tv_xd:
			toggleDefect("3");
			break;
			
		case R.id.tv_xx:
			toggleDefect("4");
			break;
			
		case R.id.tv_yc:
			toggleDefect("5");
			break;
			
		case R.id.tv_dtc:
			toggleDefect("6");
			break;
			
		case R.id.tv_xtc:
			toggleDefect("7");
			break;
			
		case R.id.tv_bbrd:
			toggleDefect("8");
			break;
			
		case R.id.tv_jbk:
			toggleDefect("9");
			break;
			
		case R.id.tv_jbz:
			toggleDefect("10");
			break;
			
		case R.id.tv_gbc:
			toggleDefect("11");
			break;
			
		case R.id.tv_ydn:
			toggleDefect("12");
			break;
			
		case R.id.tv_ppd:
			toggleDefect("13");
			break;
			
		case R.id.tv_ppx:
			toggleDefect("14");
			break;
			
		case R.id.tv_pz:
			toggleDefect("15");
			break;
		}
	}
	
	/**
	 * Flips one item's membership and its background together, keeping the list and the views in
	 * step. Example: with ["2"], toggleDefect("2") removes it and sets index 1 to button_moveout;
	 * toggleDefect("5") then appends "5" and sets index 4 to button_moveon.
	 */
	private void toggleDefect(String size) {
		if(selectedDefects.contains(size)) {
			// Because the argument is a String, this is List.remove(Object), which drops the first
			// equal entry rather than removing by index.
			selectedDefects.remove(size);
			defectItemViews.get(Integer.parseInt(size)-1).setBackgroundResource(R.drawable.button_moveout);
			
		} else {
			selectedDefects.add(size);
			defectItemViews.get(Integer.parseInt(size)-1).setBackgroundResource(R.drawable.button_moveon);
			
		}
	}
	
}
