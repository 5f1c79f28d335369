/*
 * Handles taps on the liked-collocations grid. In edit mode a tap toggles the item's selection for
 * a later delete; otherwise it opens DetailsActivity with the item's id.
 */
package com.ralvevel.attired.ui.us;

import android.os.Bundle;
import android.view.View;

import com.ralvevel.attired.bean.us.PersonalCollocationsList;
import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.ui.details.DetailsActivity;
import com.ralvevel.attired.views.plaview.lib.internal.PLA_AdapterView;

class LikeItemClickListener implements PLA_AdapterView.OnItemClickListener {

	LikeItemClickListener(LikeActivity activity1) {
		this.activity = activity1;
	}
	final LikeActivity activity;

	@Override
	public void onItemClick(PLA_AdapterView<?> parent, View view, int position,
			long id) {
		// Position 0 is not a data item, so the data index is the position minus one. For example,
		// position 1 is likeList index 0.
		if (position != 0) {
			if (activity.editMode) {// 编辑模式，则设置对应的图片为选中或者未选中
				((PersonalCollocationsList) activity.likeList.get(position - 1)).setSelector(
						!((PersonalCollocationsList) activity.likeList.get(position - 1)).isSelector());
				activity.adapter.refresh();
			} else {// 跳转至搭配详情
				Bundle bundle = new Bundle();
				bundle.putString("id", ((PersonalCollocationsList) activity.likeList.get(position - 1)).getId()+ "");
				ActivityJump.BundleJump(activity.mContext, DetailsActivity.class, bundle);
			}
		}

	}

}
