/*
 * Binds a date-grouped message timeline, grouping rows by the first ten characters of in_time. A
 * row shows a date header when it is the first row or when its prefix differs from the previous
 * row's in mDatas; otherwise it shows a top connector line. The last row also shows a bottom line.
 */
package com.ralvevel.attired.adapter.stylist;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralvevel.attired.R;
import com.ralvevel.attired.bean.stylist.StylistMessageList;
import com.ralvevel.attired.common.CommonAdapter;
import com.ralvevel.attired.common.ViewHolder;
import com.ralvevel.attired.views.TextView;

import java.util.List;

public class MessageAdapter extends CommonAdapter<StylistMessageList> {

	@Override
	public void convert(ViewHolder holder, StylistMessageList item) {
		this.bindMessage(holder, (StylistMessageList) item);
	}

	
	public MessageAdapter(Context context, List<StylistMessageList> mDatas, int itemLayoutId) {
		super(context, mDatas, itemLayoutId);
	}

	/**
	 * 绑定消息。
	 * 
	 * @param holder
	 * @param stylistMessageList
	 */
	public void bindMessage(ViewHolder holder, StylistMessageList stylistMessageList) {
		
		LinearLayout ll_item_date = (LinearLayout) holder.getView(R.id.ll_item_date);
		TextView tv_date = (TextView) holder.getView(R.id.tv_date);
		// The header and both lines are hidden first, so a recycled row shows only what this
		// position needs.
		ll_item_date.setVisibility(View.GONE);
		ImageView item_line_top = (ImageView) holder.getView(R.id.item_line_top);
		ImageView item_line_bottom = (ImageView) holder.getView(R.id.item_line_bottom);
		item_line_top.setVisibility(View.GONE);
		item_line_bottom.setVisibility(View.GONE);
		if(holder.getPosition() == 0){ //item为第1条时
			ll_item_date.setVisibility(View.VISIBLE);
			// in_time must have at least ten characters, or substring throws
			// StringIndexOutOfBoundsException.
			tv_date.setText(stylistMessageList.getIn_time().substring(0, 10));
		}else{
			if(!stylistMessageList.getIn_time().substring(0, 10).equals(mDatas.get(holder.getPosition()-1).getIn_time().substring(0, 10))){//判断与上一条的日期不等的话
				ll_item_date.setVisibility(View.VISIBLE);
				tv_date.setText(stylistMessageList.getIn_time().substring(0, 10));
			}else{
				item_line_top.setVisibility(View.VISIBLE);
			}
		}
		
		// A single-item list hits both cases: it gets the header from position 0 and the bottom
		// line here.
		if(holder.getPosition() == mDatas.size()-1){
			item_line_bottom.setVisibility(View.VISIBLE);
		}
		
		TextView tv_message_content = (TextView) holder.getView(R.id.tv_message_content);
		tv_message_content.setText(stylistMessageList.getContent());
	}
}
