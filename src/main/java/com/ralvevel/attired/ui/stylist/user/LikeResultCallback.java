/*
 * Handles the like request's result. On return code "1" it shows a toast, reloads the like list by
 * calling loadBelikeList(false), and marks the item as liked by clearing canLike and swapping the
 * like icon.
 */
package com.ralvevel.attired.ui.stylist.user;

import android.widget.Toast;

import com.c.a.r;
import com.ralvevel.attired.R;
import com.ralvevel.attired.bean.BaseResponse;
import com.ralvevel.attired.net.ResponseCallback;

/** 点赞回调 */
class LikeResultCallback implements ResponseCallback<String> {

    final UserDetailsActivity activity;

    LikeResultCallback(UserDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int what, r<String> response) {
        if (response != null) {
            BaseResponse likeResult = activity.gson.fromJson(response.d(),
                    BaseResponse.class);
            if (likeResult.getReturn_code().equals("1")) {
                // 提示信息
                Toast.makeText(activity.mContext, "点赞成功", Toast.LENGTH_SHORT).show();
                // 刷新喜欢列表
                activity.loadBelikeList(false);
                // 点赞
                activity.canLike = false;
                // canLike false together with this icon is the same liked state the details load
                // sets when the user has already liked the item.
                activity.likeIcon.setImageResource(R.drawable.details_like_selector);
            }
        }
    }

    @Override
    public void onFinish(int which) {}

    @Override
    public void onError(int what, String msg, Object data, CharSequence textRes) {}
}
