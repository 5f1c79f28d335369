/*
 * Copies measurements from a four-dimension reply into the form when the return code is "1". The
 * four measurements go to one display line and to the raw string fields the save request reads.
 * Height and weight fill their text views with unit suffixes.
 */
package com.ralvevel.attired.ui.us.figure;

import com.c.a.r;
import com.ralvevel.attired.bean.stylist.FourDimensionResponse;
import com.ralvevel.attired.net.ResponseCallback;

class FourDimensionCallback implements ResponseCallback<String> {
    
    private final FinishBodyDataActivity activity;
    
    FourDimensionCallback(FinishBodyDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish(int key) {

    }

    @Override
    public void onSuccess(int key, r<String> response) {
        FourDimensionResponse entity = activity.gson.fromJson(response.d(),
                FourDimensionResponse.class);
        if (entity.getReturn_code().equals("1")) {
            // Here bust, not shoulder width, decides whether measurements are present; a zero bust
            // leaves the earlier values in place.
            if (entity.getBust() != 0) {
                activity.fourDimensionText.setText(new StringBuilder()
                        .append(entity.getW_shoulder()).append("cm、")
                        .append(entity.getBust()).append("cm、")
                        .append(entity.getWaist()).append("cm、")
                        .append(entity.getHip()).append("cm").toString());
                activity.shoulder = new StringBuilder().append(entity.getW_shoulder()).toString();
                activity.bust = new StringBuilder().append(entity.getBust()).toString();
                activity.waist = new StringBuilder().append(entity.getWaist()).toString();
                activity.hip = new StringBuilder().append(entity.getHip()).toString();
            }
            // A zero height or weight clears the text, so saving will then ask for it; for
            // example, 168 shows as "168CM".
            activity.heightText.setText(entity.getHeight() == 0 ? ""
                    : new StringBuilder().append(entity.getHeight()).append("CM")
                            .toString());
            activity.weightText.setText(entity.getWeight() == 0 ? ""
                    : new StringBuilder().append(entity.getWeight()).append("KG")
                            .toString());
        }
    }

    @Override
    public void onError(int key, String msg, Object data, CharSequence error) {

    }

}
