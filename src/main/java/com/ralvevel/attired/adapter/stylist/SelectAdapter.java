/*
 * Binds the featured-outfit feed. Each row shows the user's picture, name, avatar, authentication
 * text and content, plus timeline connector lines and a flow of label tags. A date header groups
 * consecutive rows that share the first ten characters of getDate. Label codes arrive as a
 * comma-separated string of integers, and each is mapped to text by ReverseTypeEnum.getValue and
 * added as a styled TextView. The watermark shows for every type except 3.
 */
package com.ralvevel.attired.adapter.stylist;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralvevel.attired.R;
import com.ralvevel.attired.bean.stylist.SelectList;
import com.ralvevel.attired.util.DensityUtils;
import com.ralvevel.attired.util.ImageLoaderHelper;
import com.ralvevel.attired.util.StringUtils;
import com.ralvevel.attired.common.CommonAdapter;
import com.ralvevel.attired.common.ViewHolder;
import com.ralvevel.attired.common.enumtype.ReverseTypeEnum;
import com.ralvevel.attired.views.LabelFlowLayout;
import com.ralvevel.attired.views.RoundAngleImageView;
import com.ralvevel.attired.views.TextView;

import java.util.List;

public class SelectAdapter extends CommonAdapter<SelectList> {

	@Override
	public void convert(ViewHolder holder, SelectList item) {
		this.bindSelect(holder, (SelectList) item);
	}

	public SelectAdapter(Context context, List<SelectList> mDatas, int itemLayoutId) {
		super(context, mDatas, itemLayoutId);
	}

	/**
	 * Height given to the label area. It holds the measured height of the last label built plus 5
	 * dp, and it is rewritten only when a row has labels.
	 */
	private int flowHeight;
	
	/**
	 * 绑定精选的数据。
	 * 
	 * @param holder
	 *            分页listview中的每一项。
	 * @param selectList
	 *            精选模型。
	 */

	public void bindSelect(ViewHolder holder, SelectList selectList) {
		holder.setText(R.id.tv_nickname, selectList.getUser_name());
		ImageView iv_picture = (ImageView) holder.getView(R.id.iv_picture); //秀一秀图片。
		ImageLoaderHelper.displayGrayImage(selectList.getPic_url(), iv_picture);
		LinearLayout ll_item_date = (LinearLayout) holder.getView(R.id.ll_item_date);
		TextView tv_date = (TextView) holder.getView(R.id.tv_date);
		ll_item_date.setVisibility(View.GONE);
		LinearLayout ll_bottom =  (LinearLayout) holder.getView(R.id.ll_bottom);
		// Hidden on every bind; nothing in this adapter shows it again.
		ll_bottom.setVisibility(View.GONE);
		ImageView item_line_top = (ImageView) holder.getView(R.id.item_line_top);
		ImageView item_line_bottom = (ImageView) holder.getView(R.id.item_line_bottom);
		item_line_top.setVisibility(View.GONE);
		item_line_bottom.setVisibility(View.GONE);
		if(holder.getPosition() == 0){ //item为第1条时
			ll_item_date.setVisibility(View.VISIBLE);
			tv_date.setText(selectList.getDate().substring(0, 10));
		}else{
			// Each row is compared only with the row before it in mDatas, so rows that share a
			// prefix must be adjacent to get a single header.
			if(!selectList.getDate().substring(0, 10).equals(mDatas.get(holder.getPosition()-1).getDate().substring(0, 10))){//判断与上一条的日期不等的话
				ll_item_date.setVisibility(View.VISIBLE);
				tv_date.setText(selectList.getDate().substring(0, 10));
			}else{
				item_line_top.setVisibility(View.VISIBLE);
			}
		}
		
		if(holder.getPosition() == mDatas.size()-1){
			item_line_bottom.setVisibility(View.VISIBLE);
		}
		
		LabelFlowLayout labelLayout = (LabelFlowLayout) holder.getView(R.id.labelLayout);
		// Recycled rows keep the previous item's labels, so those are cleared before this item's
		// labels are added.
		labelLayout.removeAllViews();
		if (!StringUtils.isEmpty(selectList.getLabel())) {
			String[] s = selectList.getLabel().split(",");
			// One params object is shared by every label, so all labels get the same margins.
			ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			params.leftMargin = 0;
			params.rightMargin = DensityUtils.dip2px(mContext, 10);
			params.topMargin = DensityUtils.dip2px(mContext, 5);
			params.bottomMargin = 0;
			for (int i = 0; i < s.length; i++) {
				TextView textview = new TextView(mContext);
				// Each piece must be an integer string; a blank or non-numeric piece throws
				// NumberFormatException.
				textview.setText(ReverseTypeEnum.getValue(Integer.parseInt(s[i])));
				textview.setTextSize(12);
				textview.setTextColor(com.c.a.c.f.a(mContext, R.color.color_orange));
				textview.setBackgroundResource(R.drawable.dps_label_bg);
				textview.setPadding(DensityUtils.dip2px(mContext, 15), 0, DensityUtils.dip2px(mContext, 15), 0);
				textview.setGravity(Gravity.CENTER);
				labelLayout.addView(textview, params);
				// Overwritten on each pass, so the area's height comes from the last label. For
				// example, a 60 px label with 5 dp equal to 15 px gives 75.
				flowHeight=DensityUtils.getViewHeight(textview) + DensityUtils.dip2px(mContext, 5);
			}
			
			labelLayout.setLayoutParams(new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, flowHeight));
		} else {
			// Resets to wrap content so a recycled row that once had labels does not keep their
			// fixed height.
			labelLayout.setLayoutParams(new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		}
		
		
		ImageView iv_mark = (ImageView) holder.getView(R.id.iv_mark); //水印图片。
		RoundAngleImageView iv_header = (RoundAngleImageView) holder.getView(R.id.iv_header); // 头像。
		holder.setText(R.id.tv_content, selectList.getContent());
		TextView tv_auth = (TextView) holder.getView(R.id.tv_auth);
		iv_mark.setVisibility(View.INVISIBLE);
		if(selectList.getType()!=3){//type是3时没有水印
			iv_mark.setVisibility(View.VISIBLE);
		}
		tv_auth.setText(selectList.getAuthentication());
		ImageLoaderHelper.displayUserIcon(selectList.getUser_icon_url(), iv_header);
	}

}
