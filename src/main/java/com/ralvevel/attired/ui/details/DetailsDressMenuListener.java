/*
 * Acts on the dress menu choice for the dress at the stored position. Entry 0 opens
 * PerfectDetailsActivity with the collocation id and the dress, and entry 1 asks DetailsActivity
 * to delete the dress. Any other index, and a cancel, do nothing.
 */
package com.ralvevel.attired.ui.details;

import android.os.Bundle;

import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.util.SelectPopupWindow;

class DetailsDressMenuListener implements SelectPopupWindow.SelectListener {
	final DetailsDressLongClickListener owner;
	private final int position;
	
	DetailsDressMenuListener(final DetailsDressLongClickListener owner, final int position) {
		this.owner = owner;
		this.position = position;
	}
	
	@Override
	public void onSelect(final int which) {
		if (which == 0) {// 编辑
			final Bundle bundle = new Bundle();
			bundle.putString("collocation_id", owner.activity.detailsResponse.getId()+"");
			bundle.putBoolean("isAdd", false);
			// The dress object itself goes into the bundle through putSerializable, so DressesList
			// must implement Serializable.
			bundle.putSerializable("response", owner.activity.dresses.get(position));
			ActivityJump.BundleJump(owner.activity.mContext, PerfectDetailsActivity.class, bundle);
		} else if (which == 1) {// 删除
			owner.activity.deleteDress(owner.activity.dresses.get(position).getId(), position);
		}
	}
	
	@Override
	public void onCancel() {}
}
