/*
 * Changes the popup's cancel button background while it is pressed. ACTION_DOWN sets the red
 * drawable, and ACTION_UP or ACTION_CANCEL puts the normal cancel drawable back.
 */
package com.ralvevel.attired.util;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.ralvevel.attired.R;

class CancelTouchListener implements OnTouchListener {
	final SelectPopupWindow popup;
	
	CancelTouchListener(SelectPopupWindow popup) {
		this.popup = popup;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if(event.getAction()==MotionEvent.ACTION_DOWN){
			popup.cancelButton.setBackgroundResource(R.drawable.redbtbg);
		}else if(event.getAction()==MotionEvent.ACTION_UP||event.getAction()==MotionEvent.ACTION_CANCEL){
			popup.cancelButton.setBackgroundResource(R.drawable.cancelbtbg);
		}
		// Returning false leaves the touch unconsumed, so the button's own click handling still
		// runs and ItemClickListener still reports the cancel.
		return false;
	}
}
