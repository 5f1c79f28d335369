/*
 * Binds square cells of a three-column photo picker grid, with each cell's side computed from
 * ConnData.screenWidth. An item whose photo string equals "11" is drawn as the camera entry, and
 * any other item is loaded as an image with a selection mark. Every bind first resets the picture
 * to a gray, empty, visible state, so recycled cells carry nothing over.
 */
package com.ralvevel.attired.adapter.photo;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ralvevel.attired.R;
import com.ralvevel.attired.bean.photo.ChoosePhotoResponse;
import com.ralvevel.attired.util.DensityUtils;
import com.ralvevel.attired.util.ImageLoaderHelper;
import com.ralvevel.attired.common.CommonAdapter;
import com.ralvevel.attired.common.ConnData;
import com.ralvevel.attired.common.ViewHolder;

import java.util.List;

public class PhotoGridAdapter extends CommonAdapter {

	@Override
	public void convert(ViewHolder holder, Object item) {
		this.bindPhotoItem(holder, (ChoosePhotoResponse) item);
	}

	public PhotoGridAdapter(Context context, List<?> mDatas, int itemLayoutId) {
		super(context, mDatas, itemLayoutId);
	}

	/**
	 * 绑定GridView中的item项,获取item中的控件
	 * 
	 * @param holder
	 * @param photoItem
	 */
	public void bindPhotoItem(ViewHolder holder, ChoosePhotoResponse photoItem) {
		ImageView iv_picture_photo_item = (ImageView) holder
				.getView(R.id.iv_picture_photo_item);
		ImageView iv_select_photo_item = (ImageView) holder
				.getView(R.id.iv_select_photo_item);
		ImageView iv_camera_photo_item = (ImageView) holder
				.getView(R.id.iv_camera_photo_item);
		RelativeLayout rl_photo_item = (RelativeLayout) holder.getView(R.id.rl_photo_item);
		
		// This space is taken off the screen width before it is split into columns. For example,
		// if this returns 60 and screenWidth is 1080, each cell side is (1080 - 60) / 3 = 340
		// pixels, and integer division drops any remainder.
		int width = DensityUtils.dip2px(mContext, 20);
		int mColumns = 3;
		int len = (ConnData.screenWidth - width) / mColumns;// gridview子项的边长
		rl_photo_item.setLayoutParams(new AbsListView.LayoutParams(len,len));
		
		iv_picture_photo_item.setBackgroundColor(mContext.getResources().getColor(R.color.color_gray));
		iv_picture_photo_item.setImageBitmap(null);
		iv_picture_photo_item.setVisibility(View.VISIBLE);
		if (photoItem.getPhoto().equals("11")) { // 相机图片的展现
			iv_camera_photo_item.setVisibility(View.VISIBLE);
			iv_select_photo_item.setVisibility(View.GONE);
		} else {// 图片的展现。
			iv_camera_photo_item.setVisibility(View.GONE);
			iv_select_photo_item.setVisibility(View.VISIBLE);
			ImageLoaderHelper.imageLoader.displayImage(photoItem.getPhoto(),iv_picture_photo_item, ImageLoaderHelper.getGrayOptions());
		}
		// The drawable is set even for the camera cell, where the mark is hidden, so it stays in
		// step with the flag.
		if(photoItem.isChoice()){//是否选择了本张照片
			iv_select_photo_item.setImageResource(R.drawable.xzzp_moveon);
		}else{
			iv_select_photo_item.setImageResource(R.drawable.xzzp_moveout);
		}
	
	}

}
