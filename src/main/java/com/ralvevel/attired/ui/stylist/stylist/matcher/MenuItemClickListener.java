/*
 * Applies a category chosen in the right-hand column of FindClothesActivity's menu. selectedHeader
 * 1 to 5 picks which list is used: top, bottom, dress, outerwear or special categories. When the
 * choice differs from the last applied one, the entry is marked, the left adapter is refreshed,
 * paging restarts at 1 and searchItems runs for that category id. The left-column, long-click and
 * hidden-view callbacks do nothing.
 */
package com.ralvevel.attired.ui.stylist.stylist.matcher;

import android.view.View;
import android.widget.AdapterView;

import com.ralvevel.attired.bean.adapter.MenuResponse;
import com.ralvevel.attired.views.MenuView;

class MenuItemClickListener implements MenuView.ItemClickListener {
	
		final FindClothesActivity activity;
		
		MenuItemClickListener(FindClothesActivity activity) {
			this.activity = activity;
		}
		
		@Override
		public void onLeftItemClick(AdapterView<?> parent, View view,
				int position, long id) {
		}

		@Override
		public void onRightItemClick(AdapterView<?> parent, View view,
				int position, long id) {

			// menuLevel and menuIndex still hold the previous choice here. Tapping the same entry
			// under the same header again therefore skips the search, while any other header or
			// position triggers it.
			if (activity.selectedHeader == 1) {
				if (activity.menuLevel != activity.selectedHeader
						|| activity.menuIndex != position) {
					((MenuResponse) activity.topCategories.get(position)).setSelector(true);
					activity.menuView.setNotificationLeftAdapter(activity.topCategories);
					// Both page counters go back to 1 before the search. If page is still 1 when
					// the reply arrives, TaoItemResponseCallback replaces the list instead of
					// appending to it.
					activity.page=1;
					activity.pageNo=1;
					activity.defaultCategoryId=((MenuResponse) activity.topCategories.get(position))
							.getId();
					activity.searchItems("", activity.defaultCategoryId, true);
				}
			} else if (activity.selectedHeader == 2) {
				if (activity.menuLevel != activity.selectedHeader
						|| activity.menuIndex != position) {
					((MenuResponse) activity.bottomCategories.get(position)).setSelector(true);
					activity.menuView.setNotificationLeftAdapter(activity.bottomCategories);
					activity.page=1;
					activity.pageNo=1;
					activity.defaultCategoryId=((MenuResponse) activity.bottomCategories.get(position))
							.getId();
					activity.searchItems("", activity.defaultCategoryId, true);
				}
			} else if (activity.selectedHeader == 3) {
				if (activity.menuLevel != activity.selectedHeader
						|| activity.menuIndex != position) {
					((MenuResponse) activity.dressCategories.get(position)).setSelector(true);
					activity.menuView.setNotificationLeftAdapter(activity.dressCategories);
					activity.page=1;
					activity.pageNo=1;
					activity.defaultCategoryId=((MenuResponse) activity.dressCategories.get(position))
							.getId();
					activity.searchItems("", activity.defaultCategoryId, true);
				}
			} else if (activity.selectedHeader == 4) {
				if (activity.menuLevel != activity.selectedHeader
						|| activity.menuIndex != position) {
					((MenuResponse) activity.outerwearCategories.get(position)).setSelector(true);
					activity.menuView.setNotificationLeftAdapter(activity.outerwearCategories);
					activity.page=1;
					activity.pageNo=1;
					activity.defaultCategoryId=((MenuResponse) activity.outerwearCategories.get(position))
							.getId();
					activity.searchItems("", activity.defaultCategoryId, true);
				}
			} else if (activity.selectedHeader == 5) {
				if (activity.menuLevel != activity.selectedHeader
						|| activity.menuIndex != position) {
					((MenuResponse) activity.specialCategories.get(position)).setSelector(true);
					activity.menuView.setNotificationLeftAdapter(activity.specialCategories);
					activity.page=1;
					activity.pageNo=1;
					activity.defaultCategoryId=((MenuResponse) activity.specialCategories.get(position))
							.getId();
					activity.searchItems("", activity.defaultCategoryId, true);
				}
			}
			// These steps run for every tap, including a repeated one or a header outside 1 to 5.
			// The new level and index are saved only after the comparisons above have used the old
			// ones.
			activity.resetSelector();
			activity.menuLevel = activity.selectedHeader;
			activity.menuIndex = position;
			activity.hideMenu();
		}


		@Override
		public void onItemLongClick(AdapterView<?> parent, View view,
				int position, long id) {
			
		}
		
		@Override
		public void onHiddenViewClick(View view) {
		}
		
	}
