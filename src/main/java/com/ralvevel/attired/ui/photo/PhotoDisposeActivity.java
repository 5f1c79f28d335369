/*
 * Runs the photo editing screen: a sideways strip of the chosen photos ending in an "add"
 * placeholder tile, six tool tabs with a sliding underline, and a bottom strip of ten option
 * cells. The photo list arrives in the "list" intent extra. PhotoRemoveListener,
 * TopItemClickListener and the top adapter all reach that list through the photoList field, so
 * after any change call refreshTopGrid and then ca.notifyDataSetChanged. The back button, the back
 * key and the placeholder tile all leave through returnResult, which hands the current list back.
 * The right button forwards a copy without the placeholder, together with figure_id, to
 * PhotoTextCompileActivity.
 */
package com.ralvevel.attired.ui.photo;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.TranslateAnimation;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout.LayoutParams;

import com.ralvevel.attired.R;
import com.ralvevel.attired.adapter.photo.ChoosePhotoAdapter;
import com.ralvevel.attired.adapter.photo.PhotoDisposeBottomAdapter;
import com.ralvevel.attired.bean.photo.ChoosePhotoResponse;
import com.ralvevel.attired.bean.photo.PhotoDisposeBottomResponse;
import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.common.BaseActivity;
import com.ralvevel.attired.util.DensityUtils;
import com.ralvevel.attired.util.DialogUtils;
import com.ralvevel.attired.util.LogUtils;
import com.ralvevel.attired.views.TextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** 上传 - 照片处理 **/
public class PhotoDisposeActivity extends BaseActivity implements OnClickListener{
	
	private TextView back, right, tv_cut ,tv_tags,tv_skin,tv_filter,tv_daub,tv_grammaticalization;
	private ImageView iv_flag;
	/**
	 * Holds the trailing "add" placeholder whenever fewer than ten entries are present; the
	 * placeholder's photo string is the literal "add".
	 */
	List<ChoosePhotoResponse> photoList = new ArrayList<ChoosePhotoResponse>();
	List<PhotoDisposeBottomResponse> disBottomList = new ArrayList<PhotoDisposeBottomResponse>();
	
	private GridView gridview_top,gridview_bottom;
	ChoosePhotoAdapter ca ;
	PhotoDisposeBottomAdapter pa;
	/**
	 * Index of the selected tool tab, 0 to 5. selectTitle reads it as the underline's start
	 * position before overwriting it.
	 */
	private int state = 0; //tab
	Dialog alertDialog;
	/**
	 * Whether photoList holds the placeholder. refreshTopGrid recomputes it, and the right button
	 * reads it to decide whether to drop the last entry.
	 */
	private boolean add = true;
	
	private int figure_id = 0;
	
	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_photo_dispose);
		photoList.clear();
		// The extra replaces the list created at the field, so every later user of photoList works
		// on the list taken from the intent.
		photoList = (List<ChoosePhotoResponse>) getIntent().getSerializableExtra("list");
		figure_id = getIntent().getIntExtra("figure_id", 0);
		
		// Caps the strip at ten tiles: nine photos plus the placeholder make ten, and with ten
		// photos no placeholder is added.
		if(photoList.size() < 10){
			photoList.add(new ChoosePhotoResponse(false, "add"));
		}
		findViews();
		
	}
	
	private void findViews() {
		/** 标题栏 **/
		back = (TextView) findViewById(R.id.back);
		right = (TextView) findViewById(R.id.right);
		gridview_top = (GridView) findViewById(R.id.gridview_top);
		tv_cut = (TextView) findViewById(R.id.tv_cut);
		tv_tags =(TextView) findViewById(R.id.tv_tags);
		tv_skin = (TextView) findViewById(R.id.tv_skin);
		tv_filter = (TextView) findViewById(R.id.tv_filter);
		tv_daub = (TextView) findViewById(R.id.tv_daub);
		tv_grammaticalization = (TextView) findViewById(R.id.tv_grammaticalization);
		iv_flag = (ImageView) findViewById(R.id.iv_flag);
		
		gridview_bottom = (GridView) findViewById(R.id.gridview_bottom);
		back.setOnClickListener(this);
		right.setOnClickListener(this);
		tv_cut.setOnClickListener(this);
		tv_tags.setOnClickListener(this);
		tv_skin.setOnClickListener(this);
		tv_filter.setOnClickListener(this);
		tv_daub.setOnClickListener(this);
		tv_grammaticalization.setOnClickListener(this);
		// The first tab starts highlighted and the underline is sized to its width with a 10dp
		// left margin, matching state 0.
		tv_cut.setTextColor(getResources().getColor(R.color.color_green));
		LayoutParams layoutparams = new LayoutParams(DensityUtils.getViewWidth(tv_cut), 2);
		layoutparams.setMargins(DensityUtils.dip2px(mContext, 10), 0, 0, 0);
		iv_flag.setLayoutParams(layoutparams);
		
		setupTopGrid();
		setupBottomGrid();
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			returnResult();
			break;
		case R.id.right:
			/** 少于两张照片时提示，否则去掉“添加”占位项后进入编辑文字 **/
			if(photoList.size() -1 < 2){
				alertDialog = DialogUtils.showOneButtonDialog(mContext, null, getResources().getString(R.string.photo_select_msg),
						new PhotoDisposeDismissListener(this));
				
				alertDialog.show();
			}else{
				Bundle bundle = new Bundle();
				List<ChoosePhotoResponse> list = new ArrayList<ChoosePhotoResponse>();
				// list is a copy of photoList, so removing the placeholder here leaves this screen's
				// grid data as it is.
				list.addAll(photoList);
				
				if (add ) {
					list.remove(list.size() -1 );
				} 
				bundle.putSerializable("list", (Serializable)list);
				bundle.putInt("figure_id", figure_id);
				ActivityJump.BundleJump(mContext, PhotoTextCompileActivity.class, bundle);
			}
			break;
		case R.id.tv_cut:
			selectTitle(0,tv_cut);
			break;
		case R.id.tv_tags:
			selectTitle(1,tv_tags);
			break;
		case R.id.tv_skin:
			selectTitle(2,tv_skin);
			break;
		case R.id.tv_filter:
			selectTitle(3,tv_filter);
			break;
		case R.id.tv_daub:
			selectTitle(4,tv_daub);
			break;
		case R.id.tv_grammaticalization:
			selectTitle(5,tv_grammaticalization);
			break;
		}
	}
	
	
	private void setupTopGrid() {
		refreshTopGrid();
		ca = new ChoosePhotoAdapter(mContext,photoList,R.layout.photo_top_item);
		gridview_top.setAdapter(ca);
		ca.setRemoveListener(new PhotoRemoveListener(this));
		gridview_top.setOnItemClickListener(new TopItemClickListener(this));
	}

	final void refreshTopGrid() {
		
		add = false;
		// Scans the whole list rather than only the last entry, so a placeholder at any position
		// counts.
		for (int i = 0; i < photoList.size(); i++) {
			if(photoList.get(i).getPhoto().equals("add")){
				add = true;
			}
		}
		
		LogUtils.printDebug("add==>" + add+ ",," + photoList.size());
		// Re-adds the placeholder after a removal, but not when ten entries are already present.
		if(!add && photoList.size() != 10){
			photoList.add(new ChoosePhotoResponse(false, "add"));
		}
		
		int size = photoList.size();
		
		// Each tile takes 35dp, a 30dp column plus 5dp spacing. Four entries give a 140dp wide
		// grid with four columns, so the strip grows sideways instead of wrapping.
		int gridviewWidth = DensityUtils.dip2px(mContext, 35) * size;
		
		int itemWidth = DensityUtils.dip2px(mContext, 30);
		LayoutParams params = new LayoutParams(
				gridviewWidth, LayoutParams.MATCH_PARENT);
		gridview_top.setLayoutParams(params); // 设置GirdView布局参数,横向布局的关键
		gridview_top.setColumnWidth(itemWidth); // 设置列表项宽
		gridview_top.setHorizontalSpacing(DensityUtils.dip2px(mContext, 5)); // 设置列表项水平间距
		gridview_top.setStretchMode(GridView.NO_STRETCH);
		gridview_top.setNumColumns(size); // 设置列数量=列表集合数
		gridview_top.setSelector(new ColorDrawable(Color.TRANSPARENT));
		
	}
	
	
	
	private void setupBottomGrid() {
		// Fills ten identical options, all of them starting unchosen.
		for (int i = 0; i < 10; i++) {
			disBottomList.add(new PhotoDisposeBottomResponse("1" , false));
		}
		
		int size = disBottomList.size();
		
		// 47dp per cell is the 42dp column plus 5dp spacing. The extra 5 is added in pixels, not
		// dp.
		int gridviewWidth = DensityUtils.dip2px(mContext, 47) * size + 5;
		
		int itemWidth = DensityUtils.dip2px(mContext, 42);
		LayoutParams params = new LayoutParams(
				gridviewWidth, LayoutParams.MATCH_PARENT);
		gridview_bottom.setLayoutParams(params); // 设置GirdView布局参数,横向布局的关键
		gridview_bottom.setColumnWidth(itemWidth); // 设置列表项宽
		gridview_bottom.setHorizontalSpacing(DensityUtils.dip2px(mContext, 5)); // 设置列表项水平间距
		gridview_bottom.setStretchMode(GridView.NO_STRETCH);
		gridview_bottom.setNumColumns(size); // 设置列数量=列表集合数
		gridview_bottom.setBackgroundColor(getResources().getColor(R.color.color_gray));
		gridview_bottom.setSelector(new ColorDrawable(Color.TRANSPARENT));
		
		pa = new PhotoDisposeBottomAdapter(mContext, disBottomList, R.layout.photo_bottom_item);
		gridview_bottom.setAdapter(pa);
		gridview_bottom.setOnItemClickListener(new BottomItemClickListener(this));
	}
	
	private void selectTitle(int position,TextView tv) {
		resetTab();
		// Every tab step is taken as tv_cut's width plus 20dp, so all tabs are treated as being as
		// wide as the first.
		int titleWidth = DensityUtils.getViewWidth(tv_cut) + DensityUtils.dip2px(mContext, 20);
		// With a 100px step, moving from tab 1 to tab 3 slides the underline from 100px to 300px.
		// setFillAfter keeps it there after the 100ms run.
		int fromXDelta = state * titleWidth;
		TranslateAnimation animation = new TranslateAnimation(fromXDelta, position * titleWidth, 0, 0);
		animation.setFillAfter(true);
		animation.setDuration(100);
		iv_flag.startAnimation(animation);
		// Stored only after the animation is built, because this call needs the old position as
		// its start.
		state = position;
		tv.setTextColor(getResources().getColor(R.color.color_green));
	}
	
	private void resetTab(){
		tv_cut.setTextColor(getResources().getColor(R.color.color_black));
		tv_tags.setTextColor(getResources().getColor(R.color.color_black));
		tv_skin.setTextColor(getResources().getColor(R.color.color_black));
		tv_filter.setTextColor(getResources().getColor(R.color.color_black));
		tv_daub.setTextColor(getResources().getColor(R.color.color_black));
		tv_grammaticalization.setTextColor(getResources().getColor(R.color.color_black));
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		photoList.clear();
		disBottomList.clear();
		
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			returnResult();
			break;
		
		default:
			break;
		}
		// Returns true for every key, so each key event counts as consumed; only the back key has
		// an effect.
		return true;
	}

	final void returnResult() {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		// Sends the list as it is, placeholder included, under result code 100, then closes the
		// screen through ActivityJump.Back.
		bundle.putSerializable("list", (Serializable)photoList);
		intent.putExtras(bundle);
		this.setResult(100, intent);
		ActivityJump.Back(mContext);
	}

	
}
