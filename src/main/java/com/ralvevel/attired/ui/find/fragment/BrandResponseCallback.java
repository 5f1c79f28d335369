/*
 * Turns the brand list reply into the sorted list the classity fragment shows. On return code "1"
 * it replaces allBrands and sets each brand's pinyin from the fragment's characterParser. It then
 * sorts the brands with pinyinComparator, makes filteredBrands that same list and refreshes the
 * brand adapter. Errors and finish do nothing.
 */
package com.ralvevel.attired.ui.find.fragment;

import com.c.a.r;
import com.ralvevel.attired.bean.find.BrandResponse;
import com.ralvevel.attired.net.ResponseCallback;

import java.util.Collections;

class BrandResponseCallback implements ResponseCallback<String> {
	final ClassityFragment classityFragment;
	BrandResponseCallback(ClassityFragment classityFragment) {
		this.classityFragment = classityFragment;
	}

	@Override
	public void onError(int arg0, String arg1, Object arg2,
			CharSequence arg3) {

	}

	@Override
	public void onFinish(int arg0) {

	}

	@Override
	public void onSuccess(int arg0, r<String> arg1) {
		if (arg1 != null) {
			BrandResponse response = classityFragment.gson.fromJson(
					arg1.d(), BrandResponse.class);
			if (response.getReturn_code().equals("1")) {
				classityFragment.allBrands.clear();
				classityFragment.allBrands = response.getBrands();
				// Pinyin is stored on every brand before Collections.sort runs, so each brand
				// already carries its pinyin when pinyinComparator orders them.
				for (int i = 0; i < classityFragment.allBrands.size(); i++) {
					String pinyin = classityFragment.characterParser
							.toPinyin(classityFragment.allBrands
									.get(i).getBrand());
					classityFragment.allBrands.get(i)
							.setPinyin(pinyin);
				}
				Collections.sort(classityFragment.allBrands,
						classityFragment.pinyinComparator);
				classityFragment.filteredBrands.clear();
				// filteredBrands and allBrands now reference one list, so the full sorted set
				// shows until the search text filters it.
				classityFragment.filteredBrands = classityFragment.allBrands;
				classityFragment.brandAdapter
						.notifyDataSetChanged(classityFragment.filteredBrands);
			}
		}

	}

}
