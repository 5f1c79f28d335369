/*
 * Fills the user-details screen from the details response when its return code is "1". It sets the
 * item id and picture, the authentication text, the type-specific recommendation content, the
 * nickname, both avatars, the fan count, the labels and the like state. It then starts the
 * like-list request and records the item link and the stylist's user id for later actions.
 */
package com.ralvevel.attired.ui.stylist.user;

import com.c.a.r;
import com.ralvevel.attired.R;
import com.ralvevel.attired.bean.stylist.UserSelectDetailsResponse;
import com.ralvevel.attired.net.ResponseCallback;
import com.ralvevel.attired.util.ImageLoaderHelper;
import com.ralvevel.attired.util.StringUtils;

/** 用户详情回调 */
class UserDetailsLoadCallback implements ResponseCallback<String> {

    final UserDetailsActivity activity;

    UserDetailsLoadCallback(UserDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish(int which) {}

    @Override
    public void onSuccess(int what, r<String> response) {
        // The string from response.d() is parsed by Gson into the details bean; any code other
        // than "1" leaves the screen as it is.
        UserSelectDetailsResponse userInfo = activity.gson.fromJson(response.d(),
                UserSelectDetailsResponse.class);
        if (userInfo.getReturn_code().equals("1")) {
            // 设置单品ID
            activity.taoItemId = (int) userInfo.getId();
            // 设置单品图片
            ImageLoaderHelper.imageLoader.displayImage(userInfo.getPic_url(), activity.pictureView,
                    ImageLoaderHelper.getGrayOptions(), new ImageLayoutAdjustListener(this));
            // 理由类型
            byte type = userInfo.getType();
            // 设置认证
            activity.authText.setText(userInfo.getAuthentication());
            // 设置推荐照片或理由
            if (type == 1) {
                // 照片
                if (!StringUtils.isEmpty(userInfo.getPicture_url_one())) {
                    // Each of the three picture URLs is added only when it is not empty, so
                    // between 0 and 3 entries are added to pictureUrls.
                    activity.pictureUrls.add(userInfo.getPicture_url_one());
                }
                if (!StringUtils.isEmpty(userInfo.getPicture_url_two())) {
                    activity.pictureUrls.add(userInfo.getPicture_url_two());
                }
                if (!StringUtils.isEmpty(userInfo.getPicture_url_three())) {
                    activity.pictureUrls.add(userInfo.getPicture_url_three());
                }
                // showPictureLayout is called after all the URLs are added, so it sees every one
                // of them.
                activity.showPictureLayout();
            } else if (type == 2) {
                // 理由
                activity.showReasonLine();
            } else if (type == 3) {
                // Type 3 passes the shared content to showQuestion. Any type other than 1, 2 or 3
                // shows neither pictures, a reason line nor a question.
                activity.showQuestion(userInfo.getCommonality_content());
            }
            // The recommendation text and item title are set for every type, not only for type 2.
            activity.reasonText.setText(userInfo.getRecommended_content());
            activity.introText.setText(userInfo.getItem_title());
            // 设置昵称
            activity.nicknameView.setText(userInfo.getUser_name());
            // 设置头像
            ImageLoaderHelper.displayUserIcon(userInfo.getUser_icon_url(),
                    activity.headerImage);
            // The same avatar URL is shown in two views, the header image and the stylist photo.
            ImageLoaderHelper.displayUserIcon(userInfo.getUser_icon_url(),
                    activity.stylistPhoto);
            // 设置粉丝数
            activity.fansCount.setText("粉丝数：" + userInfo.getAttention_count());
            // Labels arrive as one comma-separated string, e.g. "a,b" becomes two entries in
            // labelTypes. When StringUtils.isEmpty reports the label empty, labelTypes and the
            // label views stay unchanged.
            if (!StringUtils.isEmpty(userInfo.getLabel())) {
                activity.labelTypes = userInfo.getLabel().split(",");
                activity.addLabels();
            }
            // 是否喜欢
            activity.canLike = userInfo.isIsbelike();
            // Only the already-liked state sets the icon here. The following loadBelikeList(true) also
            // chains loadDiscussList once the like list arrives.
            if (!activity.canLike) {
                activity.likeIcon.setImageResource(R.drawable.details_like_selector);
            }
            // 喜欢列表
            activity.loadBelikeList(true);
            // UnionID
            activity.unionId = userInfo.getItem_url();
            // 当前搭配师的用户ID
            activity.stylistUserId = userInfo.getUser_id();
        }
    }

    @Override
    public void onError(int what, String msg, Object data, CharSequence textRes) {
        // 错误状态
    }
}
