/*
 * Lets the user toggle any of fourteen style tags on or off and returns the selected ids as the
 * "styleList" string list. Ids "1" to "14" are one-based positions in styleViews, and onClick maps
 * each tag view to its id. toggleStyle flips the id's membership in selectedStyles and swaps the
 * view's background between button_moveon and button_moveout. The list sent in at launch seeds
 * both the selection and the highlighted views, and the next button will not return an empty
 * selection.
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

/**
 * 改变风格
 *
 */
public class ChangeStyleActivity extends BaseActivity implements View.OnClickListener{
	private TextView styleRhtmf;
	private TextView styleOm;
	private TextView styleYl;
	private TextView styleYdxx;
	private TextView styleYy;
	private TextView styleXg;
	private TextView styleCfjt;
	private TextView styleXyp;
	private TextView styleSn;
	private TextView styleZc;
	private TextView styleSw;
	private TextView styleYj;
	private TextView styleSv;
	private TextView styleJy;
	private TextView nextButton;
	private TextView quitButton;

	/**
	 * Selected ids in the order they were picked. onCreate overwrites this initializer with the
	 * launch extra, and initViews sets a fresh list if that extra is null.
	 */
	private List<String> selectedStyles = new ArrayList<String>();
	/**
	 * Order here must match the ids in onClick: the view at index i has id i + 1.
	 */
	private List<TextView> styleViews = new ArrayList<TextView>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_style);
		Intent intent = getIntent();
		// getStringArrayListExtra returns null when the extra is absent; initViews handles that
		// case.
		selectedStyles = intent.getStringArrayListExtra("styleList");
		initViews();
	}
	
	private void initViews(){
		styleRhtmf = (TextView)findViewById(R.id.tv_rhtmf);
		styleOm = (TextView)findViewById(R.id.tv_om);
		styleYl = (TextView)findViewById(R.id.tv_yl);
		styleYdxx = (TextView)findViewById(R.id.tv_ydxx);
		styleYy = (TextView)findViewById(R.id.tv_yy);
		styleXg = (TextView)findViewById(R.id.tv_xg);
		styleCfjt = (TextView)findViewById(R.id.tv_cfjt);
		styleXyp = (TextView)findViewById(R.id.tv_xyp);
		styleSn = (TextView)findViewById(R.id.tv_sn);
		styleZc = (TextView)findViewById(R.id.tv_zc);
		styleSw = (TextView)findViewById(R.id.tv_sw);
		styleYj = (TextView)findViewById(R.id.tv_yj);
		styleSv = (TextView)findViewById(R.id.tv_sv);
		styleJy = (TextView)findViewById(R.id.tv_jy);
		
		styleRhtmf.setOnClickListener(this);
		styleOm.setOnClickListener(this);
		styleYl.setOnClickListener(this);
		styleYdxx.setOnClickListener(this);
		styleYy.setOnClickListener(this);
		styleXg.setOnClickListener(this);
		styleCfjt.setOnClickListener(this);
		styleXyp.setOnClickListener(this);
		styleSn.setOnClickListener(this);
		styleZc.setOnClickListener(this);
		styleSw.setOnClickListener(this);
		styleYj.setOnClickListener(this);
		styleSv.setOnClickListener(this);
		styleJy.setOnClickListener(this);
		
		nextButton = (TextView)findViewById(R.id.btn_next);
		quitButton = (TextView)findViewById(R.id.btn_quit);
		
		nextButton.setOnClickListener(this);
		quitButton.setOnClickListener(this);
		
		// Adding in this order fixes the id mapping; for example styleZc is tenth, so id "10" is
		// index 9.
		styleViews.add(styleRhtmf);
		styleViews.add(styleOm);
		styleViews.add(styleYl);
		styleViews.add(styleYdxx);
		styleViews.add(styleYy);
		styleViews.add(styleXg);
		styleViews.add(styleCfjt);
		styleViews.add(styleXyp);
		styleViews.add(styleSn);
		styleViews.add(styleZc);
		styleViews.add(styleSw);
		styleViews.add(styleYj);
		styleViews.add(styleSv);
		styleViews.add(styleJy);
		
		// Incoming ids get the selected background, and views not listed keep the layout's
		// background. Each id must parse to 1 through 14.
		if(selectedStyles != null){
			for(int i = 0 ;i <selectedStyles.size(); i++){
				styleViews.get(Integer.parseInt(selectedStyles.get(i))-1).setBackgroundResource(R.drawable.button_moveon);
			}
		}else{
			selectedStyles = new ArrayList<String>();
		}

	}
	
	// style ids are 1-based indexes into styleViews
	private void toggleStyle(String id){
		// The argument is a String, so List.remove(Object) drops the id by value, not by position.
		// Example: with ["3", "10"] selected, toggling "3" leaves ["10"] and resets index 2 to
		// button_moveout.
		if(selectedStyles.contains(id)){
			selectedStyles.remove(id);
			styleViews.get(Integer.parseInt(id)-1).setBackgroundResource(R.drawable.button_moveout);
		}else{
			selectedStyles.add(id);
			styleViews.get(Integer.parseInt(id)-1).setBackgroundResource(R.drawable.button_moveon);
		}
	}
	
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_next:
			// At least one style must be selected; otherwise a toast is shown and nothing is
			// returned.
			if(selectedStyles == null || selectedStyles.size() == 0){
				Toast.makeText(mContext, "请选择风格", Toast.LENGTH_SHORT).show();
			}else{
				Intent intent = new Intent();
				// getStringArrayListExtra yields an ArrayList, and toggleStyle only adds to and
				// removes from it, so the cast holds.
				intent.putStringArrayListExtra("styleList", (ArrayList<String>)selectedStyles);
				setResult(RESULT_OK, intent);
				ActivityJump.Back(mContext);
			}
			
			break;
		case R.id.btn_quit:
			// Quit returns without setting a result, so the caller gets RESULT_CANCELED.
			ActivityJump.Back(mContext);
			break;
			
		// Each tag passes a fixed id that must match its position in styleViews.
		case R.id.tv_rhtmf:
			toggleStyle("1");
			break;
			
		case R.id.tv_om:
			toggleStyle("2");
			break;
		case R.id.tv_yl:
			toggleStyle("3");
			break;
			
		case R.id.tv_ydxx:
			toggleStyle("4");
			break;
		case R.id.tv_yy:
			toggleStyle("5");
			break;
		case R.id.tv_xg:
			toggleStyle("6");
			break;
		case R.id.tv_cfjt:
			toggleStyle("7");
			break;
		case R.id.tv_xyp:
			toggleStyle("8");
			break;
		case R.id.tv_sn:
			toggleStyle("9");
			break;
		case R.id.tv_zc:
			toggleStyle("10");
			break;
		case R.id.tv_sw:
			toggleStyle("11");
			break;
		case R.id.tv_yj:
			toggleStyle("12");
			break;
		case R.id.tv_sv:
			toggleStyle("13");
			break;
		case R.id.tv_jy:
			toggleStyle("14");
			break;

		default:
			break;
		}
	}
}
