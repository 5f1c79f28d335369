/*
 * Fills the question-detail screen of ProcessedDetailsActivity from a network response. onSuccess
 * parses the response with the activity's Gson into a CollocationQuestionItemDetail. Only when the
 * return code is "1" does it write the asker's icon, name, figure, measurements and question text
 * into the activity's views. Picture URLs are added to the activity's link lists, which fillImages
 * then lays out. Last, a joined skin, style and defect summary replaces the text of userTypeView.
 * onError and onFinish do nothing.
 */
package com.ralvevel.attired.ui.stylist.stylist;

import com.c.a.r;
import com.ralvevel.attired.bean.matcher.CollocationQuestionItemDetail;
import com.ralvevel.attired.net.ResponseCallback;
import com.ralvevel.attired.util.ImageLoaderHelper;
import com.ralvevel.attired.util.StringUtils;
import com.ralvevel.attired.common.enumtype.DefectTypeEnum;
import com.ralvevel.attired.common.enumtype.FigureTypeEnum;
import com.ralvevel.attired.common.enumtype.SkinTypeEnum;
import com.ralvevel.attired.common.enumtype.StyleTypeEnum;

class CollocationDetailCallback implements ResponseCallback<String> {
    /**
     * Activity whose views and lists onSuccess writes; the callback keeps no state of its own.
     */
    final ProcessedDetailsActivity activity;

    CollocationDetailCallback(ProcessedDetailsActivity activity)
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
        // A null response ends the call before any parsing, so the views keep their current
        // content.
        if (response == null)
            return;
        CollocationQuestionItemDetail detail =
                this.activity.gson.fromJson(response.d(), CollocationQuestionItemDetail.class);
        // Any return code other than "1" ends the call with nothing shown.
        if (!detail.getReturn_code().equals("1"))
            return;
        if (!StringUtils.isEmpty(detail.getU_icon()))
            ImageLoaderHelper.displayUserIcon(detail.getU_icon(), this.activity.userHeaderImage);
        // The enum lookups turn codes into display text; the figure text goes to userShapeView,
        // while the skin text is used only in the summary at the end.
        String figure = FigureTypeEnum.getValue(detail.getFigure());
        String skin = SkinTypeEnum.getValue(detail.getS_color());
        this.activity.userNicknameView.setText(detail.getU_name());
        this.activity.userShapeView.setText(figure);
        // A zero height, weight or age counts as absent and leaves that view's text as it was; a
        // height of 170, for example, shows "身高：170cm".
        if (detail.getHeight() != 0) {
            this.activity.userHeightView.setText("身高：" + detail.getHeight() + "cm");
        }
        if (detail.getWeight() != 0.0D) {
            this.activity.userWeightView.setText("体重：" + detail.getWeight() + "kg");
        }
        if (detail.getAge() != 0) {
            this.activity.userAgeView.setText("年龄：" + detail.getAge() + "岁");
        }
        this.activity.userTypeView.setText(new StringBuilder(String
                .valueOf(detail.getWeight())).toString());
        this.activity.userQuestionView.setText(detail.getContent());
        // For each picture with a non-empty main URL, that URL goes to recommendLinks and its _l
        // variant to imageLinks, so both lists grow together and stay index-aligned. An empty main
        // URL skips both lists, and the lists are appended to here, not cleared.
        if (!StringUtils.isEmpty(detail.getFace_pic_url())) {
            this.activity.recommendLinks.add(detail.getFace_pic_url());
            this.activity.imageLinks.add(detail.getFace_pic_url_l());
        }
        if (!StringUtils.isEmpty(detail.getBody_pic_url_one())) {
            this.activity.recommendLinks.add(detail.getBody_pic_url_one());
            this.activity.imageLinks.add(detail.getBody_pic_url_one_l());
        }
        if (!StringUtils.isEmpty(detail.getBody_pic_url_two())) {
            this.activity.recommendLinks.add(detail.getBody_pic_url_two());
            this.activity.imageLinks.add(detail.getBody_pic_url_two_l());
        }
        // The face and body pictures fill userPictureLayout; the three pictures below fill
        // recommendPictureLayout, with thumbLinks and userLinks kept aligned the same way.
        this.activity.fillImages(this.activity.imageLinks, this.activity.recommendLinks, this.activity.userPictureLayout);
        if (!StringUtils.isEmpty(detail.getPic_url_one())) {
            this.activity.userLinks.add(detail.getPic_url_one());
            this.activity.thumbLinks.add(detail.getPic_url_one_l());
        }
        if (!StringUtils.isEmpty(detail.getPic_url_two())) {
            this.activity.userLinks.add(detail.getPic_url_two());
            this.activity.thumbLinks.add(detail.getPic_url_two_l());
        }
        if (!StringUtils.isEmpty(detail.getPic_url_three())) {
            this.activity.userLinks.add(detail.getPic_url_three());
            this.activity.thumbLinks.add(detail.getPic_url_three_l());
        }
        this.activity.fillImages(this.activity.thumbLinks, this.activity.userLinks, this.activity.recommendPictureLayout);
        // Skin "A", styles "1,2" and defects "3,4" give "A、S1、S2、D3、D4". Style and defect are
        // comma-separated integer codes; an empty or missing one adds nothing.
        String summary = new StringBuilder(String.valueOf(skin)).append("、").toString();
        String[] styles = StringUtils.isEmpty(detail.getStyle()) ? new String[0] : detail.getStyle().split(",");
        String[] defects = StringUtils.isEmpty(detail.getDefect()) ? new String[0] : detail.getDefect().split(",");
        for (int i = 0; i < styles.length; i++)
            summary = new StringBuilder(String.valueOf(summary)).append(
                    StyleTypeEnum.getValue(Integer.parseInt(styles[i]))).append("、").toString();
        // Only the last defect drops its separator, while every style keeps one, so with styles
        // "1" and no defects the summary ends in "、".
        for (int j = 0; j < defects.length; j++) {
            if (j != defects.length - 1)
                summary = new StringBuilder(String.valueOf(summary)).append(DefectTypeEnum.getValue(
                        Integer.parseInt(defects[j]))).append("、").toString();
            else
                summary = new StringBuilder(String.valueOf(summary)).append(DefectTypeEnum.getValue(
                        Integer.parseInt(defects[j]))).toString();
        }
        // This replaces the weight text written into userTypeView earlier in the method.
        this.activity.userTypeView.setText(summary);
    }
}
