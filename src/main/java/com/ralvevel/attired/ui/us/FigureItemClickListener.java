/*
 * Opens FinishBodyDataActivity for a tapped figure and passes its figure_id with the
 * "changeFigure" key.
 */
package com.ralvevel.attired.ui.us;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.ralvevel.attired.bean.find.FigureList;
import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.ui.us.figure.FinishBodyDataActivity;

class FigureItemClickListener implements AdapterView.OnItemClickListener {
	
	FigureItemClickListener(FigureControlActivity activity1) {
		this.activity = activity1;
	}
	
	final FigureControlActivity activity;
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// A position equal to figureList.size() is one past the last figure, so that trailing row
		// is not a figure and is ignored. For example, with 3 figures, position 3 does nothing.
		if(position!=activity.figureList.size()){
			Bundle bundle = new Bundle();
			bundle.putInt("figure_id", ((FigureList) activity.figureList.get(position)).getId());
			bundle.putString("key", "changeFigure");
			ActivityJump.BundleJump(activity.mContext, FinishBodyDataActivity.class, bundle);
		}
	}

}
