/*
 * Binds discussion rows: the poster's icon, nickname and content, plus a posting time rendered by
 * DateUtils.formatRelativeTime against the current date-time.
 */
package com.ralvevel.attired.adapter.stylist;

import android.content.Context;

import com.ralvevel.attired.R;
import com.ralvevel.attired.bean.stylist.UserSelectDiscussList;
import com.ralvevel.attired.util.DateUtils;
import com.ralvevel.attired.util.ImageLoaderHelper;
import com.ralvevel.attired.common.CommonAdapter;
import com.ralvevel.attired.common.ViewHolder;
import com.ralvevel.attired.views.RoundAngleImageView;

import java.text.ParseException;
import java.util.List;

public class DiscussAdapter extends CommonAdapter {

	@Override
	public void convert(ViewHolder holder, Object item) {
		this.bindDiscuss(holder, (UserSelectDiscussList) item);
	}

	public DiscussAdapter(Context context, List<?> mDatas, int itemLayoutId) {
		super(context, mDatas, itemLayoutId);
	}

	/**
	 * 绑定讨论数据。
	 * 
	 * @param holder
	 * @param userSelectDiscussList
	 */
	public void bindDiscuss(ViewHolder holder, UserSelectDiscussList userSelectDiscussList) {
		RoundAngleImageView iv_photo = (RoundAngleImageView) holder
				.getView(R.id.iv_photo);
		ImageLoaderHelper.displayUserIcon(userSelectDiscussList.getUser_icon(), iv_photo);
		holder.setText(R.id.tv_name, userSelectDiscussList.getNickname()); //昵称。
		// formatRelativeTime can throw ParseException when comTime cannot be parsed. The exception
		// is caught and logged so the row still gets its content, and tv_date is left as it was
		// for this bind.
		try {
			holder.setText(R.id.tv_date, DateUtils.formatRelativeTime(userSelectDiscussList.getComTime(), DateUtils.currentDateTime())); //发表讨论的时间。
		} catch (ParseException e) {
			e.printStackTrace();
		}
		holder.setText(R.id.tv_content, userSelectDiscussList.getContent()); //讨论内容。
	}
}
