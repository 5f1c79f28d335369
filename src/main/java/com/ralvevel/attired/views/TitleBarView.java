/*
 * Provides a reusable title bar: it inflates a fixed layout of left text and icon, title, and
 * right text, icon and background button into itself. It attaches a small listener object to each
 * tappable child. Those objects read the package-visible clickListener field and report "left",
 * "right" or "title". The public setters change the text, images, backgrounds and colour of those
 * children. The two type setters pick which left or right child is visible.
 */
package com.ralvevel.attired.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ralvevel.attired.R;

/**
 * 可以自定义actionBar的样式
 *
 */
public class TitleBarView  extends RelativeLayout{
	private TextView backText;  //返回按钮
	private TextView rightText;  //右按钮
	private ImageView rightIcon;
	private ImageView backIcon;
	private TextView rightButton; //带背景的右按钮
	private TextView titleText;  //标题
	private LinearLayout titleBar;
	//标题栏按钮点击事件
	OnTitleBarClickListener clickListener;
	
	/**
	 * 点击事件接口
	 */
	public interface OnTitleBarClickListener {
		/**
		 * direction is "left" for the left text or icon, "right" for the right text, icon or
		 * background button, and "title" for the title text.
		 */
		public void onTitleBarClick(String direction);
	}
	
	public TitleBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// With attachToRoot true, the layout's children become children of this view, so the
		// findViewById calls below find them and must come after this line.
		LayoutInflater.from(context).inflate(R.layout.my_title, this, true);
		backText = (TextView) findViewById(R.id.back);
		rightText = (TextView) findViewById(R.id.right);
		titleText = (TextView) findViewById(R.id.tv_title);
		titleBar = (LinearLayout) findViewById(R.id.rl_titleBar);
		rightIcon = (ImageView) findViewById(R.id.iv_right);
		backIcon = (ImageView) findViewById(R.id.iv_back);
		rightButton = (TextView) findViewById(R.id.btn_right);
		// Each listener holds this view and reads clickListener only when tapped, so the listener
		// can be set or replaced after construction.
		backText.setOnClickListener(new TitleBarLeftClickListener(this));
		rightText.setOnClickListener(new TitleBarRightClickListener(this));
		titleText.setOnClickListener(new TitleBarTitleClickListener(this));
		rightIcon.setOnClickListener(new TitleBarRightIconClickListener(this));
		rightButton.setOnClickListener(new TitleBarRightButtonClickListener(this));
		backIcon.setOnClickListener(new TitleBarLeftIconClickListener(this));
	}
	
	/**
	 * 设置点击事件
	 */
	public void setOnTitleBarClickListener(OnTitleBarClickListener listener) {
		// Passing null makes every title bar tap do nothing.
		clickListener = listener;
	}
	
	//设置左一按钮
	public void setLeftText(int resId) {
		// Clearing the text first leaves only the background image, so the left text then shows as
		// an image.
		backText.setText("");
		backText.setBackgroundResource(resId);
	}
	
	//设置右侧图片
	public void setRightImage(int resId) {
		rightIcon.setImageResource(resId);
	}
	
	//设置右侧图片背景
	public void setRightBackground(int resId) {
		rightIcon.setBackgroundResource(resId);
	}
	
	//设置左侧图片
	public void setLeftImage(int resId) {
		backIcon.setImageResource(resId);
	}
	
	//设置左侧图片背景
	public void setLeftBackground(int resId) {
		backIcon.setBackgroundResource(resId);
	}
	
	//设置左侧文本
	public void setLeftText(String text) {
		backText.setText(text);
	}
	
	//设置bar背景颜色
	public void setTitleBackground(String color) {
		// Color.parseColor accepts strings such as "#RRGGBB" or "#AARRGGBB" and throws
		// IllegalArgumentException for a string it cannot parse.
		titleBar.setBackgroundColor(Color.parseColor(color));
	}
	
	//设置左侧图标或者布局
	public void setLeftBarType(int type) {
		// Type 0 hides the left text with INVISIBLE, so it still takes up its space, and removes
		// the icon with GONE. Values other than 0, 1 and 2 leave both views as they were.
		switch (type) {
		case 0:  //不可见
			backText.setVisibility(View.INVISIBLE);
			backIcon.setVisibility(View.GONE);
			break;
		
		case 1: //设置为文本
			backText.setVisibility(View.VISIBLE);
			backIcon.setVisibility(View.GONE);
			break;
		
		case 2: //设置为图标
			backText.setVisibility(View.GONE);
			backIcon.setVisibility(View.VISIBLE);
			break;
		
		default:
			break;
		}
	}
	
	//设置右侧文本
	public void setRightText(String text) {
		rightText.setText(text);
	}
	
	//设置右侧drawable
	public void setRightDrawable(int resId) {
		Drawable drawable = getResources().getDrawable(resId);
		/// 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),  
                drawable.getMinimumHeight());  
        // setCompoundDrawables draws with the drawable's own bounds, which is why they are first
        // set to its minimum size. The drawable appears to the left of the right-hand text.
        rightText.setCompoundDrawables(drawable, null, null, null);  
	}
	
	//设置右侧文本背景
	public void setRightText(int resId) {
		// Clearing the text first leaves only the background resource visible on the right text
		// view.
		rightText.setText("");
		rightText.setBackgroundResource(resId);
	}
	
	//设置带背景的右侧按钮文本
	public void setRightTextHasBackground(String text) {
		rightButton.setText(text);
	}
	
	//设置右侧文本类型
	public void setRightBarType(int type) {
		// At most one of the three right-hand views is shown: type 0 shows none, 2 the text, 3 the
		// icon and 4 the background button. Type 1, like any other unhandled value, changes
		// nothing.
		switch (type) {
		case 0: //右侧类型——不可用
			rightText.setVisibility(View.INVISIBLE);
			rightIcon.setVisibility(View.GONE);
			rightButton.setVisibility(View.GONE);
			break;
			
		case 2:  //右侧类型——文本
			rightText.setVisibility(View.VISIBLE);
			rightIcon.setVisibility(View.GONE);
			rightButton.setVisibility(View.GONE);
			
			break;
			
		case 3:  //右侧类型——图标
			rightText.setVisibility(View.GONE);
			rightIcon.setVisibility(View.VISIBLE);
			rightButton.setVisibility(View.GONE);
			break;
			
		case 4:  //右侧类型——文本带背景颜色
			rightButton.setVisibility(View.VISIBLE);
			rightText.setVisibility(View.GONE);
			rightIcon.setVisibility(View.GONE);
			break;

		default:
			break;
		}
	}
	
	//右侧按钮是否可以点击
	public void setRightButtonClickable(boolean isCanClick) {
		// Only the plain right text is affected; the right icon and the background button keep
		// their own clickable state.
		rightText.setClickable(isCanClick);
	}
	
	//设置标题文本
	public void setTitle(String text) {
		titleText.setText(text);
	}
	
	//设置标题背景
	public void setTitle(int resId) {
		// Unlike setTitle(String), this sets a background resource and leaves the title text
		// untouched.
		titleText.setBackgroundResource(resId);
	}
	
	//设置bar的背景
	public void setBackGround(int resId) {
		titleBar.setBackgroundResource(resId);
	}
}
