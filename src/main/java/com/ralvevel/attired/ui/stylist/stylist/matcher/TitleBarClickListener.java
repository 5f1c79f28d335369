/*
 * Handles title-bar actions for FindClothesActivity: "left" goes back, and other ids do nothing.
 * "right" packs the selected item URL, the item id and type, and the stored profile strings into a
 * bundle, then opens FindClothes_OnTaobaoActivity.
 */
package com.ralvevel.attired.ui.stylist.stylist.matcher;

import android.os.Bundle;

import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.views.TitleBarView;

class TitleBarClickListener implements TitleBarView.OnTitleBarClickListener {
		
	final FindClothesActivity activity;
	
	TitleBarClickListener(FindClothesActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onTitleBarClick(String clickId) {
		if (clickId.equals("left")) {
			ActivityJump.Back(activity.mContext);
		} else if (clickId.equals("right")) {
			Bundle bundle=new Bundle();
			// selectedItemUrl is whatever ItemSelectListener last stored, so the bundle carries
			// the selection current at the moment of the tap.
			bundle.putString("item_url", activity.selectedItemUrl);
			bundle.putInt("id", activity.itemId);
			bundle.putInt("type", activity.itemType);
			bundle.putString("facecolor", activity.faceColor);
			bundle.putString("shape", activity.shape);
			bundle.putString("defect", activity.defect);
			bundle.putString("style", activity.style);
			bundle.putString("info", activity.info);
			bundle.putString("gender", activity.gender);
			ActivityJump.BundleJump(activity.mContext, FindClothes_OnTaobaoActivity.class, bundle);
		}
	}
	
}
