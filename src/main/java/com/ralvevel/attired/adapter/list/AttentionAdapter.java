/*
 * Binds one followed-user row in a list: convert casts each item to AttentionList and hands it to
 * bindItem. bindItem loads the round avatar, writes the nickname and two counts with fixed text
 * suffixes, and shows up to three preview pictures. The three picture slots are hidden first and
 * then filled from the right, so a user with fewer pictures leaves the left slots empty.
 */
package com.ralvevel.attired.adapter.list;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.ralvevel.attired.R;
import com.ralvevel.attired.bean.us.AttentionList;
import com.ralvevel.attired.bean.us.AttentionPictureList;
import com.ralvevel.attired.common.CommonAdapter;
import com.ralvevel.attired.common.ViewHolder;
import com.ralvevel.attired.util.ImageLoaderHelper;
import com.ralvevel.attired.views.RoundAngleImageView;

import java.util.List;

/**
 * 
 * @源文件名：AttentionAdapter.java
 * @包名：com.ralvevel.attired.adapter.list
 * @工程名：attired
 * @描述：用户关注列表适配器
 *
 */
public class AttentionAdapter extends CommonAdapter {
	
	public AttentionAdapter(Context mContext, List mItems, int mLayoutId) {
		super(mContext, mItems, mLayoutId);
	}

	@Override
	public void convert(ViewHolder holder, Object item) {
		bindItem(holder, (AttentionList)item);
	}

	/**
	 * Runs for each row through convert. Row holders are reused, so every view it touches is
	 * either reset or rewritten here.
	 */
	public void bindItem(ViewHolder holder,AttentionList item){
		RoundAngleImageView iv_photo=(RoundAngleImageView) holder.getView(R.id.iv_photo);
		ImageLoaderHelper.displayUserIcon(""+item.getUser_icon(), iv_photo);
		holder.setText(R.id.tv_name, item.getNickname());
		// Each count is concatenated with a fixed suffix, so a count of 12 shows as the digits 12
		// followed by that suffix.
		holder.setText(R.id.tv_fans, item.getFs_count()+"\u7c89\u4e1d");
		holder.setText(R.id.tv_attired, item.getPicture_count()+"\u88c5\u626e");
		ImageView iv_picture_1=(ImageView) holder.getView(R.id.iv_picture_1);
		ImageView iv_picture_2=(ImageView) holder.getView(R.id.iv_picture_2);
		ImageView iv_picture_3=(ImageView) holder.getView(R.id.iv_picture_3);		
		// All three slots are hidden before filling. Without this, a reused row that last showed
		// three pictures would keep stale images when its new item has only one.
		iv_picture_1.setVisibility(View.INVISIBLE);
		iv_picture_2.setVisibility(View.INVISIBLE);
		iv_picture_3.setVisibility(View.INVISIBLE);
		
		// Slots fill from the right: one picture goes to slot 3, two go to slots 2 and 3, and
		// three or more go to slots 1 to 3 with only the first three used. An empty list leaves
		// all three slots hidden. getPictureList() must not return null.
		if(item.getPictureList().size()==1){
			iv_picture_3.setVisibility(View.VISIBLE);
			ImageLoaderHelper.displayGrayImage(""+((AttentionPictureList) item.getPictureList().get(0)).getPicture_link(),iv_picture_3);
		}
		else if(item.getPictureList().size()==2){
			iv_picture_2.setVisibility(View.VISIBLE);
			iv_picture_3.setVisibility(View.VISIBLE);
			ImageLoaderHelper.displayGrayImage(""+((AttentionPictureList) item.getPictureList().get(0)).getPicture_link(),iv_picture_2);
			ImageLoaderHelper.displayGrayImage(""+((AttentionPictureList) item.getPictureList().get(1)).getPicture_link(),iv_picture_3);
		}
		else if(item.getPictureList().size()>2){
			iv_picture_1.setVisibility(View.VISIBLE);
			iv_picture_2.setVisibility(View.VISIBLE);
			iv_picture_3.setVisibility(View.VISIBLE);
			ImageLoaderHelper.displayGrayImage(""+((AttentionPictureList) item.getPictureList().get(0)).getPicture_link(),iv_picture_1);
			ImageLoaderHelper.displayGrayImage(""+((AttentionPictureList) item.getPictureList().get(1)).getPicture_link(),iv_picture_2);
			ImageLoaderHelper.displayGrayImage(""+((AttentionPictureList) item.getPictureList().get(2)).getPicture_link(),iv_picture_3);
		}
	}
	
}
