/*
 * Fills AddFigureSizeActivity's measurement inputs from the server's four-dimension reply, and for
 * the notice entry it also sets the screen's edit state. Shoulder, bust, waist and hip come from
 * values the activity already holds when shoulderValue is non-empty, and from the reply otherwise.
 * Height and weight always come from the reply. Any zero from the reply is shown as an empty field
 * rather than "0".
 */
package com.ralvevel.attired.ui.addfigureinfo;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.c.a.r;
import com.ralvevel.attired.bean.stylist.FourDimensionResponse;
import com.ralvevel.attired.net.ResponseCallback;
import com.ralvevel.attired.util.StringUtils;

/**
 * load four dimension info
 */
class FourDimensionLoadCallback implements ResponseCallback<String> {
    final AddFigureSizeActivity activity;

    FourDimensionLoadCallback(AddFigureSizeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish(int what) {

    }

    @Override
    public void onSuccess(int what, r<String> response) {
        FourDimensionResponse result = activity.gson.fromJson(response.d(), FourDimensionResponse.class);
        if (result.getReturn_code().equals("1")) {
            // Only shoulderValue decides the source. When it is non-empty, all four local values
            // are used even if some of the others are empty, and each empty one is shown as "".
            if (!StringUtils.isEmpty(activity.shoulderValue)) {
                activity.shoulderInput.setText(StringUtils.isEmpty(activity.shoulderValue) ? "" : activity.shoulderValue);
                activity.bustInput.setText(StringUtils.isEmpty(activity.bustValue) ? "" : activity.bustValue);
                activity.waistInput.setText(StringUtils.isEmpty(activity.waistValue) ? "" : activity.waistValue);
                activity.hipInput.setText(StringUtils.isEmpty(activity.hipValue) ? "" : activity.hipValue);
            } else {
                activity.shoulderInput.setText(result.getW_shoulder() == 0 ? ""
                        : result.getW_shoulder() + "");
                activity.bustInput.setText(result.getBust() == 0 ? ""
                        : result.getBust() + "");
                activity.waistInput.setText(result.getWaist() == 0 ? ""
                        : result.getWaist() + "");
                activity.hipInput.setText(result.getHip() == 0 ? ""
                        : result.getHip() + "");
            }
            activity.heightInput.setText(result.getHeight() == 0 ? ""
                    : result.getHeight() + "");
            activity.weightInput.setText(result.getWeight() == 0 ? ""
                    : result.getWeight() + "");

            // Only the "notice" entry changes the edit state. For any other intentType the inputs
            // keep the enabled state and editMode they already had.
            if (!StringUtils.isEmpty(activity.intentType) && "notice".equals(activity.intentType)) {// 通知完善四维
                // Only the reply's shoulder value is tested, and the local values play no part. A
                // nonzero w_shoulder counts as complete even if bust, waist or hip are 0.
                if (result.getW_shoulder() != 0) {// 有四维有信息
                    activity.introduceText.setText("恭喜您的四维已完善!如若需要，点击修改！");
                    activity.changeButton.setVisibility(View.VISIBLE);
                    // editMode is set to true together with disabling the four inputs and showing
                    // changeButton, so these three always change in step in this branch.
                    activity.editMode = true;
                    activity.shoulderInput.setEnabled(false);
                    activity.bustInput.setEnabled(false);
                    activity.waistInput.setEnabled(false);
                    activity.hipInput.setEnabled(false);
                } else {// 没四维有信息
                    activity.introduceText.setText("精确的四维信息，利于搭配师帮你提供更精准的搭配哦！");
                    activity.changeButton.setVisibility(View.GONE);
                    activity.editMode = false;
                    activity.shoulderInput.setEnabled(true);
                    activity.bustInput.setEnabled(true);
                    activity.waistInput.setEnabled(true);
                    activity.hipInput.setEnabled(true);
                    // This callback fetches the InputMethodManager only in the editable branch.
                    activity.inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                }
            }
        }
    }

    @Override
    public void onError(int what, String url, Object tag, CharSequence message) {

    }
}
