/*
 * Binds one follower row: convert casts the item to FansList, and bindItem loads the round avatar
 * and sets the nickname.
 */
package com.ralvevel.attired.adapter.list;

import android.content.Context;

import com.ralvevel.attired.R;
import com.ralvevel.attired.bean.us.FansList;
import com.ralvevel.attired.common.CommonAdapter;
import com.ralvevel.attired.common.ViewHolder;
import com.ralvevel.attired.util.ImageLoaderHelper;
import com.ralvevel.attired.views.RoundAngleImageView;
import com.ralvevel.attired.views.TextView;

import java.util.List;

/**
 * 
 * @源文件名：FansAdapter.java
 * @包名：com.ralvevel.attired.adapter.list
 * @工程名：attired
 * @描述：我的粉丝适配器
 *
 */
public class FansAdapter extends CommonAdapter {

	@Override
	public void convert(ViewHolder holder, Object item) {
		bindItem(holder, (FansList)item);
	}

	public FansAdapter(Context mContext, List mItems, int mLayoutId) {
		super(mContext, mItems, mLayoutId);
	}

	
	/**
	 * The "" + prefix turns a null icon value into the text "null", so the loader never receives a
	 * null string.
	 */
	public void bindItem(ViewHolder holder, FansList item){
		RoundAngleImageView iv_photo=holder.getView(R.id.iv_photo);
		TextView tv_name=holder.getView(R.id.tv_name);
		ImageLoaderHelper.displayUserIcon(""+item.getUser_icon(), iv_photo);
		tv_name.setText(item.getNickname());
	}

}
