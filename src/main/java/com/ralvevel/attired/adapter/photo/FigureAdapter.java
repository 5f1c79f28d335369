/*
 * Binds figure list cells. An item whose id is 0 becomes a fixed settings tile labelled "管理" with
 * a local drawable, and any other item shows its nickname and its user icon through
 * ImageLoaderHelper.
 */
package com.ralvevel.attired.adapter.photo;

import android.content.Context;

import com.ralvevel.attired.R;
import com.ralvevel.attired.bean.find.FigureList;
import com.ralvevel.attired.util.ImageLoaderHelper;
import com.ralvevel.attired.common.CommonAdapter;
import com.ralvevel.attired.common.ViewHolder;
import com.ralvevel.attired.views.RoundAngleImageView;
import com.ralvevel.attired.views.TextView;

import java.util.List;

public class FigureAdapter extends CommonAdapter{

	
	@Override
	public void convert(ViewHolder holder, Object item) {
		this.bindFigure(holder, (FigureList)item);
	}


	public FigureAdapter(Context context, List<?> mDatas, int itemLayoutId) {
		super(context, mDatas, itemLayoutId);
	}

	/**
	 * 绑定列表项的数据。
	 * 
	 * @param holder
	 * @param figureResponse
	 */
	public void bindFigure(ViewHolder holder, FigureList figureResponse) {
		RoundAngleImageView iv_photo = (RoundAngleImageView) holder.getView(R.id.iv_photo);
		TextView tv_name = (TextView) holder.getView(R.id.tv_name);
		tv_name.setText(figureResponse.getNickname());
		
		// The nickname set above is overwritten in this branch, so an id of 0 always reads "管理"
		// whatever its nickname is.
		if(figureResponse.getId()==0) {
			iv_photo.setImageDrawable(null);
			iv_photo.setBackgroundResource(R.drawable.photo_setting);
			tv_name.setText("管理");
		} else {
			// Concatenating with "" hands displayUserIcon a String, whatever type getIcon returns.
			ImageLoaderHelper.displayUserIcon(figureResponse.getIcon() + "", iv_photo);
		}
	}
}
