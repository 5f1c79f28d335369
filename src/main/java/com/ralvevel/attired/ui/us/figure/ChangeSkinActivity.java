/*
 * Lets the user pick one of four skin tones, shown by a select mark for the chosen face image, and
 * returns the choice as the "skin" extra. The current id arrives in the same extra. Tapping a face
 * sets skinId and calls selectSkin to move the mark, and the next button hands skinId back with
 * RESULT_OK.
 */
package com.ralvevel.attired.ui.us.figure;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.ralvevel.attired.R;
import com.ralvevel.attired.util.StringUtils;
import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.common.BaseActivity;
import com.ralvevel.attired.views.TextView;

import java.util.ArrayList;
import java.util.List;

public class ChangeSkinActivity extends BaseActivity implements View.OnClickListener{
	
	private TextView nextButton;
	private TextView quitButton;
	
	private ImageView faceWhite;
	private ImageView faceSelect1;
	private ImageView faceRed;
	private ImageView faceSelect2;
	private ImageView faceYellow;
	private ImageView faceSelect3;
	private ImageView faceWheat;
	private ImageView faceSelect4;
	
	/**
	 * Skin id as a string from "1" to "4". The launch extra replaces this default and may be null
	 * if the caller sent none.
	 */
	private String skinId = "1";
	/**
	 * Marks in id order, so skin id n maps to index n - 1; initViews fills the list before
	 * selectSkin can run.
	 */
	private List<ImageView> selectMarks;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_skin);
		Intent intent = getIntent();
		if(intent != null){
			skinId = intent.getStringExtra("skin");
		}
		
		initViews();
	}
	
	private void initViews(){
		nextButton = (TextView)findViewById(R.id.btn_next);
		quitButton = (TextView)findViewById(R.id.btn_quit);
		
		faceWhite = (ImageView)findViewById(R.id.iv_face_white);
		faceSelect1 = (ImageView)findViewById(R.id.iv_face_select1);
		faceRed = (ImageView)findViewById(R.id.iv_face_red);
		faceSelect2 = (ImageView)findViewById(R.id.iv_face_select2);
		faceYellow= (ImageView)findViewById(R.id.iv_face_yellow);
		faceSelect3 = (ImageView)findViewById(R.id.iv_face_select3);
		faceWheat= (ImageView)findViewById(R.id.iv_face_wheat);
		faceSelect4 = (ImageView)findViewById(R.id.iv_face_select4);
		
		faceWhite.setOnClickListener(this);
		faceRed.setOnClickListener(this);
		faceYellow.setOnClickListener(this);
		faceWheat.setOnClickListener(this);
		
		quitButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		
		selectMarks = new ArrayList<ImageView>();
		selectMarks.add(faceSelect1);
		selectMarks.add(faceSelect2);
		selectMarks.add(faceSelect3);
		selectMarks.add(faceSelect4);
		
		// A missing or empty id leaves every mark as the layout defines it.
		if(!StringUtils.isEmpty(skinId)){
			selectSkin(skinId); 
		}
		
	}
	
	// skin ids are 1-based indexes into selectMarks
	private void selectSkin(String selectId){
		// Hides every mark, then shows the one at id - 1; for example "3" shows faceSelect3 at
		// index 2. The id must parse to 1 through 4, or parseInt or get throws.
		for(int i = 0; i < selectMarks.size() ;i++){
			selectMarks.get(i).setVisibility(View.GONE);
		}
		selectMarks.get(Integer.parseInt(selectId)-1).setVisibility(View.VISIBLE);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_next:
			// skinId can be empty here only when the launch extra was empty and no face has been
			// tapped.
			if(StringUtils.isEmpty(skinId)){
				Toast.makeText(mContext, "请选择肤色", Toast.LENGTH_SHORT).show();
			}else{
				Intent intent = new Intent();
				intent.putExtra("skin", skinId);
				setResult(RESULT_OK, intent);
				ActivityJump.Back(mContext);
			}
			
			break;
		case R.id.btn_quit:
			// Quit returns without a result.
			ActivityJump.Back(mContext);
			break;
			
		case R.id.iv_face_white:
			// skinId and the shown mark are updated together, so the value returned matches the
			// mark on screen.
			skinId = "1";
			selectSkin("1");
			break;
			
		case R.id.iv_face_red:
			skinId = "2";
			selectSkin("2");
			break;
			
		case R.id.iv_face_yellow:
			skinId = "3";
			selectSkin("3");
			break;
			
		case R.id.iv_face_wheat:
			skinId = "4";
			selectSkin("4");
			break;

		default:
			break;
		}

	}
	

}
