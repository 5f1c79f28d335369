package com.ralvevel.attired.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 根布局：软键盘弹出时窗口变矮、收起时变高，据此告诉监听者。
 */
public class KeyboardLayout extends RelativeLayout {

	public static final int KEYBOARD_STATE_HIDE = -2;
	public static final int KEYBOARD_STATE_SHOW = -3;

	public interface OnKeyboardStateListener {
		public void onKeyboardStateChanged(int state);
	}

	private OnKeyboardStateListener listener;

	public KeyboardLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnkbdStateListener(OnKeyboardStateListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// 首次布局（oldh 为 0）不算
		if (oldh != 0 && h != oldh) {
			listener.onKeyboardStateChanged(h < oldh ? KEYBOARD_STATE_SHOW : KEYBOARD_STATE_HIDE);
		}
	}
}
