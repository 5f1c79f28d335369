/*
 * Toggles one option of the detail menu on each tap. It flips that option's flag in the shared
 * flag list and restyles its label, icon and frame to match. It then recounts every flag into
 * DialogUtils.selectedCount and colours the confirm button green when any option is selected, or
 * black when none is. All the lists passed in are parallel and indexed by the same position i, and
 * SubmitClickListener later reads the same flag list and count.
 */
package com.ralvevel.attired.util;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ralvevel.attired.R;
import com.ralvevel.attired.views.TextView;

import java.util.List;

class ChoiceClickListener implements OnClickListener {
	private final List booleanList;
	private final int i;
	private final List tList;
	private final Context context;
	private final List iList;
	private final int[] icon_moveOut;
	private final List rlList;
	private final int[] icon_moveON;
	private final TextView btnTextView;
	
	ChoiceClickListener(List bList, int i, List tList,
			Context context, List iList, int[] icon_moveOut, List rlList, int[] icon_moveON,
			TextView btnTextView) {
		this.booleanList = bList;
		this.i = i;
		this.tList = tList;
		this.context = context;
		this.iList = iList;
		this.icon_moveOut = icon_moveOut;
		this.rlList = rlList;
		this.icon_moveON = icon_moveON;
		this.btnTextView = btnTextView;
	}
	
	@Override
	public void onClick(View v) {
		// The stored flag decides the direction: true means the option is currently selected, so
		// this branch switches it to the gray, unselected look.
		if((Boolean)booleanList.get(i)){
			((TextView)tList.get(i)).setTextColor(context.getResources().getColor(R.color.color_gray_999999));
			((ImageView)iList.get(i)).setImageResource(icon_moveOut[i]);
			((RelativeLayout)rlList.get(i)).setBackgroundResource(R.drawable.btn_frame_gray);
			booleanList.set(i,false);
		}else{
			((TextView)tList.get(i)).setTextColor(context.getResources().getColor(R.color.color_orange));
			((ImageView)iList.get(i)).setImageResource(icon_moveON[i]);
			((RelativeLayout)rlList.get(i)).setBackgroundResource(R.drawable.btn_frame_orange);
			booleanList.set(i, true);
		}
		// The count is rebuilt from the flags instead of being adjusted by one. After a click it
		// therefore equals the number of true flags; for example, flags true,false,true give 2.
		DialogUtils.selectedCount=0;
		for(int j=0;j<booleanList.size();j++){
			if((Boolean) booleanList.get(j)){
				DialogUtils.selectedCount++;
			}
		}
		if(DialogUtils.selectedCount!=0){
			btnTextView.setBackgroundResource(R.drawable.btn_round_green);
		}else{
			btnTextView.setBackgroundResource(R.drawable.btn_round_black);
		}
	}
}
