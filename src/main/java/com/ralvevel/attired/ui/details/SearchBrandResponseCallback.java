/*
 * Loads the brand list for SearchBrandActivity. On a "1" return code it replaces allBrands with
 * the reply's brands, stores each brand's pinyin, sorts them with the activity's comparator, and
 * shows them through a new BrandAdapter.
 */
package com.ralvevel.attired.ui.details;

import com.c.a.r;
import com.ralvevel.attired.R;
import com.ralvevel.attired.adapter.find.BrandAdapter;
import com.ralvevel.attired.bean.find.BrandResponse;
import com.ralvevel.attired.net.ResponseCallback;

import java.util.Collections;

class SearchBrandResponseCallback implements ResponseCallback<String> {
	final SearchBrandActivity activity;
	
	SearchBrandResponseCallback(final SearchBrandActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(int resourceId, r<String> response) {
		if (response != null) {
			final BrandResponse res = activity.gson.fromJson(response.d(), BrandResponse.class);
			if (res.getReturn_code().equals("1")) {
				activity.allBrands.clear();
				activity.allBrands = res.getBrands();
				// Pinyin is set on every brand before the sort, so it is already filled in when
				// the comparator runs.
				for (int i = 0; i < activity.allBrands.size(); i++) {
					final String pinyin = activity.pinyinHelper.toPinyin(activity.allBrands.get(i).getBrand());
					activity.allBrands.get(i).setPinyin(pinyin);
				}
				Collections.sort(activity.allBrands, activity.comparator);
				
				activity.filtered.clear();
				
				// From here on, filtered and allBrands are the same list object, so a change to
				// one shows in the other.
				activity.filtered = activity.allBrands;
				activity.adapter = new BrandAdapter(activity.mContext, activity.filtered, R.layout.brand_item);
				activity.brandList.setAdapter(activity.adapter);
				// If SearchBrandTextWatcher is attached to searchEdit, setting empty text fires
				// filterBrands("") against the newly loaded lists.
				activity.searchEdit.setText("");
			}
		}
	}
	
	@Override
	public void onError(int resourceId, String url, Object param, CharSequence reason) {
		
	}
	
	@Override
	public void onFinish(int resourceId) {
		
	}
	
}
