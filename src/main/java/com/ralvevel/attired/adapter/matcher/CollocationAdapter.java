/*
 * Binds timeline rows of three kinds, chosen by the item's type code. Type 2 shows the ll_buy
 * block with recommendation text. Type 1 shows a collocation with the user's avatar, body data and
 * style and defect labels. Type 3 shows a grayscale collocation picture with its reverse labels.
 * Labels are TextViews built on every bind and added to the row's flow layout, whose height is
 * fixed from a measured label height. After the type branch, each row decides whether to show a
 * date header by comparing its date with the previous item's, and the last row shows the bottom
 * connector line.
 */
package com.ralvevel.attired.adapter.matcher;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.MarginLayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

import com.ralvevel.attired.R;
import com.ralvevel.attired.bean.matcher.CollocationQuestionItem;
import com.ralvevel.attired.common.CommonAdapter;
import com.ralvevel.attired.common.ViewHolder;
import com.ralvevel.attired.common.enumtype.DefectTypeEnum;
import com.ralvevel.attired.common.enumtype.FigureTypeEnum;
import com.ralvevel.attired.common.enumtype.ReverseTypeEnum;
import com.ralvevel.attired.common.enumtype.StyleTypeEnum;
import com.ralvevel.attired.util.DensityUtils;
import com.ralvevel.attired.util.ImageLoaderHelper;
import com.ralvevel.attired.util.StringUtils;
import com.ralvevel.attired.views.LabelFlowLayout;
import com.ralvevel.attired.views.TextView;

import java.util.List;

/**
 * 提问或者搭配师回答的搭配所适配的adapter
 * 
 * 
 */
public class CollocationAdapter extends CommonAdapter<CollocationQuestionItem> {
	/**
	 * Points to the label layout of the row being bound; reassigned at the start of every
	 * bindItem.
	 */
	private LabelFlowLayout labelLayout;
	/**
	 * Height given to labelLayout. Each label loop overwrites it with the latest label's measured
	 * height plus dip2px(mContext, 5), so it holds one label row's height.
	 */
	private int itemHeight;
	/**
	 * Compared with "processed" in the type 3 branch, where it can double the label height; it
	 * must be non-null whenever a type 3 item has labels.
	 */
	private String mode;


	@Override
	public void convert(ViewHolder holder, CollocationQuestionItem entity) {
		bindItem(holder, entity);
	}

	public CollocationAdapter(Context mContext,
			List<CollocationQuestionItem> mDatas, int layoutId,String mode) {
		super(mContext, mDatas, layoutId);
		this.mode = mode;
	}

	public void bindItem(ViewHolder holder, CollocationQuestionItem item) {

		final LinearLayout llBuy = holder.getView(R.id.ll_buy);
		final ImageView answerImage = holder.getView(R.id.iv_da);
		final LinearLayout llCollocation = holder.getView(R.id.ll_collocation);
		final LinearLayout llUserInfo = holder.getView(R.id.userinfo);
		labelLayout = holder.getView(R.id.labelLayout_userquestion);
		ImageView iv_clothes_icon = holder.getView(R.id.iv_clothes_icon);
		ImageView iv_user_icon = holder.getView(R.id.iv_user_icon);

		// Type codes other than 1, 2 and 3 skip all view setup here and only get the date and line
		// handling below.
		if (item.getType() == 2) {
			llBuy.setVisibility(View.VISIBLE);
			llCollocation.setVisibility(View.GONE);
			// If the recommendation content is empty, tv_questioncontent keeps whatever text the
			// reused view last had.
			if (!StringUtils.isEmpty(item.getRecommend().getContent()))
				holder.setText(R.id.tv_questioncontent, item.getRecommend()
						.getContent());
		} else if (item.getType() == 1) {
			// The branches set visibility explicitly because row views are reused across items of
			// different types.
			answerImage.setVisibility(View.VISIBLE);
			llBuy.setVisibility(View.GONE);
			llUserInfo.setVisibility(View.VISIBLE);
			llCollocation.setVisibility(View.VISIBLE);
				
			if (!StringUtils.isEmpty(item.getCollocation().getPic_url()))
				ImageLoaderHelper.displayUserIcon(item.getCollocation().getPic_url(), iv_clothes_icon);

			if (!StringUtils.isEmpty(item.getCollocation().getU_icon())) 
				ImageLoaderHelper.displayUserIcon(item.getCollocation().getU_icon(),iv_user_icon);
			
			holder.setText(R.id.tv_collocationdesc, item.getCollocation()
					.getContent());
			holder.setText(R.id.tv_user_name, item.getCollocation().getU_name());

			// Figure code 0 leaves tv_shape_user untouched instead of looking up a name.
			if (item.getCollocation().getFigure() != 0)
				holder.setText(
						R.id.tv_shape_user,
						FigureTypeEnum.getValue(item.getCollocation()
								.getFigure()));

			// Height and weight get unit suffixes, e.g. 165 becomes "165cm".
			holder.setText(R.id.tv_userheight_cm,
					item.getCollocation().getHeight() + "cm");
			holder.setText(R.id.tv_userweight_kg,
					item.getCollocation().getWeight() + "kg");
			
			// Labels are rebuilt only when a style is present. Otherwise the layout is left
			// empty.
			labelLayout.removeAllViews();
			if (!StringUtils.isEmpty(item.getCollocation().getStyle())) {
				
				// 通过LayoutParams设置textview距左右上下的距离
				MarginLayoutParams marginLayoutParams = new MarginLayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				// One MarginLayoutParams object is shared by every label added in this bind: 10 dp
				// to the right, 5 dp above, nothing left or below.
				marginLayoutParams.leftMargin = 0;
				marginLayoutParams.rightMargin = DensityUtils.dip2px(mContext, 10);
				marginLayoutParams.topMargin = DensityUtils.dip2px(mContext, 5);
				marginLayoutParams.bottomMargin = 0;
				
				labelLayout.removeAllViews();
				if (!StringUtils.isEmpty(item.getCollocation().getStyle())) {
					
					// Each comma-separated token must be an integer code for StyleTypeEnum; a
					// non-numeric or empty token, as in "1,,3", makes parseInt throw
					// NumberFormatException.
					String[] style = item.getCollocation().getStyle().split(",");
					for (int i = 0; i < style.length; i++) {
						TextView textView = new TextView(mContext);
						textView.setText(StyleTypeEnum.getValue(Integer
								.parseInt(style[i])));
						textView.setTextSize(12);
						textView.setTextColor(mContext.getResources()
								.getColor(R.color.color_orange));
						textView.setBackgroundResource(R.drawable.dps_label_bg);
						textView.setPadding(DensityUtils.dip2px(mContext, 15), 0,
								DensityUtils.dip2px(mContext, 15), 0);
						textView.setGravity(Gravity.CENTER);
						labelLayout.addView(textView, marginLayoutParams);
						// Worked example: if getViewHeight returns 40 and dip2px(mContext, 5)
						// returns 10, itemHeight becomes 50 after every label.
						itemHeight = DensityUtils.getViewHeight(textView)
								+ DensityUtils.dip2px(mContext, 5);
					}
					// The layout gets one label row's height whatever the label count, e.g. 50 px
					// for the numbers above.
					LayoutParams layout = new LayoutParams(LayoutParams.WRAP_CONTENT, itemHeight);
					labelLayout.setLayoutParams(layout);
				}

				
				// Defect labels are appended after the style labels in the same layout and reset
				// itemHeight the same way; this block is reached only when a style is present.
				if (!StringUtils.isEmpty(item.getCollocation().getDefect())) {
					
					String[] defect = item.getCollocation().getDefect()
							.split(",");
					for (int i = 0; i < defect.length; i++) {
						TextView textView = new TextView(mContext);
						textView.setText(DefectTypeEnum.getValue(Integer
								.parseInt(defect[i])));
						textView.setTextSize(12);
						textView.setTextColor(mContext.getResources()
								.getColor(R.color.color_orange));
						textView.setBackgroundResource(R.drawable.dps_label_bg);
						textView.setPadding(DensityUtils.dip2px(mContext, 15), 0,
								DensityUtils.dip2px(mContext, 15), 0);
						textView.setGravity(Gravity.CENTER);
						labelLayout.addView(textView, marginLayoutParams);
						itemHeight = DensityUtils.getViewHeight(textView)
								+ DensityUtils.dip2px(mContext, 5);
					}
					LayoutParams layout = new LayoutParams(LayoutParams.WRAP_CONTENT, itemHeight);
					labelLayout.setLayoutParams(layout);
				}

			}
		} else if (item.getType() == 3) {
			// Type 3 hides the user block and the answer image and loads the picture through
			// displayGrayImage.
			llUserInfo.setVisibility(View.GONE);
			llCollocation.setVisibility(View.VISIBLE);
			llBuy.setVisibility(View.GONE);
			answerImage.setVisibility(View.GONE);
			if (!StringUtils.isEmpty(item.getA_collocation().getPic_url()))
				ImageLoaderHelper.displayGrayImage(item.getA_collocation().getPic_url(),iv_clothes_icon);
				
			holder.setText(R.id.tv_collocationdesc, item.getA_collocation()
					.getContent());
			// 通过LayoutParams设置textview距左右上下的距离
			MarginLayoutParams marginLayoutParams = new MarginLayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			marginLayoutParams.leftMargin = 0;
			marginLayoutParams.rightMargin = DensityUtils.dip2px(mContext, 10);
			marginLayoutParams.topMargin = DensityUtils.dip2px(mContext, 5);
			marginLayoutParams.bottomMargin = 0;
			
			labelLayout.removeAllViews();
			if (!StringUtils.isEmpty(item.getA_collocation().getR_labels())) {
				
				// Each tag must parse as an int for ReverseTypeEnum, or parseInt throws.
				String[] reverseTags = item.getA_collocation().getR_labels().split(",");
				// Cleared before the new labels are added.
				labelLayout.removeAllViews();
				for (int i = 0; i < reverseTags.length; i++) {
					TextView textView = new TextView(mContext);
					textView.setText(ReverseTypeEnum.getValue(Integer
							.parseInt(reverseTags[i])));
					textView.setTextSize(12);
					textView.setTextColor(mContext.getResources().getColor(
							R.color.color_orange));
					textView.setBackgroundResource(R.drawable.dps_label_bg);
					textView.setPadding(DensityUtils.dip2px(mContext, 15), 0,
							DensityUtils.dip2px(mContext, 15), 0);
					textView.setGravity(Gravity.CENTER);
					labelLayout.addView(textView, marginLayoutParams);
					itemHeight = DensityUtils.getViewHeight(textView) + DensityUtils.dip2px(mContext, 5);
				}
				
				//若是处理过的搭配，并且标签超过3个，高度加倍为两行
				if (mode.equals("processed") && reverseTags.length > 3)
					itemHeight *= 2;
				
				// With a 50 px row, processed mode and 4 tags give 100 px; with exactly 3 tags, or
				// in any other mode, the height stays 50.
				LayoutParams layout = new LayoutParams(LayoutParams.WRAP_CONTENT,itemHeight);
				labelLayout.setLayoutParams(layout);

			}
		}

		// The date header and both connector lines are hidden first and re-enabled by position, so
		// a recycled row does not keep its previous state.
		LinearLayout ll_item_date = holder.getView(R.id.ll_item_date);
		TextView tv_date = holder.getView(R.id.tv_date);
		ll_item_date.setVisibility(View.GONE);
		ImageView item_line_top=holder.getView(R.id.item_line_top);
		ImageView item_line_bottom=holder.getView(R.id.item_line_bottom);
		item_line_top.setVisibility(View.GONE);
		item_line_bottom.setVisibility(View.GONE);
		// Compares the first 10 characters of getDate(), so each date needs at least 10 characters
		// or substring throws. The first row and any row whose prefix differs from the row above
		// get a header; a row sharing the prefix shows the top line instead, joining it to the row
		// above.
		if(holder.getPosition()==0){
			ll_item_date.setVisibility(View.VISIBLE);
			tv_date.setText(item.getDate().substring(0, 10));
		}else{
			if(!item.getDate().substring(0, 10)
					.equals(mDatas.get(holder.getPosition()-1).getDate().substring(0, 10))){
				ll_item_date.setVisibility(View.VISIBLE);
				tv_date.setText(item.getDate().substring(0, 10));
			}else{
				item_line_top.setVisibility(View.VISIBLE);
			}
		}
		// Only the final row in mDatas shows the bottom line.
		if(holder.getPosition()==mDatas.size()-1){
			item_line_bottom.setVisibility(View.VISIBLE);
		}
	}
}
