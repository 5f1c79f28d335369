/*
 * Receives one page of Double11 items for the tab given by type and appends it to that tab's
 * accumulated list. Types 1, 2 and 3 pair list1 with tab0Items, list2 with tab5Items and list3
 * with tab9Items. After appending, rebateItems is rebuilt from that tab's items and handed to the
 * adapter if the tab is still selected. Both error and finish stop the list view's load-more
 * indicator.
 */
package com.ralvevel.attired.ui.find.fragment;

import com.c.a.r;
import com.ralvevel.attired.bean.find.Double11List;
import com.ralvevel.attired.bean.find.Double11Response;
import com.ralvevel.attired.net.ResponseCallback;

import java.util.ArrayList;

class Double11ResponseCallback implements ResponseCallback<String> {
	/**
	 * Fixed at construction, so each reply is filed under the tab it was requested for even if
	 * pageType has changed since.
	 */
	private final int type;

	final Double11Fragment double11Fragment;

	Double11ResponseCallback(Double11Fragment double11Fragment, int type) {
		this.double11Fragment = double11Fragment;
		this.type = type;
	}

	@Override
	public void onError(int arg0, String arg1, Object arg2, CharSequence arg3) {
		double11Fragment.listView.stopLoadMore();
	}

	@Override
	public void onFinish(int arg0) {
		double11Fragment.listView.stopLoadMore();
	}

	@Override
	public void onSuccess(int arg0, r<String> arg1) {
		if (arg1 != null) {
			Double11Response response = double11Fragment.gson.fromJson(
					arg1.d(), Double11Response.class);
			if (response.getReturn_code().equals("1")) {
				if (type == 1) {
					double11Fragment.list1.clear();
					double11Fragment.list1 = response.getList();
					// tab0Items grows with every page received: a second page of 20 after a first
					// page of 20 leaves 40 items. The click listener's index p - 2 reads from this
					// list.
					double11Fragment.tab0Items
							.addAll(double11Fragment.list1);
					// rebateItems is replaced by a new list holding the tab's items, so the list
					// the adapter was last given is not altered here.
					double11Fragment.rebateItems = new ArrayList<Double11List>();
					double11Fragment.rebateItems
							.addAll(double11Fragment.tab0Items);
				} else if (type == 2) {
					double11Fragment.list2.clear();
					double11Fragment.list2 = response.getList();
					double11Fragment.tab5Items
							.addAll(double11Fragment.list2);
					double11Fragment.rebateItems = new ArrayList<Double11List>();
					double11Fragment.rebateItems
							.addAll(double11Fragment.tab5Items);
				} else if (type == 3) {
					double11Fragment.list3.clear();
					double11Fragment.list3 = response.getList();
					double11Fragment.tab9Items
							.addAll(double11Fragment.list3);
					double11Fragment.rebateItems = new ArrayList<Double11List>();
					double11Fragment.rebateItems
							.addAll(double11Fragment.tab9Items);
				}

				// Shown only while its tab is still the selected one; a tab left before its reply
				// keeps the items for when it is selected again.
				if (type == double11Fragment.pageType) {
					double11Fragment.adapter
							.notifyDataSetChanged(double11Fragment.rebateItems);
				}
			}
		}
	}

}
