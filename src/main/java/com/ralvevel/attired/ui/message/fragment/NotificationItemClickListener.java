/*
 * Routes a tap on a notice row. For entries of type 5 it opens DetailsActivity when sub_type is 0
 * or AddFigureSizeActivity when sub_type is 1. It then marks the entry read through its id if
 * isread is 0.
 */
package com.ralvevel.attired.ui.message.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.ralvevel.attired.bean.message.NoticeList;
import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.ui.addfigureinfo.AddFigureSizeActivity;
import com.ralvevel.attired.ui.details.DetailsActivity;

class NotificationItemClickListener implements AdapterView.OnItemClickListener {
	final NotificationFragment fragment;
	NotificationItemClickListener(NotificationFragment fragment) {
		this.fragment=fragment;
	}

	@Override
	public void onItemClick(final AdapterView<?> parent, final View view,
			final int position, final long id) {
		// Row 0 is ignored; row N maps to items[N-1].
		if(position!=0) {
			// Entries whose type isn't 5 trigger nothing, not even read marking.
			if(fragment.items.get(position-1).getType()==5) {
				if(fragment.items.get(position-1).getSub_type()==0) {
					Bundle bundle = new Bundle();
					bundle.putString("id", fragment.items.get(position - 1).getCollocation_id()+"");
					ActivityJump.BundleJump(fragment.getActivity(), DetailsActivity.class, bundle);
				}else if(fragment.items.get(position-1).getSub_type()==1) {
					Bundle bundle = new Bundle();
					bundle.putString("intentType", "notice");
					// The figure screen receives intentType "notice" and the entry's f_id under
					// "figure_id".
					bundle.putInt("figure_id", fragment.items.get(position-1).getF_id());
					ActivityJump.BundleJump(fragment.getActivity(), AddFigureSizeActivity.class, bundle);
				}
				// This runs for any sub_type, so a type 5 entry with sub_type 2 and isread 0 opens
				// no screen but is still marked read.
				if(fragment.items.get(position-1).getIsread()==0) {
					fragment.markAsRead(fragment.items.get(position-1).getId(), position-1);
				}
			}
		}

	}

}
