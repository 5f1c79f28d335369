/*
 * Keeps one selected clothing item in FindClothesActivity. List positions map to taoItems indexes
 * one lower, past a header row. The chosen item's URL goes into selectedItemUrl, which
 * TitleBarClickListener later sends on.
 */
package com.ralvevel.attired.ui.stylist.stylist.matcher;

import android.view.View;

import com.ralvevel.attired.util.LogUtils;
import com.ralvevel.attired.views.plaview.lib.internal.PLA_AdapterView;

class ItemSelectListener implements PLA_AdapterView.OnItemClickListener {
	
		final FindClothesActivity activity;
		
		ItemSelectListener(FindClothesActivity activity) {
			this.activity = activity;
		}
		
		@Override
		public void onItemClick(PLA_AdapterView<?> parent, View view, int position,
				long id) {
			// position 0 is the list header
			if(position>0) {
				
				// selectedPosition holds the one selected index, or -1 for none. Tapping the selected
				// item again changes nothing.
				if (activity.selectedPosition != position - 1) {
					// Trace: with selectedPosition at -1, tapping position 3 toggles index 2 (on,
					// if it was off), clears no other item, then records 2 and its URL. Tapping
					// position 5 next turns index 4 on and index 2 off.
					activity.taoItems.get(position-1).setSelect(!activity.taoItems.get(position-1).isSelect());
					LogUtils.logDebug("boolean ==>select", activity.taoItems.get(position-1).isSelect()+"");
					if (activity.selectedPosition != -1) {
						activity.taoItems.get(activity.selectedPosition).setSelect(false);
				    }
					activity.selectedPosition = position - 1;
					activity.clothesAdapter.notifyDataSetChanged();
					activity.selectedItemUrl = activity.taoItems.get(position-1).getItem_url();
				}
			}
		}
		
	}
