/*
 * Handles the reply to a figure size submission from AddFigureSizeActivity. On return code "1" it
 * returns an Intent holding the server's integer type under "tx" and the four measurements this
 * callback was built with, then closes the screen. A JSONException from a malformed reply is only
 * printed.
 */
package com.ralvevel.attired.ui.addfigureinfo;

import android.content.Intent;

import com.c.a.r;
import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.net.ResponseCallback;
import com.ralvevel.attired.util.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * figure size result callback
 */
class FigureSizeResultCallback implements ResponseCallback<String> {
    final AddFigureSizeActivity activity;
    /**
     * The four measurements are captured when the request is made, so the result echoes the values
     * that were sent, not the current text of the inputs.
     */
    private final String shoulder;
    private final String bust;
    private final String waistline;
    private final String hipline;

    FigureSizeResultCallback(AddFigureSizeActivity activity, final String shoulder, final String bust,
                             final String waistline, final String hipline) {
        this.activity = activity;
        this.shoulder = shoulder;
        this.bust = bust;
        this.waistline = waistline;
        this.hipline = hipline;
    }

    @Override
    public void onFinish(int what) {

    }

    @Override
    public void onSuccess(int what, r<String> response) {
        String result = response.d();
        try {
            JSONObject jb = new JSONObject(result);
            if (jb.getString("return_code").equals("1")) {
                // getInt throws JSONException when type is missing or not numeric, so no result is
                // set and the screen stays open.
                int type = jb.getInt("type");
                Intent i = new Intent();
                i.putExtra("tx", type);
                // Each non-empty measurement is passed through as it is, and a null or empty one
                // becomes "", so the caller never reads a null extra for these four keys.
                i.putExtra("shoulder", StringUtils.isEmpty(this.shoulder) ? ""
                        : this.shoulder);
                i.putExtra("bust", StringUtils.isEmpty(this.bust) ? "" : this.bust);
                i.putExtra("waistline", StringUtils.isEmpty(this.waistline) ? ""
                        : this.waistline);
                i.putExtra("hipline", StringUtils.isEmpty(this.hipline) ? "" : this.hipline);
                // -1 equals Activity.RESULT_OK, so the launching activity sees a success result
                // that carries this Intent.
                activity.setResult(-1, i);
                ActivityJump.Back(activity.mContext);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(int what, String url, Object tag, CharSequence message) {

    }
}
