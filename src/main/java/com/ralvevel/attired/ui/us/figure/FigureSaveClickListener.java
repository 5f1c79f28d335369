/*
 * Handles the title bar of the body-data form: the left tag goes back, and the right tag validates
 * the form and saves it. Values are read back from the display text with their unit suffixes
 * removed, then checked one at a time, so only the first failing check shows a toast. In change
 * mode the activity's own saveFigure does the saving. Otherwise a parameter map is built from the
 * text views and the raw values kept on the activity, then posted with a FigureAddCallback.
 */
package com.ralvevel.attired.ui.us.figure;

import android.widget.Toast;

import com.ralvevel.attired.R;
import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.common.Constant;
import com.ralvevel.attired.net.RequestHelper;
import com.ralvevel.attired.util.StringUtils;
import com.ralvevel.attired.views.TitleBarView;

import java.util.HashMap;
import java.util.Map;

class FigureSaveClickListener implements TitleBarView.OnTitleBarClickListener {
    
    /**
     * Package-visible so that FigureAddCallback can reach the activity through this listener.
     */
    final FinishBodyDataActivity activity;

    FigureSaveClickListener(FinishBodyDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTitleBarClick(String tag) {
        if (tag.equals("left")) {
            ActivityJump.Back(activity.mContext);
        } else if (tag.equals("right")) {
            String nickName = activity.nicknameText.getText().toString();
            String sex = activity.sexText.getText().toString();
            // Stripping the suffixes added by the pickers and the data callbacks leaves the bare
            // numbers; for example, "25岁" gives "25" and "170CM" gives "170".
            String age = activity.ageText.getText().toString().replaceAll("岁", "");
            String height = activity.heightText.getText().toString()
                    .replaceAll("CM", "");
            String weight = activity.weightText.getText().toString()
                    .replaceAll("KG", "");
            if (StringUtils.isEmpty(nickName)) {
                Toast.makeText(activity.mContext, "请输入昵称", Toast.LENGTH_SHORT)
                        .show();
            } else if (StringUtils.isEmpty(sex)) {
                Toast.makeText(activity.mContext, "请选择性别", Toast.LENGTH_SHORT)
                        .show();
            } else if (StringUtils.isEmpty(age)) {
                Toast.makeText(activity.mContext, "请输入年龄", Toast.LENGTH_SHORT)
                        .show();
            } else if (Integer.parseInt(age) < 1 || Integer.parseInt(age) > 100) {
                // Ages outside 1 to 100 are rejected and focus moves to the age field. A
                // non-numeric age makes parseInt throw here.
                Toast.makeText(activity.mContext, "请检查年龄（正常范围在0-100）",
                        Toast.LENGTH_LONG).show();
                activity.ageText.requestFocus();
            } else if (StringUtils.isEmpty(height)) {
                Toast.makeText(activity.mContext, "请输入身高（正常范围在130CM-200CM）",
                        Toast.LENGTH_LONG).show();
            } else if (Integer.parseInt(height) > 200
                    || Integer.parseInt(height) < 130) {
                // Height must lie in 130 to 200 inclusive, so 129 or 201 lands here.
                Toast.makeText(activity.mContext,
                        activity.getResources().getString(R.string.error_height),
                        Toast.LENGTH_LONG).show();
            } else if (StringUtils.isEmpty(weight)) {
                Toast.makeText(activity.mContext, "请输入体重（正常范围在30KG-100KG）",
                        Toast.LENGTH_LONG).show();
            } else if (Integer.parseInt(weight) > 100
                    || Integer.parseInt(weight) < 30) {
                // Weight must lie in 30 to 100 inclusive.
                Toast.makeText(activity.mContext,
                        activity.getResources().getString(R.string.error_weight),
                        Toast.LENGTH_LONG).show();
            } else {
                // An intentKey of "changeFigure" hands saving to the activity's saveFigure instead
                // of building the map here; every other key posts a new figure from this map.
                if("changeFigure".equals(activity.intentKey)){
                    activity.saveFigure();
                }else{
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("nickname", nickName);
                    // Optional fields are sent as empty strings rather than left out, so the map
                    // holds every key.
                    params.put("model_icon",
                            StringUtils.isEmpty(activity.iconUrl) ? "" : activity.iconUrl);
                    params.put("age", age);
                    // Gender is sent as "1" for 男 and "2" for anything else.
                    params.put("gender", sex.equals("男") ? "1" : "2");
                    params.put("height", height);
                    params.put("weight", weight);
                    params.put("shoulder_width",
                            StringUtils.isEmpty(activity.shoulder) ? "" : activity.shoulder);
                    params.put("waist", StringUtils.isEmpty(activity.waist) ? ""
                            : activity.waist);
                    params.put("bust",
                            StringUtils.isEmpty(activity.bust) ? ""
                                    : activity.bust);
                    params.put("hip",
                            StringUtils.isEmpty(activity.hip) ? ""
                                    : activity.hip);
                    params.put("skin_color",
                            StringUtils.isEmpty(activity.skinId) ? ""
                                    : activity.skinId);
                    // Joins the selected style codes with commas; for example, ["2","5"] gives
                    // "2,5". With no styles, style stays null and an empty string is sent.
                    String style = null;
                    for (int i = 0; i < activity.styles.size(); i++) {
                        if (StringUtils.isEmpty(style)) {
                            style = activity.styles.get(i);
                        } else {
                            style += "," + activity.styles.get(i);
                        }
                    }
                    params.put("style", StringUtils.isEmpty(style) ? "" : style);
                    String type = null;
                    for (int i = 0; i < activity.defects.size(); i++) {
                        if (StringUtils.isEmpty(type)) {
                            type = activity.defects.get(i);
                        } else {
                            type += "," + activity.defects.get(i);
                        }
                    }
                    params.put("dissatisfied", StringUtils.isEmpty(type) ? ""
                            : type);
        
                    params.put("figure_type",
                            StringUtils.isEmpty(activity.figureType) ? "" : activity.figureType);
                    String headPic = "", backPic = "", sidePic = "";
                    // Body pictures are read by position: index 1 goes to body_pic_url_one, 2 to
                    // two and 3 to three. Index 0 is not read here; face_pic_url comes from
                    // facePic instead.
                    if (activity.userImages != null && activity.userImages.size() > 0) {
                        int len = activity.userImages.size();
                        backPic = len > 1 ? activity.userImages.get(1) : "";
                        sidePic = len > 2 ? activity.userImages.get(2) : "";
                        headPic = len > 3 ? activity.userImages.get(3) : "";
                    }
        
                    params.put("face_pic_url", StringUtils.isEmpty(activity.facePic) ? ""
                            : activity.facePic);
                    params.put("body_pic_url_one", backPic);
                    params.put("body_pic_url_two", sidePic);
                    params.put("body_pic_url_three", headPic);
        
                    // The request is stored on the activity, and FigureAddCallback handles its
                    // reply.
                    activity.request = RequestHelper.postRequest(activity.mContext,
                            Constant.UPDATE_FIGUREBYFID, "addFigure", true, params,
                            new FigureAddCallback(this));
                }
            }
        }
    
    }
}
