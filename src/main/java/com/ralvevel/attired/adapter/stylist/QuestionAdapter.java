/*
 * Binds question rows showing the content, the first ten characters of the open date, a
 * recommendation count line and a status button. A stat of 1 shows the unresolved style, and any
 * other value shows the resolved one. Button taps go through a SolveClickListener built on each
 * bind, which reads solveListener at click time, so setSolveListener must be called before any
 * tap.
 */
package com.ralvevel.attired.adapter.stylist;

import android.content.Context;
import android.view.View;

import com.ralvevel.attired.R;
import com.ralvevel.attired.bean.stylist.QuestionList;
import com.ralvevel.attired.common.CommonAdapter;
import com.ralvevel.attired.common.ViewHolder;
import com.ralvevel.attired.util.DensityUtils;
import com.ralvevel.attired.views.TextView;

import java.util.List;

public class QuestionAdapter extends CommonAdapter {

	/**
	 * Read on each click by SolveClickListener; it is null until setSolveListener runs.
	 */
	OnSolveClickListener solveListener;

	// 点击解决的事件接口
	public interface OnSolveClickListener{
		void onSolveClick(View v, int position);
	}
	@Override
	public void convert(ViewHolder holder, Object item) {
		this.bindQuestion(holder, (QuestionList) item);
	}

	public void setSolveListener(OnSolveClickListener solveListener) {
		this.solveListener = solveListener;
	}

	public QuestionAdapter(Context context, List<?> mDatas, int itemLayoutId) {
		super(context, mDatas, itemLayoutId);
	}

	/**
	 * 绑定问题的数据。
	 * 
	 * @param holder
	 * @param questionList
	 */
	public void bindQuestion(ViewHolder holder, QuestionList questionList) {
		holder.setText(R.id.tv_question, questionList.getContent());
		holder.setText(R.id.tv_date,
				questionList.getOpenDate().substring(0, 10));
		holder.setText(R.id.tv_result, "搭配师为您推荐了"
				+ questionList.getRecommend_count() + "套服装");

		TextView btn_solve = (TextView) holder.getView(R.id.btn_solve);
		if (questionList.getStat() == 1) { // 未解决
			btn_solve.setText("未解决");
			btn_solve.setBackgroundResource(R.drawable.wenti_yellow_bg);
			btn_solve.setTextColor(mContext.getResources().getColor(
					R.color.color_orange));
		} else { // 已解决
			btn_solve.setText("已解决");
			btn_solve.setBackgroundResource(R.drawable.wenti_bg);
			btn_solve.setTextColor(mContext.getResources().getColor(
					R.color.color_green));
		}
		// Applied after setBackgroundResource, because a background drawable with its own padding
		// replaces the view's padding.
		btn_solve.setPadding(DensityUtils.dip2px(mContext,15), 0, DensityUtils.dip2px(mContext,15), 0);
		btn_solve.setOnClickListener(new SolveClickListener(this, holder));
	}
}
