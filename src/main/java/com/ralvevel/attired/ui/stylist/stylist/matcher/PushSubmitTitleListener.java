/*
 * Checks the stylist's recommendation settings in PushClothesSettingLabelActivity when the title
 * bar's right button is pressed; the left button goes back. The checks run in a fixed order and
 * stop at the first failure with a toast: skin color, figure, styles, defects, height range,
 * weight range, then the reason text. If every check passes, the style and defect id lists are
 * joined into comma-separated strings and put in a ParamMap with the other filter fields. That
 * ParamMap goes in a Bundle under "params", and the item id, type, reason text and item url go in
 * as separate entries for PushUserListActivity.
 */
package com.ralvevel.attired.ui.stylist.stylist.matcher;

import android.os.Bundle;
import android.widget.Toast;

import com.ralvevel.attired.R;
import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.util.ParamMap;
import com.ralvevel.attired.util.StringUtils;
import com.ralvevel.attired.views.TitleBarView;

import java.util.HashMap;
import java.util.Map;

/**
 * 时尚顾问向用户推荐时，提交前编辑参数
 * ，可以选择推荐给用户
 */
class PushSubmitTitleListener implements TitleBarView.OnTitleBarClickListener {

    final PushClothesSettingLabelActivity activity;

    PushSubmitTitleListener(PushClothesSettingLabelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTitleBarClick(String type) {
        if (type.equals("left")) {
            ActivityJump.Back(activity.mContext);
        } else if (type.equals("right")) {
            // Skin color and figure are single values held by the activity; shapeValue is set by
            // LabelTagClickListener when a figure tag is chosen.
            if (StringUtils.isEmpty(activity.faceColorValue)) {
                Toast.makeText(activity.mContext, "请选择肤色", Toast.LENGTH_SHORT).show();
            } else if (StringUtils.isEmpty(activity.shapeValue)) {
                Toast.makeText(activity.mContext, "请选择体型", Toast.LENGTH_SHORT).show();
            } else if (activity.selectedStyleIds == null || activity.selectedStyleIds.size() == 0) {
                Toast.makeText(activity.mContext, "请选择风格", Toast.LENGTH_SHORT).show();
            } else if (activity.selectedDefectIds == null || activity.selectedDefectIds.size() == 0) {
                Toast.makeText(activity.mContext, "请选择身体缺陷", Toast.LENGTH_SHORT).show();
            } else {
                String heightMinStr = activity.heightMinEdit.getText().toString();
                String heightMaxStr = activity.heightMaxEdit.getText().toString();
                String weightMaxStr = activity.weightMaxEdit.getText().toString();
                String weightMinStr = activity.weightMinEdit.getText().toString();
                String descriptionStr = activity.compileEdit.getText().toString();
                // The empty check comes first, so the parseInt calls below only see filled fields.
                if (StringUtils.isEmpty(heightMinStr) || StringUtils.isEmpty(heightMaxStr)) {
                    Toast.makeText(activity.mContext, activity.getResources().getString(R.string.error_height), Toast.LENGTH_SHORT).show();
                } else if (Integer.parseInt(heightMinStr) > Integer.parseInt(heightMaxStr) || Integer.parseInt(heightMinStr) < 130 || Integer.parseInt(heightMaxStr) > 200) {
                    Toast.makeText(activity.mContext, activity.getResources().getString(R.string.error_height), Toast.LENGTH_SHORT).show();
                } else if (StringUtils.isEmpty(weightMinStr) || StringUtils.isEmpty(weightMaxStr)) {
                    Toast.makeText(activity.mContext, activity.getResources().getString(R.string.error_weight), Toast.LENGTH_SHORT).show();
                } else if (Integer.parseInt(weightMinStr) > Integer.parseInt(weightMaxStr) || Integer.parseInt(weightMinStr) < 30 || Integer.parseInt(weightMaxStr) > 100) {
                    Toast.makeText(activity.mContext, activity.getResources().getString(R.string.error_weight), Toast.LENGTH_SHORT).show();
                } else if (StringUtils.isEmpty(descriptionStr)) {
                    Toast.makeText(activity.mContext, "请输入推荐理由", Toast.LENGTH_SHORT).show();
                } else if (descriptionStr.contains("你们") || descriptionStr.contains("您们")) {
                    Toast.makeText(activity.mContext, "推荐理由中不能有“你们”、“您们”等代表多人的字样", Toast.LENGTH_SHORT).show();
                } else {
                    String styles = null;
                    // Joins the ids in order, e.g. 3, 7 and 12 become "3,7,12". The first id
                    // starts the string and each later id is added after a comma. The checks above
                    // ensure at least one id, so styles gets a value.
                    for (int i = 0; i < activity.selectedStyleIds.size(); i++) {
                        if (StringUtils.isEmpty(styles)) {
                            styles = activity.selectedStyleIds.get(i) + "";
                        } else {
                            styles += "," + activity.selectedStyleIds.get(i);
                        }
                    }

                    // Joins the defect ids into a comma-separated string in the same way.
                    String defects = null;
                    for (int i = 0; i < activity.selectedDefectIds.size(); i++) {
                        if (StringUtils.isEmpty(defects)) {
                            defects = activity.selectedDefectIds.get(i) + "";
                        } else {
                            defects += "," + activity.selectedDefectIds.get(i);
                        }
                    }

                    // Server filter parameters: the u_ and l_ prefixes mark the upper and lower
                    // bounds, and the four body measurements are sent as empty strings.
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("s_color", activity.faceColorValue);
                    map.put("u_height", heightMaxStr);
                    map.put("l_height", heightMinStr);
                    map.put("u_weight", weightMaxStr);
                    map.put("l_weight", weightMinStr);
                    map.put("figure", activity.shapeValue);
                    map.put("style", styles);
                    map.put("defect", defects);
                    map.put("w_shoulder", "");
                    map.put("bust", "");
                    map.put("waist", "");
                    map.put("hip", "");
                    map.put("r_labels", activity.rLabels);
                    map.put("gender", activity.gender);

                    Bundle bundle = new Bundle();
                    ParamMap param = new ParamMap();
                    param.setValues(map);
                    // The filter map travels inside a Serializable ParamMap, while id and type are
                    // turned into strings here.
                    bundle.putSerializable("params", param);
                    bundle.putString("id", activity.itemId + "");
                    bundle.putString("type", activity.itemType + "");
                    bundle.putString("r_content", descriptionStr);
                    bundle.putString("item_url", activity.itemUrl);

                    ActivityJump.BundleJump(activity.mContext, PushUserListActivity.class, bundle);
                }
            }
        }
    }
}
