/*
 * Routes the signature screen's title bar: "left" goes back, and "right" validates the typed
 * signature before saving it.
 */
package com.ralvevel.attired.ui.us;

import android.widget.Toast;

import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.util.StringUtils;
import com.ralvevel.attired.views.TitleBarView;

class SignatureTitleBarListener implements TitleBarView.OnTitleBarClickListener{

	final SignatureActivity activity;
	
	SignatureTitleBarListener(SignatureActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onTitleBarClick(String which) {
		if (which.equals("left")) {
			ActivityJump.Back(activity.mContext);
		}else if (which.equals("right")){
			String signature = activity.signatureEdit.getText().toString();
			// An empty entry only shows a prompt toast and sends no request, so updateSignature
			// receives text only after StringUtils.isEmpty has rejected the empty case.
			if (StringUtils.isEmpty(signature)) {
				Toast.makeText(activity.mContext, "请输入签名", Toast.LENGTH_SHORT).show();
			}
			else {
				activity.updateSignature(signature);
			}
		}
		
	}
	
}
