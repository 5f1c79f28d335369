/*
 * Validates a dialog's input as a positive integer. Invalid input shows a toast built from the
 * message label, and the dialog stays open. Valid input passes the raw text to the callback and
 * then dismisses the dialog.
 */
package com.ralvevel.attired.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.ralvevel.attired.views.EditText;

class InputValidateListener implements OnClickListener {
	private final EditText editText;
	private final Dialog dialog;
	private final DialogUtils.StringCallback callback;
	private final String message;
	private final Context context;
	
	InputValidateListener(EditText editText, Context context, String message, DialogUtils.StringCallback callback, Dialog dialog){
		this.editText = editText;
		this.context = context;
		this.message = message;
		this.callback = callback;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		String money = editText.getText().toString();
		
		if(StringUtils.isBlank(money)){
			Toast.makeText(context, "请输入" + message, Toast.LENGTH_SHORT).show();
		}else{
			int value;
			try{
				// Text that is non-numeric or outside int range, such as "12a" or "3000000000",
				// gets the same prompt as blank input.
				value = Integer.parseInt(money);
			}catch(NumberFormatException e){
				Toast.makeText(context, "请输入" + message, Toast.LENGTH_SHORT).show();
				return;
			}
			// 0 and negatives are rejected. Accepted text is passed unchanged, so "007" reaches
			// the callback as "007".
			if(value < 1){
				Toast.makeText(context, message + "不能小于1", Toast.LENGTH_SHORT).show();
			}else{
				callback.onSelected(money);
				dialog.dismiss();
			}
		}	
	}
}
