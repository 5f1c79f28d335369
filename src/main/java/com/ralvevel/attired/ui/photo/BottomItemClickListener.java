/*
 * Keeps at most one bottom option marked. Each tap clears every mark and then redraws the bottom
 * grid through the activity's adapter.
 */
package com.ralvevel.attired.ui.photo;

import android.view.View;
import android.widget.AdapterView;

import com.ralvevel.attired.bean.photo.PhotoDisposeBottomResponse;

class BottomItemClickListener implements
		AdapterView.OnItemClickListener {
	final PhotoDisposeActivity activity;

	BottomItemClickListener(PhotoDisposeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		for (PhotoDisposeBottomResponse r : activity.disBottomList) {
			r.setChoice(false);
		}
		// Position 0 is never marked, so tapping the first cell only clears the selection.
		if(position != 0){
			activity.disBottomList.get(position).setChoice(true);
		}
		activity.pa.notifyDataSetChanged();
	}

	
	
}
