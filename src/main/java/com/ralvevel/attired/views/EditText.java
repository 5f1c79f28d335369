package com.ralvevel.attired.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 应用内统一使用的输入框
 */
public class EditText extends android.widget.EditText {

	public EditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
