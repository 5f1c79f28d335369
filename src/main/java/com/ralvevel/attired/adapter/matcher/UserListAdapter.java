/*
 * Binds a user row: avatar, name, height, weight, figure name, and orange tag labels built from
 * the user's comma-separated style and defect codes. On every bind the row's LabelFlowLayout is
 * cleared and fresh TextViews are added, with the same margins and padding as CollocationAdapter.
 * No height is set on the layout here.
 */
package com.ralvevel.attired.adapter.matcher;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewGroup.MarginLayoutParams;
import android.widget.ImageView;

import com.ralvevel.attired.R;
import com.ralvevel.attired.bean.matcher.UserListItem;
import com.ralvevel.attired.common.CommonAdapter;
import com.ralvevel.attired.common.ViewHolder;
import com.ralvevel.attired.common.enumtype.DefectTypeEnum;
import com.ralvevel.attired.common.enumtype.FigureTypeEnum;
import com.ralvevel.attired.common.enumtype.StyleTypeEnum;
import com.ralvevel.attired.util.DensityUtils;
import com.ralvevel.attired.util.ImageLoaderHelper;
import com.ralvevel.attired.util.StringUtils;
import com.ralvevel.attired.views.LabelFlowLayout;
import com.ralvevel.attired.views.TextView;

import java.util.List;

/**
 * 用户问题或者备选用户
 * 
 * 
 */
public class UserListAdapter extends CommonAdapter<UserListItem> {
	/**
	 * Points to the row currently being bound; reassigned at the start of bindItem.
	 */
	private LabelFlowLayout labelLayout;

	@Override
	public void convert(ViewHolder holder, UserListItem entity) {
		bindItem(holder, entity);
	}

	public UserListAdapter(Context mContext, List<UserListItem> mDatas,
			int layoutId) {
		super(mContext, mDatas, layoutId);
	}

	public void bindItem(ViewHolder holder, UserListItem item) {
		labelLayout = holder.getView(R.id.labelLayout_userinfo);
		// 通过LayoutParams设置textview距左右上下的距离
		MarginLayoutParams marginLayoutParams = new MarginLayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// One params object is reused for every label of the row: 10 dp to the right, 5 dp above.
		marginLayoutParams.leftMargin = 0;
		marginLayoutParams.rightMargin = DensityUtils.dip2px(mContext, 10);
		marginLayoutParams.topMargin = DensityUtils.dip2px(mContext, 5);
		marginLayoutParams.bottomMargin = 0;
		
		// Clearing first drops the labels left over from the user this recycled row showed before.
		labelLayout.removeAllViews();
		
		ImageView iv_user_icon = holder.getView(R.id.iv_user_icon);
		ImageLoaderHelper.displayUserIcon(item.getU_icon(), iv_user_icon);
		
		holder.setText(R.id.tv_user_name, item.getU_name());
		holder.setText(R.id.tv_userheight_cm, item.getHeight() + "cm");
		holder.setText(R.id.tv_userweight_kg, item.getWeight() + "kg");
		// The figure is looked up for every value, including 0, which CollocationAdapter skips.
		holder.setText(R.id.tv_shape_user, FigureTypeEnum.getValue(item.getFigure()));
		
		//风格标签逗号分隔
		if (!StringUtils.isEmpty(item.getStyle())) {
			// Style labels come first, in string order, so "2,5" yields two labels. Each token
			// must parse as an int, or parseInt throws NumberFormatException.
			String[] style = item.getStyle().split(",");
			for (int i = 0; i < style.length; i++) {
				TextView textView = new TextView(mContext);
				textView.setText(StyleTypeEnum.getValue(Integer
						.parseInt(style[i])));
				textView.setTextSize(12);
				textView.setTextColor(mContext.getResources().getColor(
						R.color.color_orange));
				textView.setBackgroundResource(R.drawable.dps_label_bg);
				textView.setPadding(DensityUtils.dip2px(mContext, 15), 0,
						DensityUtils.dip2px(mContext, 15), 0);
				textView.setGravity(Gravity.CENTER);
				labelLayout.addView(textView, marginLayoutParams);
			}
		}
		// Defect labels go into the same layout after the style labels, so both sets share one
		// flow; an empty defect string adds nothing.
		if (!StringUtils.isEmpty(item.getDefect())) {
			//多个选中为标签，逗号分隔
			String[] defect = item.getDefect().split(",");
			for (int i = 0; i < defect.length; i++) {
				TextView textView = new TextView(mContext);
				textView.setText(DefectTypeEnum.getValue(Integer
						.parseInt(defect[i])));
				textView.setTextSize(12);
				textView.setTextColor(mContext.getResources().getColor(
						R.color.color_orange));
				textView.setBackgroundResource(R.drawable.dps_label_bg);
				textView.setPadding(DensityUtils.dip2px(mContext, 15), 0,
						DensityUtils.dip2px(mContext, 15), 0);
				textView.setGravity(Gravity.CENTER);
				labelLayout.addView(textView, marginLayoutParams);
			}
		} 
	}
}
