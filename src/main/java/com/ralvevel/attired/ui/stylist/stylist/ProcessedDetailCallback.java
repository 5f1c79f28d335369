/*
 * Fills the processed-item detail screen of ProcessedDetailsActivity. onSuccess parses the
 * response into a ProcessQuestionDetail and, only when the return code is "1", stores the item,
 * union and user ids on the activity. It starts the picture load, then writes the title, user,
 * auth, reason, fan count, recommendation and statistics into the views. It ends by adding one
 * styled label view per label code to labelLayout. The picture load is given an ImageSizeListener
 * that holds this callback and later resizes pictureImage.
 */
package com.ralvevel.attired.ui.stylist.stylist;

import android.text.SpannableStringBuilder;
import android.view.ViewGroup;

import com.c.a.r;
import com.ralvevel.attired.R;
import com.ralvevel.attired.bean.matcher.ProcessQuestionDetail;
import com.ralvevel.attired.net.ResponseCallback;
import com.ralvevel.attired.util.DensityUtils;
import com.ralvevel.attired.util.ImageLoaderHelper;
import com.ralvevel.attired.util.StringUtils;
import com.ralvevel.attired.common.enumtype.ReverseTypeEnum;
import com.ralvevel.attired.views.TextView;

class ProcessedDetailCallback implements ResponseCallback<String> {
    final ProcessedDetailsActivity activity;

    ProcessedDetailCallback(ProcessedDetailsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onError(int what, String text, Object tag, CharSequence message) {

    }

    @Override
    public void onFinish(int what) {

    }

    @Override
    public void onSuccess(int what, r<String> response)
    {
        // A null response or a return code other than "1" stops the call before any view is
        // touched.
        if (response == null)
            return;
        ProcessQuestionDetail detail = this.activity.gson.fromJson(
                response.d(), ProcessQuestionDetail.class);
        if (!detail.getReturn_code().equals("1"))
            return;
        // The item id, union id and user id are stored on the activity rather than shown.
        this.activity.taoItemId = detail.getId();
        // Only an exactly empty URL skips the load; once the bitmap arrives, ImageSizeListener
        // resizes the view to match it.
        if (!"".equals(detail.getPic_url())) {
            ImageLoaderHelper.imageLoader.displayImage(detail.getPic_url(),
                    this.activity.pictureImage, ImageLoaderHelper.getGrayOptions(),
                    new ImageSizeListener(this));
        }
        this.activity.introduceView.setText(detail.getTitle());
        // An empty num_iid leaves the earlier unionId in place.
        if (!"".equals(detail.getNum_iid())) {
            this.activity.unionId = detail.getNum_iid();
        }
        // When present, u_id must be an integer string; a null or empty value keeps the earlier
        // collocationUserId.
        if (detail.getU_id() != null && !detail.getU_id().equals("")) {
            this.activity.collocationUserId = Integer.parseInt(detail.getU_id());
        }
        if (detail.getU_icon() != null) {
            ImageLoaderHelper.displayUserIcon(detail.getU_icon(), this.activity.headerImage);
        }
        this.activity.nicknameView.setText(detail.getU_name());
        // With no auth value, the view shows the fixed no-auth text.
        if (StringUtils.isEmpty(detail.getV_auth_url())) {
            this.activity.authView.setText("无认证");
        } else {
            this.activity.authView.setText(detail.getV_auth_url());
        }
        this.activity.reasonView.setText(detail.getContent());
        this.activity.fansView.setText("粉丝人数：" + detail.getFan_num());
        if (!StringUtils.isEmpty(detail.getR_user_set())) {
            // The orange span covers only the user set, after the one-character prefix; for "AB"
            // it runs from index 1 to 3.
            SpannableStringBuilder builder = new SpannableStringBuilder("向" + detail.getR_user_set() + "等用户推荐了这件");
            builder.setSpan(this.activity.orangeSpan, 1, 1 + detail.getR_user_set().length(), 33);
            this.activity.recommendView.setText(builder);
        }
        // buy_c_v_open 0 shows views and clicks, and 1 adds purchases, so 12, 30 and 4 give
        // "12位用户看过，30次点击量、4次购买". Any other value sets empty text.
        String summary = "";
        if (detail.getBuy_c_v_open() == 0) {
            summary = new StringBuilder(String.valueOf(detail.getLook_num())).append("位用户看过，")
                    .append(detail.getC_count()).append("次点击量").toString();
        }
        else if (detail.getBuy_c_v_open() == 1) {
            summary = new StringBuilder(String.valueOf(detail.getLook_num())).append("位用户看过，")
                    .append(detail.getC_count()).append("次点击量、")
                    .append(detail.getBuy_count()).append("次购买").toString();
        }
        this.activity.contentView.setText(summary);
        // One params object is shared by all label views, giving each a 10dp right margin and a
        // 5dp top margin.
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = 0;
        params.rightMargin = DensityUtils.dip2px(this.activity.mContext, 10.0F);
        params.topMargin = DensityUtils.dip2px(this.activity.mContext, 5.0F);
        params.bottomMargin = 0;
        // Each comma-separated entry must be an integer code, or parseInt throws. An empty or
        // missing labels field yields no labels.
        String[] labels = StringUtils.isEmpty(detail.getR_labels()) ? new String[0] : detail.getR_labels().split(",");
        // Each code becomes an orange label of text size 12 with 15dp side padding, added in the
        // order it appears.
        for (int i = 0; i < labels.length; i++) {
            TextView labelView = new TextView(this.activity.mContext);
            labelView.setText(ReverseTypeEnum.getValue(Integer.parseInt(labels[i])));
            labelView.setTextSize(12.0F);
            labelView.setTextColor(this.activity.mContext.getResources().getColor(R.color.color_orange));
            labelView.setBackgroundResource(R.drawable.dps_label_bg);
            labelView.setPadding(DensityUtils.dip2px(this.activity.mContext, 15.0F), 0, DensityUtils.dip2px(this.activity.mContext, 15.0F), 0);
            labelView.setGravity(17);
            this.activity.labelLayout.addView(labelView, params);
        }
    }
}
