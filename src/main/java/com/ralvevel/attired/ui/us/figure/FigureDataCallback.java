/*
 * Fills the body-data form from a figure-data reply. Each view gets a display string, and where
 * the save request needs it, the raw value is also copied into activity fields (skinId,
 * figureType, shoulder, bust, waist, hip, styles, defects, facePic, userImages). A code of zero
 * means unset and gives empty text and an empty id. Comma-separated code lists for style and
 * dissatisfied parts become names joined with 、, while the raw codes are appended to the activity
 * lists. Picture URLs are collected in a fixed order and then shown.
 */
package com.ralvevel.attired.ui.us.figure;

import com.c.a.r;
import com.ralvevel.attired.bean.us.FigureDataResponse;
import com.ralvevel.attired.common.enumtype.DefectTypeEnum;
import com.ralvevel.attired.common.enumtype.FigureTypeEnum;
import com.ralvevel.attired.common.enumtype.SkinTypeEnum;
import com.ralvevel.attired.common.enumtype.StyleTypeEnum;
import com.ralvevel.attired.net.ResponseCallback;
import com.ralvevel.attired.util.ImageLoaderHelper;
import com.ralvevel.attired.util.StringUtils;

class FigureDataCallback implements ResponseCallback<String> {
    
    private final FinishBodyDataActivity activity;
    
    FigureDataCallback(FinishBodyDataActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onFinish(int key) {

    }

    @Override
    public void onSuccess(int key, r<String> response) {
        FigureDataResponse entity = activity.gson.fromJson(response.d(), FigureDataResponse.class);
        // Any return code other than "1" leaves the form untouched.
        if ("1".equals(entity.getReturn_code())) {

            //头像
            activity.iconUrl = entity.getModel_icon();
            ImageLoaderHelper.displayUserIcon(activity.iconUrl, activity.iconImage);
            //昵称
            activity.nicknameText.setText(entity.getNickname());
            //性别
            activity.sexText.setText(entity.getGender() == 1 ? "男" : "女");
            //年龄
            activity.ageText.setText(new StringBuilder().append(entity.getAge()).append("岁").toString());
            //身高
            activity.heightText.setText(entity.getHeight() == 0 ? "" : new StringBuilder().append(entity.getHeight()).append("CM").toString());
            //体重
            activity.weightText.setText(entity.getWeight() == 0 ? "" : new StringBuilder().append(entity.getWeight()).append("KG").toString());
            //肤色
            activity.colorText.setText(entity.getSkin_color() == 0 ? "" : SkinTypeEnum.getValue(entity.getSkin_color()));
            // The raw code is kept as a string because the save listener sends it as a request
            // parameter; for example, a skin code of 3 gives skinId "3".
            activity.skinId = entity.getSkin_color() == 0 ? "" : new StringBuilder().append(entity.getSkin_color()).toString();
            //体型
            activity.shapeText.setText(entity.getFigure_type() == 0 ? "" : FigureTypeEnum.getValue(entity.getFigure_type()));
            activity.figureType = entity.getFigure_type() == 0 ? "" : new StringBuilder().append(entity.getFigure_type()).toString();
            //风格
            if (!StringUtils.isEmpty(entity.getStyle())) {
                // For a style of "2,5", the text becomes the names of codes 2 and 5 joined by 、,
                // and styles gains "2" and "5". A code that is not a number makes parseInt throw.
                String[] nameList = entity.getStyle().split(",");
                String name = "";
                for (int i = 0; i < nameList.length; i++) {
                    if (i == 0) {
                        name = StyleTypeEnum.getValue(Integer.parseInt(nameList[i]));
                    } else {
                        name += "、" + StyleTypeEnum.getValue(Integer.parseInt(nameList[i]));
                    }
                    // Entries are appended rather than replaced, so the lists keep whatever they
                    // held before this reply.
                    activity.styles.add(nameList[i]);
                }
                activity.styleText.setText(name);
            } else {
                activity.styleText.setText("");
            }
            //不满意部位
            if (!StringUtils.isEmpty(entity.getDissatisfied())) {
                String[] nameList = entity.getDissatisfied().split(",");
                String name = "";
                for (int i = 0; i < nameList.length; i++) {
                    if (i == 0) {
                        name = DefectTypeEnum.getValue(Integer.parseInt(nameList[i]));
                    } else {
                        name += "、" + DefectTypeEnum.getValue(Integer.parseInt(nameList[i]));
                    }
                    activity.defects.add(nameList[i]);
                }
                activity.defectText.setText(name);
            } else {
                activity.defectText.setText("");
            }
            // Only the shoulder width decides whether the four measurements are present; if it is
            // zero, the measurement fields keep their previous values.
            if (entity.getShoulder_width() == 0) {
                activity.fourDimensionText.setText("");
            } else {
                activity.fourDimensionText.setText(new StringBuilder().append(entity.getShoulder_width()).append("cm、").append(entity.getBust()).append("cm、").append(entity.getWaist()).append("cm、").append(entity.getHip()).append("cm").toString());
                activity.shoulder = new StringBuilder().append(entity.getShoulder_width()).toString();
                activity.bust = new StringBuilder().append(entity.getBust()).toString();
                activity.waist = new StringBuilder().append(entity.getWaist()).toString();
                activity.hip = new StringBuilder().append(entity.getHip()).toString();
            }
            // The face picture URL goes both to facePic and to the front of userImages, so when it
            // is present the body pictures follow it at indexes 1 to 3.
            if (!StringUtils.isEmpty(entity.getFace_pic_url())) {
                activity.facePic = entity.getFace_pic_url();
                activity.userImages.add(entity.getFace_pic_url());
            }
            if (!StringUtils.isEmpty(entity.getBody_pic_url_one())) {
                activity.userImages.add(entity.getBody_pic_url_one());
            }
            if (!StringUtils.isEmpty(entity.getBody_pic_url_two())) {
                activity.userImages.add(entity.getBody_pic_url_two());
            }
            if (!StringUtils.isEmpty(entity.getBody_pic_url_three())) {
                activity.userImages.add(entity.getBody_pic_url_three());
            }
            // The grid is drawn only when at least one URL was found.
            if (activity.userImages != null && activity.userImages.size() > 0) {
                activity.showPictures(activity.userImages, activity.picListLayout);
            }
        }
    }

    @Override
    public void onError(int key, String msg, Object data, CharSequence error) {

    }
}
