/*
 * Only the placeholder tile reacts: tapping an entry whose photo string is "add" returns the
 * current list through returnResult, while real photo tiles do nothing.
 */
package com.ralvevel.attired.ui.photo;

import android.view.View;
import android.widget.AdapterView;

class TopItemClickListener implements
		AdapterView.OnItemClickListener {
	final PhotoDisposeActivity activity;

	TopItemClickListener(PhotoDisposeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if(activity.photoList.get(position).getPhoto().equals("add")){
			activity.returnResult();
		}
	}
	
}
