/*
 * Lets the user pick one of five body styles, held in figure as "1" to "5", and returns it to the
 * caller. A chosen style shows a size 16 title, a white description and its _moveon image, while
 * the rest fall back to size 14, color_white_40 and their plain image. The starting style comes
 * from the "figure" extra. The sixth entry instead opens AddFigureSizeActivity with request code
 * 10, passing figureId and the last returned measurements. Its result carries an int "tx" that
 * becomes the new style, plus four measurement strings kept for the next launch.
 */
package com.ralvevel.attired.ui.us.figure;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.ralvevel.attired.R;
import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.common.BaseActivity;
import com.ralvevel.attired.ui.addfigureinfo.AddFigureSizeActivity;
import com.ralvevel.attired.util.StringUtils;
import com.ralvevel.attired.views.TextView;

import java.util.ArrayList;
import java.util.List;

public class ChangeFigureActivity extends BaseActivity implements View.OnClickListener {
	
	private LinearLayout style1Layout;
	private TextView style1Title;
	private TextView style1Desc;
	private LinearLayout style2Layout;
	private TextView style2Title;
	private TextView style2Desc;
	private LinearLayout style3Layout;
	private TextView style3Title;
	private TextView style3Desc;
	private LinearLayout style4Layout;
	private TextView style4Title;
	private TextView style4Desc;
	private LinearLayout style5Layout;
	private TextView style5Title;
	private TextView style5Desc;
	private LinearLayout style6Layout;
	
	private ImageView style1Image;
	private ImageView style2Image;
	private ImageView style3Image;
	private ImageView style4Image;
	private ImageView style5Image;
	
	private TextView nextButton;
	private TextView quitButton;
	
	/**
	 * Besides "0", an empty value also counts as no choice; "1" to "5" index titleViews and
	 * descViews at the value minus one.
	 */
	private String figure = "0";	//当前选中样式
	/**
	 * Read from the "figure_id" extra, -1 when absent, and only forwarded unchanged to
	 * AddFigureSizeActivity.
	 */
	private int figureId;
	
	private List<TextView> titleViews;
	private List<TextView> descViews;
	
	/**
	 * Filled only from AddFigureSizeActivity's result and sent back to it on the next style6
	 * click, as empty strings until then.
	 */
	private String shoulder;
	private String bust;
	private String waistline;
	private String hipline;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_figure);
		
		Intent intent = getIntent();
		if(intent != null) {
			// Replaces the "0" default, so a missing extra leaves figure null here.
			figure = intent.getStringExtra("figure");
			figureId = intent.getIntExtra("figure_id", -1);
		}
		
		initViews();
	}

	private void initViews() {
		style1Layout = (LinearLayout) findViewById(R.id.ll_style1);
		style1Title = (TextView) findViewById(R.id.tv_slx_title);
		style1Desc = (TextView) findViewById(R.id.tv_slx_desc);
		
		style2Layout = (LinearLayout) findViewById(R.id.ll_style2);
		style2Title = (TextView) findViewById(R.id.tv_ztx_title);
		style2Desc = (TextView) findViewById(R.id.tv_ztx_desc);
		
		style3Layout = (LinearLayout) findViewById(R.id.ll_style3);
		style3Title = (TextView) findViewById(R.id.tv_zsj_title);
		style3Desc = (TextView) findViewById(R.id.tv_zsj_desc);
		
		style4Layout = (LinearLayout) findViewById(R.id.ll_style4);
		style4Title = (TextView) findViewById(R.id.tv_dsj_title);
		style4Desc = (TextView) findViewById(R.id.tv_dsj_desc);
		
		style5Layout = (LinearLayout) findViewById(R.id.ll_style5);
		style5Title = (TextView) findViewById(R.id.tv_pgx_title);
		style5Desc = (TextView) findViewById(R.id.tv_pgx_desc);
		
		style6Layout = (LinearLayout) findViewById(R.id.ll_style6);
		
		style1Image = (ImageView) findViewById(R.id.iv_slx);
		style2Image = (ImageView) findViewById(R.id.iv_ztx);
		style3Image = (ImageView) findViewById(R.id.iv_zsj);
		style4Image = (ImageView) findViewById(R.id.iv_dsj);
		style5Image = (ImageView) findViewById(R.id.iv_pgx);
		
		nextButton = (TextView) findViewById(R.id.btn_next);
		quitButton = (TextView) findViewById(R.id.btn_quit);
		
		style1Layout.setOnClickListener(this);
		style2Layout.setOnClickListener(this);
		style3Layout.setOnClickListener(this);
		style4Layout.setOnClickListener(this);
		style5Layout.setOnClickListener(this);
		style6Layout.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		quitButton.setOnClickListener(this);
		
		// Both lists hold styles 1 to 5 in order; style6 has no title or description and takes no
		// part in the highlighting.
		titleViews = new ArrayList<TextView>();
		titleViews.add(style1Title);
		titleViews.add(style2Title);
		titleViews.add(style3Title);
		titleViews.add(style4Title);
		titleViews.add(style5Title);
		
		descViews = new ArrayList<TextView>();
		descViews.add(style1Desc);
		descViews.add(style2Desc);
		descViews.add(style3Desc);
		descViews.add(style4Desc);
		descViews.add(style5Desc);
		
		// Example: figure "3" gives titleViews index 2 size 16, its description white, and
		// style3Image tx_a_moveon. Unlike the click path, the other images are not reset here.
		if(!StringUtils.isBlank(figure) && !"0".equals(figure)) {
			highlightStyle(figure);
			
			if("1".equals(figure))
				style1Image.setImageResource(R.drawable.tx_x_moveon);
			else if("2".equals(figure))
				style2Image.setImageResource(R.drawable.tx_h_moveon);
			else if("3".equals(figure))
				style3Image.setImageResource(R.drawable.tx_a_moveon);
			else if("4".equals(figure))
				style4Image.setImageResource(R.drawable.tx_y_moveon);
			else if("5".equals(figure))
				style5Image.setImageResource(R.drawable.tx_o_moveon);
		}
	}

	@Override
	public void onClick(View view) {
		switch(view.getId()) {
		case R.id.btn_next:
			// Without a chosen style, a toast asks the user to select a body type.
			if(StringUtils.isEmpty(figure) || "0".equals(figure)) {
				Toast.makeText(mContext, "请选择体型", Toast.LENGTH_SHORT).show();
				return;
			}
			
			Intent intent = new Intent();
			// Only the style string is returned; figureId and the measurements stay in this
			// activity.
			intent.putExtra("figure", figure);
			setResult(RESULT_OK, intent);
			ActivityJump.Back(mContext);
			break;
			
		case R.id.btn_quit:
			ActivityJump.Back(mContext);
			break;
			
		// Each style click runs highlightStyle, then resetStyleImages, then sets the chosen image.
		// The reset must come before that last call, or it would turn the chosen image back to its
		// plain drawable.
		case R.id.ll_style1:
			figure = "1";
			highlightStyle(figure);
			resetStyleImages();
			style1Image.setImageResource(R.drawable.tx_x_moveon);
			break;
			
		case R.id.ll_style2:
			figure = "2";
			highlightStyle(figure);
			resetStyleImages();
			style2Image.setImageResource(R.drawable.tx_h_moveon);
			break;
			
		case R.id.ll_style3:
			figure = "3";
			highlightStyle(figure);
			resetStyleImages();
			style3Image.setImageResource(R.drawable.tx_a_moveon);
			break;
			
		case R.id.ll_style4:
			figure = "4";
			highlightStyle(figure);
			resetStyleImages();
			style4Image.setImageResource(R.drawable.tx_y_moveon);
			break;
			
		case R.id.ll_style5:
			figure = "5";
			highlightStyle(figure);
			resetStyleImages();
			style5Image.setImageResource(R.drawable.tx_o_moveon);
			break;
			
		// Does not change figure itself. A null or empty measurement is sent as "", and request
		// code 10 matches the check in onActivityResult.
		case R.id.ll_style6:
			Bundle bundle = new Bundle();
			
			bundle.putInt("figure_id", figureId);
			bundle.putString("shoulder", (StringUtils.isEmpty(shoulder)) ? "" : shoulder);
			bundle.putString("bust", (StringUtils.isEmpty(bust)) ? "" : bust);
			bundle.putString("waistline", (StringUtils.isEmpty(waistline)) ? "" : waistline);
			bundle.putString("hipline", (StringUtils.isEmpty(hipline)) ? "" : hipline);
			
			ActivityJump.JumpForResult(this, AddFigureSizeActivity.class, bundle, 10);
			break;
		}
	}
	
	/**
	 * Resets all five titles to size 14 and all descriptions to color_white_40, then emphasizes
	 * only the chosen one. style must parse to 1 to 5: "4" maps to index 3, and a value outside
	 * that range has no matching list index.
	 */
	private void highlightStyle(String style) {
		for(int i = 0; i < titleViews.size(); i++) {
			titleViews.get(i).setTextSize(14);
		}
		
		for(int i = 0; i < descViews.size(); i++) {
			descViews.get(i).setTextColor(getResources().getColor(R.color.color_white_40));
		}
		
		titleViews.get(Integer.parseInt(style)-1).setTextSize(16);
		descViews.get(Integer.parseInt(style)-1).setTextColor(getResources().getColor(R.color.color_white));
	}
	
	/**
	 * Puts every style image back to its plain drawable before one is marked.
	 */
	private void resetStyleImages() {
		style5Image.setImageResource(R.drawable.tx_o);
		style1Image.setImageResource(R.drawable.tx_x);
		style2Image.setImageResource(R.drawable.tx_h);
		style3Image.setImageResource(R.drawable.tx_a);
		style4Image.setImageResource(R.drawable.tx_y);
	}
	
	//获取返回值
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			// Only a RESULT_OK reply to the request code 10 launch is handled.
			if(requestCode == 10) {
				// The int extra is turned into the same string form that clicks use, so 2 becomes
				// "2"; an absent extra gives 0.
				figure = data.getIntExtra("tx", 0)+"";
				
				//设置选中样式
				highlightStyle(figure);
				
				// Cleared before the matching _moveon image is applied below.
				resetStyleImages();
				
				if("1".equals(figure))
					style1Image.setImageResource(R.drawable.tx_x_moveon);
				else if("2".equals(figure))
					style2Image.setImageResource(R.drawable.tx_h_moveon);
				else if("3".equals(figure))
					style3Image.setImageResource(R.drawable.tx_a_moveon);
				else if("4".equals(figure))
					style4Image.setImageResource(R.drawable.tx_y_moveon);
				else if("5".equals(figure))
					style5Image.setImageResource(R.drawable.tx_o_moveon);
				
				// Kept so the next style6 click passes these values back to AddFigureSizeActivity.
				shoulder = data.getStringExtra("shoulder");
				bust = data.getStringExtra("bust");
				waistline = data.getStringExtra("waistline");
				hipline = data.getStringExtra("hipline");
			}
		}
	}
}
