/*
 * Draws the letters A to Z as a vertical strip of equal-height cells and turns a finger's vertical
 * position into a letter choice. dispatchTouchEvent maps the touch y to an index and stores it in
 * selectedIndex. It then calls invalidate, so onDraw paints that letter orange and bold. The same
 * change goes to the registered listener and to an optional overlay TextView. Lifting the finger
 * clears the selection and hides the overlay; the listener and the overlay may each be left unset.
 */
package com.ralvevel.attired.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.ralvevel.attired.R;

public class SideBarView extends View{
	//A~Z
	public static String[] LETTERS = { "A", "B", "C", "D", "E", "F", "G", "H","I", "J", "K", "L", "M", "N", "O", "P", "Q", "R","S", "T", "U", "V", "W", "X", "Y", "Z" };
	//手指所在位置的索引
	private int selectedIndex = -1;
	//绘制列表A~Z所用的画笔
	private Paint paint = new Paint();
	//监听类
	private OnTouchingLetterChangedListener touchingLetterListener;
	//弹框文本
	private TextView overlayTextView;

	/**
	 * 接口
	 * */
	public interface OnTouchingLetterChangedListener {
		/**
		 * 声明onLetterChanged()方法用于传递选中的字母
		 * @param letter 传递过来的字符串
		 */
		public void onLetterChanged(String letter);
	}

	//设置弹框文本
	public void setTextView(TextView textView) {
		// The overlay gets each newly chosen letter and is shown while touching, then set
		// INVISIBLE when the finger lifts.
		this.overlayTextView = textView;
	}

	/**
	 * 构造函数
	 */
	public SideBarView(Context context) {
		super(context);
	}
	public SideBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public SideBarView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	/**
	 * 重写view的绘图方法
	 * @param canvas 画图工具类
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		//获取view的高度
		int height = getHeight();
		//获取View的宽度
		int width = getWidth();
		//每个字母方框的高度
		int singleHeight = height / LETTERS.length;
		//绘制A~Z
		for (int i = 0; i < LETTERS.length; i++) {
			//设置当前字体颜色
			paint.setColor(getResources().getColor(R.color.color_gray_999999));
			// These settings are repeated for every letter because the reset at the end of the
			// loop clears them.
			paint.setAntiAlias(true);
			// The text size is in raw pixels and does not scale with screen density.
			paint.setTextSize(23);
			//选中的状态橙色显示
			if (i == selectedIndex) {
				// Only the cell whose index equals selectedIndex is highlighted; with -1 none is.
				paint.setColor(getResources().getColor(R.color.color_orange));
				paint.setFakeBoldText(true);
			}
			/**
			 * 文本x坐标
			 * 遍历数组中A的坐标
			 */
			float xPos = width / 2 - paint.measureText(LETTERS[i]) / 2;
			//文本的y坐标
			float yPos = singleHeight * i + singleHeight;
			// With a height of 520 px, singleHeight is 20, so letter i gets its baseline at 20 *
			// (i + 1): A at 20 and Z at 520. x centres the measured text width in the view.
			canvas.drawText(LETTERS[i], xPos, yPos, paint);
			// Clearing the paint here keeps the orange bold style of the selected letter from
			// carrying over to the letters after it.
			paint.reset();
		}

	}

	/**
	 * 重写view的触摸事件方法
	 * @param event 手势事件
	 * 
	 */
	@Override
	@SuppressLint("NewApi")
	public boolean dispatchTouchEvent(MotionEvent event) {
		//获取当前手势类型
		int type = event.getAction();
		//点击y轴的坐标
		final float y = event.getY();
		//点击的索引位置
		final int oldSelectedIndex = selectedIndex;
		//获取listener
		final OnTouchingLetterChangedListener listener = touchingLetterListener;
		//按照y坐标除以view的高度再乘以LETTERS的长度并且取整
		final int newSelectedIndex = (int) (y / getHeight() * LETTERS.length);
		
		//根据手势类型，以下操作
		switch (type) {
		// Lifting the finger clears the selection, so touching the same letter again later
		// notifies the listener once more.
		case MotionEvent.ACTION_UP: //手指抬起时
			setBackgroundDrawable(new ColorDrawable(0x00000000));
			selectedIndex = -1;
			invalidate();
			if (overlayTextView != null)
				overlayTextView.setVisibility(View.INVISIBLE);
			break;

		// Every action other than ACTION_UP, including down and move, lands here. The index is y /
		// height * 26, cast to int. With a height of 520 and y = 130 it is 6.5, giving 6, which is
		// "G". y = 520 gives 26 and is rejected by the range check. The listener fires only when
		// the index changes, so dragging inside one cell sends nothing new.
		default:
			/**
			 * 滑动手势侦听，滑动时候修改LETTERS文本颜色
			 * 点击新索引不同于老索引，指手指在新的位置上面
			 * 新索引，在LETTERS长度内
			 */
			if (oldSelectedIndex != newSelectedIndex && newSelectedIndex >= 0 && newSelectedIndex < LETTERS.length) {
				if (listener != null) {
					listener.onLetterChanged(LETTERS[newSelectedIndex]);
				}
				//更新弹框显示的文本
				if (overlayTextView != null) {
					overlayTextView.setText(LETTERS[newSelectedIndex]);
					overlayTextView.setVisibility(View.VISIBLE);
				}
				//设置当前选中的索引
				selectedIndex = newSelectedIndex;
				//强制view，重新绘制
				invalidate();
			}
			break;
		}
		// Returning true for every event keeps the whole gesture, including moves and the final
		// lift, coming to this view.
		return true;
	}
	
	/**
	 * 接口OnTouchingLetterChangedListener
	 * @param listener
	 */
	public void setOnTouchingLetterChangedListener(
			OnTouchingLetterChangedListener listener) {
		// May be null; letter changes are then shown only in the strip and the overlay.
		this.touchingLetterListener = listener;
	}
}
