/*
 * Fills OtherActivity with another user's profile: name, fan, following and like counts, avatar,
 * header image, follow state and collocation list. On return code "1" it sets isAttention from the
 * reply and styles attentionButton to match. It then builds a fresh UsCollocationAdapter over the
 * new list and installs it. onFinish and onError do nothing.
 */
package com.ralvevel.attired.ui.us;

import com.c.a.r;
import com.ralvevel.attired.R;
import com.ralvevel.attired.adapter.list.UsCollocationAdapter;
import com.ralvevel.attired.bean.us.UsHomeResponse;
import com.ralvevel.attired.net.ResponseCallback;
import com.ralvevel.attired.util.DensityUtils;
import com.ralvevel.attired.util.ImageLoaderHelper;

class OtherUserCallback implements ResponseCallback<String> {

	OtherUserCallback(OtherActivity activity1) {

		this.activity = activity1;
	}

	final OtherActivity activity;

	@Override
	public void onSuccess(int what, r<String> response) {
		UsHomeResponse result = activity.gson.fromJson(response.d(),
				UsHomeResponse.class);
		if (result.getReturn_code().equals("1")) {
			activity.nameText.setText(result.getNickname());
			// getAttention_count is the fan count and getAttention_count_1 the following count,
			// the same mapping HomeInfoCallback uses.
			activity.fansCountText.setText(result.getAttention_count() + "");
			activity.attentionCountText.setText(result.getAttention_count_1()
					+ "");
			activity.likeCountText.setText(result.getBelike_count() + "");
			ImageLoaderHelper.displayUserIcon(result.getUser_icon()+"",activity. avatarView);

			// collocationList is replaced before the adapter is built below, so the new adapter
			// receives the new list.
			activity. collocationList = result.getCollocation_list();
			ImageLoaderHelper.displayHeadImage(
					result.getBack_image() + "",activity. headerBackground);
			// isAttention is kept on the activity, and OtherCancelAttentionCallback later resets
			// it to false.
			activity.isAttention = result.isAttention();
			// Both branches reapply the same dp padding after changing the background; only the
			// text and the drawable differ.
			if (activity.isAttention) {
				activity.attentionButton.setText("取消关注");
				activity.attentionButton
						.setBackgroundResource(R.drawable.button_bg_gz_gray);
				activity.attentionButton.setPadding(
						DensityUtils.dip2px(activity.mContext, 18.0F),
						DensityUtils.dip2px(activity.mContext, 4.0F),
						DensityUtils.dip2px(activity.mContext, 18.0F),
						DensityUtils.dip2px(activity.mContext, 4.0F));
			} else {
				activity.attentionButton.setText("关注");
				activity.attentionButton
						.setBackgroundResource(R.drawable.button_bg_gz);
				activity.attentionButton.setPadding(
						DensityUtils.dip2px(activity.mContext, 18.0F),
						DensityUtils.dip2px(activity.mContext, 4.0F),
						DensityUtils.dip2px(activity.mContext, 18.0F),
						DensityUtils.dip2px(activity.mContext, 4.0F));
			}
			activity.categoryAdapter = new UsCollocationAdapter(activity.mContext,activity.collocationList,
					R.layout.item_category);
			activity.listView.setAdapter(activity.categoryAdapter);
		}
	}

	@Override
	public void onFinish(int what) {

	}

	@Override
	public void onError(int what, String url, Object tag, CharSequence error) {

	}

}
