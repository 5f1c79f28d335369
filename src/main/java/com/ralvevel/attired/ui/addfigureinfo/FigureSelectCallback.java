/*
 * Handles the server check made when a figure is picked in FiRoleManagerActivity. The reply's
 * return_code and flg fields are read with JSONObject. On "1" the picked list entry is placed in
 * ConnData.userFigureTemp. A true flg then switches straight to that figure, and a false flg opens
 * AddFigureBaseInfoActivity with the figure id.
 */
package com.ralvevel.attired.ui.addfigureinfo;

import android.os.Bundle;

import com.c.a.r;
import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.common.ConnData;
import com.ralvevel.attired.net.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * figure select callback
 */
class FigureSelectCallback implements ResponseCallback<String> {
    final FiRoleManagerActivity activity;
    /**
     * The entry is looked up by this index only when the reply arrives, so it reflects whatever
     * activity.figures holds at that moment.
     */
    private final int position;
    private final int figureId;

    FigureSelectCallback(FiRoleManagerActivity activity, int position, final int figureId) {
        this.activity = activity;
        this.position = position;
        this.figureId = figureId;
    }

    @Override
    public void onFinish(int what) {
    }

    @Override
    public void onSuccess(int what, r<String> response) {
        try {
            JSONObject jb = new JSONObject(response.d());
            if ("1".equals(jb.getString("return_code"))) {
                // getBoolean throws JSONException if flg is missing or not a boolean. The catch
                // below only prints the stack trace, so nothing is stored or opened in that case.
                boolean flg = jb.getBoolean("flg");
                // The figure becomes current only once the switch or the base info wizard has
                // succeeded: the switch's "toStylist" reloads it, the wizard takes it from here.
                ConnData.userFigureTemp = activity.figures.get(position);
                if (flg) {// 完善了
                    FiRoleManagerActivity.callSwitchFigure(activity, figureId);
                } else {// 未完善
                    Bundle b = new Bundle();
                    // Passes the id under the figure_id key, the same key TestOpenBaseInfoListener
                    // uses to open this screen.
                    b.putInt("figure_id", figureId);
                    ActivityJump.BundleJump(activity, AddFigureBaseInfoActivity.class, b);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(int what, String url, Object tag, CharSequence message) {

    }
}
