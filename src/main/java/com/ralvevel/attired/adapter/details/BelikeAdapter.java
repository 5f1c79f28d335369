/*
 * Binds each BelikesList item to a row by loading its belike icon into a rounded image view, with
 * convert casting the generic item and handing it to bindBelike.
 */
package com.ralvevel.attired.adapter.details;

import android.content.Context;

import com.ralvevel.attired.R;
import com.ralvevel.attired.bean.details.BelikesList;
import com.ralvevel.attired.common.CommonAdapter;
import com.ralvevel.attired.common.ViewHolder;
import com.ralvevel.attired.util.ImageLoaderHelper;
import com.ralvevel.attired.views.RoundAngleImageView;

import java.util.List;

/**
 * 喜欢列表adapter
 */
public class BelikeAdapter extends CommonAdapter {

	@Override
	public void convert(ViewHolder holder, Object bean) {
		bindBelike(holder, (BelikesList) bean);
	}

	public BelikeAdapter(Context context, List datas, int layoutId) {
		super(context, datas, layoutId);
	}

	/**
	 * 绑定喜欢数据
	 */
	public void bindBelike(ViewHolder holder, BelikesList belike) {
		RoundAngleImageView photo = holder.getView(R.id.iv_like);
		// Concatenating with "" turns the icon value into a String, so a null icon reaches the
		// loader as the text "null".
		ImageLoaderHelper.displayUserIcon("" + belike.getBelike_icon(), photo);
	}

}
