/*
 * Title bar handler for the link entry screen: left goes back. Right checks that a link was
 * entered and at least one label is selected, and the first failed check shows a toast and stops.
 * On success it passes the link, the joined label codes and the item and user fields held by the
 * activity to PushClothesSettingLabelActivity in a Bundle.
 */
package com.ralvevel.attired.ui.stylist.stylist.matcher;

import android.os.Bundle;
import android.widget.Toast;

import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.util.StringUtils;
import com.ralvevel.attired.views.TitleBarView;

/**
 * 淘宝按钮回调
 *
 */
 class TaobaoTitleBarListener implements TitleBarView.OnTitleBarClickListener {
    final FindClothes_OnTaobaoActivity activity;

    TaobaoTitleBarListener(FindClothes_OnTaobaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTitleBarClick(String type) {
        if (type.equals("left")) {
            ActivityJump.Back(activity.mContext);
        } else if (type.equals("right")) {
            String href = activity.editHref.getText().toString();
            if(StringUtils.isEmpty(href)){
                Toast.makeText(activity.mContext, "请输入链接", Toast.LENGTH_SHORT).show();
            }else{
                if(activity.selectedLabels == null || activity.selectedLabels.size() == 0){
                    Toast.makeText(activity.mContext, "请选择标签", Toast.LENGTH_SHORT).show();
                }else{
                    String lables = null;
                    // Joins the codes in order, e.g. "x" and "y" become "x,y"; a null lables marks
                    // the first code.
                    for (int i = 0; i < activity.selectedCodes.size(); i++){
                        if (lables == null){
                            lables = activity.selectedCodes.get(i);
                        }else{
                            lables = lables + "," + activity.selectedCodes.get(i);
                        }
                    }

                    Bundle bundle = new Bundle();
                    bundle.putString("r_labels", lables);
                    bundle.putString("item_url", href);
                    // Id and type go in as ints here; PushSubmitTitleListener later passes the
                    // settings activity's itemId and itemType on as strings.
                    bundle.putInt("id",activity.itemId);
                    bundle.putInt("type",activity.itemType);
                    bundle.putString("facecolor",activity.faceColor);
                    bundle.putString("shape",activity.shape);
                    bundle.putString("defect",activity.defect);
                    bundle.putString("style",activity.style);
                    bundle.putString("info",activity.info);
                    bundle.putString("gender",activity.gender);
                    ActivityJump.BundleJump(activity.mContext,PushClothesSettingLabelActivity.class, bundle);
                }
            }
        }
    }
}
