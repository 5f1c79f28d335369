/*
 * Binds one outfit row on a user's personal page: description, like count, picture and a selection
 * marker. The editable flag decides whether the marker is shown, and each item's selector flag
 * picks the marker's drawable. The picture loads with a PersonalCollocationImageListener, which
 * resizes the row's like layout once the bitmap arrives.
 */
package com.ralvevel.attired.adapter.list;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ralvevel.attired.R;
import com.ralvevel.attired.bean.us.PersonalCollocationsList;
import com.ralvevel.attired.common.CommonAdapter;
import com.ralvevel.attired.common.ViewHolder;
import com.ralvevel.attired.util.ImageLoaderHelper;
import com.ralvevel.attired.views.TextView;

import java.util.List;

/**
 * 
 * @源文件名：PersonalCollocationAdapter.java
 * @包名：com.ralvevel.attired.adapter.list
 * @工程名：attired
 * @描述：用户个人中心搭配
 *
 */
public class PersonalCollocationAdapter extends CommonAdapter {


	/**
	 * Set once in the constructor and never changed, so marker visibility is the same for every
	 * row.
	 */
	private boolean editable;
	
	public PersonalCollocationAdapter(Context mContext, List<PersonalCollocationsList> mItems, int mLayoutId,boolean editable) {
		super(mContext, mItems, mLayoutId);
		this.editable=editable;
	}

	@Override
	public void convert(ViewHolder holder, Object item) {
		bindItem(holder, (PersonalCollocationsList)item);
	}
	
	
	public void bindItem(ViewHolder holder, PersonalCollocationsList item){
		holder.setText(R.id.tv_introduce, item.getContent());
		ImageView iv_picture=holder.getView(R.id.iv_picture);
		TextView tv_likeCount=holder.getView(R.id.tv_likeCount);
		tv_likeCount.setText(item.getBelike()+"");
		ImageView iv_select_item=holder.getView(R.id.iv_select_item);
		
		if(editable){
			iv_select_item.setVisibility(View.VISIBLE);
		}
		else{
			iv_select_item.setVisibility(View.GONE);
		}
		
		// The drawable follows isSelector even when the marker is hidden. After changing an item's
		// selection, call refresh to redraw it.
		if(!item.isSelector()){
			iv_select_item.setBackgroundResource(R.drawable.xzzp_moveout);
		}
		else{
			iv_select_item.setBackgroundResource(R.drawable.xzzp_moveon);
		}
		
		RelativeLayout user_like_layout=holder.getView(R.id.rl_like);
		
		// Each bind creates a new listener. It resizes rl_like from the bitmap's proportions, not
		// iv_picture.
		ImageLoaderHelper.imageLoader.displayImage(""+item.getPicture_link(),iv_picture, 
				ImageLoaderHelper.getGrayOptions(), new PersonalCollocationImageListener(this, user_like_layout));
	}
	
	/**
	 * Redraws all rows, for example after a caller toggles items' selector flags.
	 */
	public void refresh(){
		this.notifyDataSetChanged();
	}
	
}
