/*
 * Binds each entry of a like list to a single rounded image showing the liking user's icon, loaded
 * by ImageLoaderHelper.displayUserIcon from the item's icon URL; no text is set.
 */
package com.ralvevel.attired.adapter.stylist;

import android.content.Context;

import com.ralvevel.attired.R;
import com.ralvevel.attired.bean.stylist.UserSelectDetailsBelikeList;
import com.ralvevel.attired.util.ImageLoaderHelper;
import com.ralvevel.attired.common.CommonAdapter;
import com.ralvevel.attired.common.ViewHolder;
import com.ralvevel.attired.views.RoundAngleImageView;

import java.util.List;

public class LikeAdapter extends CommonAdapter {

	@Override
	public void convert(ViewHolder holder, Object item) {
		// The cast throws ClassCastException if the list holds anything other than
		// UserSelectDetailsBelikeList.
		this.bindLike(holder, (UserSelectDetailsBelikeList) item);
	}

	public LikeAdapter(Context context, List<?> mDatas, int itemLayoutId) {
		super(context, mDatas, itemLayoutId);
	}

	/**
	 * 绑定喜欢。
	 * 
	 * @param holder
	 * @param detailsBelikeList
	 */
	public void bindLike(ViewHolder holder, UserSelectDetailsBelikeList detailsBelikeList) {
		RoundAngleImageView iv_like = (RoundAngleImageView) holder.getView(R.id.iv_like);
		ImageLoaderHelper.displayUserIcon(detailsBelikeList.getUser_icon_url(), iv_like);
	}
}
