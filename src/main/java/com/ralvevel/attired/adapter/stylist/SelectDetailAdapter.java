/*
 * Binds the detail list of featured outfits with the same date grouping, timeline lines and label
 * tags as the feed rows, and adds like and comment counts. Labels are a comma-separated string of
 * integer codes, each mapped by ReverseTypeEnum.getValue to an orange TextView, and the label area
 * is sized from the last label's height. The watermark is hidden for every item here, whatever its
 * type.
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

public class SelectDetailAdapter extends CommonAdapter<SelectList> {

	@Override
	public void convert(ViewHolder holder, SelectList item) {
		this.bindSelectDetail(holder, (SelectList) item);
	}

	public SelectDetailAdapter(Context context, List<SelectList> mDatas, int itemLayoutId) {
		super(context, mDatas, itemLayoutId);
	}

	/**
	 * Height for the label area, set to the last label's measured height plus 5 dp. It keeps its
	 * value across binds and is rewritten only when a row has labels.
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
	public void bindSelectDetail(ViewHolder holder, SelectList selectList) {
		holder.setText(R.id.tv_nickname, selectList.getUser_name());
		ImageView iv_picture = (ImageView) holder.getView(R.id.iv_picture); //秀一秀图片。
		ImageLoaderHelper.displayGrayImage(selectList.getPic_url(), iv_picture);
		LinearLayout ll_item_date = (LinearLayout) holder.getView(R.id.ll_item_date);
		TextView tv_date = (TextView) holder.getView(R.id.tv_date);
		// The header and lines start hidden, so a recycled row shows only what this position sets.
		ll_item_date.setVisibility(View.GONE);
		ImageView item_line_top = (ImageView) holder.getView(R.id.item_line_top);
		ImageView item_line_bottom = (ImageView) holder.getView(R.id.item_line_bottom);
		item_line_top.setVisibility(View.GONE);
		item_line_bottom.setVisibility(View.GONE);
		if(holder.getPosition() == 0){ //item为第1条时
			ll_item_date.setVisibility(View.VISIBLE);
			tv_date.setText(selectList.getDate().substring(0, 10));
		}else{
			// Compared with the previous item in mDatas. getDate must return at least ten
			// characters for both items, or substring throws.
			if(!selectList.getDate().substring(0, 10).equals(mDatas.get(holder.getPosition()-1).getDate().substring(0, 10))){//判断与上一条的日期不等的话
				ll_item_date.setVisibility(View.VISIBLE);
				tv_date.setText(selectList.getDate().substring(0, 10));
			}else{
				item_line_top.setVisibility(View.VISIBLE);
			}
		}
		
		// The last row, including the only row of a one-item list, shows the bottom line.
		if(holder.getPosition() == mDatas.size()-1){
			item_line_bottom.setVisibility(View.VISIBLE);
		}
		
		LabelFlowLayout labelLayout = (LabelFlowLayout) holder.getView(R.id.labelLayout);
		// Clears labels left over from the item this recycled row showed before.
		labelLayout.removeAllViews();
		if (!StringUtils.isEmpty(selectList.getLabel())) {
			String[] s = selectList.getLabel().split(",");
			ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			params.leftMargin = 0;
			params.rightMargin = DensityUtils.dip2px(mContext, 10);
			params.topMargin = DensityUtils.dip2px(mContext, 5);
			params.bottomMargin = 0;
			for (int i = 0; i < s.length; i++) {
				TextView textview = new TextView(mContext);
				// A blank or non-numeric code, such as the middle piece of "1,,2", throws
				// NumberFormatException.
				textview.setText(ReverseTypeEnum.getValue(Integer.parseInt(s[i])));
				textview.setTextSize(12);
				textview.setTextColor(mContext.getResources().getColor(R.color.color_orange));
				textview.setBackgroundResource(R.drawable.dps_label_bg);
				textview.setPadding(DensityUtils.dip2px(mContext, 15), 0, DensityUtils.dip2px(mContext, 15), 0);
				textview.setGravity(Gravity.CENTER);
				labelLayout.addView(textview, params);
				// For example, a label measuring 60 px, with 5 dp worth 15 px, makes flowHeight
				// 75.
				flowHeight=DensityUtils.getViewHeight(textview) + DensityUtils.dip2px(mContext, 5);
			}
			
			// Only rows with labels get a fixed height; when the label string is empty, the layout
			// params are not touched.
			labelLayout.setLayoutParams(new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, flowHeight));
		}
		
		
		ImageView iv_mark = (ImageView) holder.getView(R.id.iv_mark); //水印图片。
		RoundAngleImageView iv_header = (RoundAngleImageView) holder.getView(R.id.iv_header); // 头像。
		holder.setText(R.id.tv_content, selectList.getContent());
		TextView tv_auth = (TextView) holder.getView(R.id.tv_auth);
		iv_mark.setVisibility(View.INVISIBLE);
		tv_auth.setText(selectList.getAuthentication());
		ImageLoaderHelper.displayUserIcon(selectList.getUser_icon_url(), iv_header);
		// Appending "" turns the counts into Strings for setText.
		holder.setText(R.id.tv_likeCount, selectList.getBelike_count() + "");
		holder.setText(R.id.tv_discuss_count, selectList.getComment_count() + "");
	}
}
