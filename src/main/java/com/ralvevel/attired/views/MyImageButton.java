package com.ralvevel.attired.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.ralvevel.attired.util.DensityUtils;

/**
 * 标签页按钮：文字在上，选中标记条在下。选中时文字变绿并显示标记条。
 */
public class MyImageButton extends LinearLayout {

	private final TextView textView;
	private final View markView;

	public MyImageButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER);
		textView = new TextView(context);
		textView.setGravity(Gravity.CENTER);
		textView.setTextSize(14);
		addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		markView = new View(context);
		markView.setBackgroundColor(Color.parseColor("#4ab78a"));
		LayoutParams markParams = new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtils.dip2px(context, 2));
		markParams.topMargin = DensityUtils.dip2px(context, 4);
		addView(markView, markParams);
		setClickState(false);
	}

	/**
	 * 设置选中/未选中的样式
	 */
	public void setClickState(boolean clicked) {
		textView.setTextColor(Color.parseColor(clicked ? "#4ab78a" : "#999999"));
		markView.setVisibility(clicked ? View.VISIBLE : View.INVISIBLE);
	}

	/**
	 * 设置按钮文字
	 */
	public void setTextViewRes(String text) {
		textView.setText(text);
	}
}
