/*
 * Binds one user-generated outfit row in the discovery list: convert casts the item to
 * UsCollocationList, and bindItem sets the description and like count and loads the picture. The
 * picture loads through a UsCollocationImageListener, which sets the ImageView's own height from
 * the loaded bitmap's proportions.
 */
package com.ralvevel.attired.adapter.list;

import android.content.Context;
import android.widget.ImageView;

import com.ralvevel.attired.R;
import com.ralvevel.attired.bean.us.UsCollocationList;
import com.ralvevel.attired.common.CommonAdapter;
import com.ralvevel.attired.common.ViewHolder;
import com.ralvevel.attired.util.ImageLoaderHelper;
import com.ralvevel.attired.views.TextView;

import java.util.List;

/**
 * 
 * @源文件名：UsCollocationAdapter.java
 * @包名：com.ralvevel.attired.adapter.list
 * @工程名：attired
 * @描述：发现-用户生成搭配列表适配器
 *
 */
public class UsCollocationAdapter extends CommonAdapter {

	@Override
	public void convert(ViewHolder holder, Object item) {
		bindItem(holder, (UsCollocationList)item);
	}
	
	public UsCollocationAdapter(Context mContext, List mItems, int mLayoutId) {
		super(mContext, mItems, mLayoutId);
	}

	public void bindItem(ViewHolder holder,UsCollocationList item){
		holder.setText(R.id.tv_introduce, item.getContent());
		ImageView iv_presentation=holder.getView(R.id.iv_picture);
		TextView tv_likeCount=holder.getView(R.id.tv_likeCount);
		tv_likeCount.setText(item.getBelike()+"");
		// Each bind creates a new listener tied to this row's ImageView. The "" + prefix turns a
		// null picture value into the text "null".
		UsCollocationImageListener listener=new UsCollocationImageListener(this, iv_presentation);
		ImageLoaderHelper.imageLoader.displayImage(""+item.getPicture(),iv_presentation, ImageLoaderHelper.getGrayOptions(), listener);
	}
	
}
