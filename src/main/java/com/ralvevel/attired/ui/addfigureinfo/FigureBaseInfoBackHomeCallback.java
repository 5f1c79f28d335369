/*
 * Handles the server's reply to the figure base info submission from AddFigureBaseInfoActivity. On
 * return code "1" it broadcasts the "toStylist" action. It then makes the pending figure in
 * ConnData.userFigureTemp the current figure, with its type set from the activity's selection, and
 * navigates back toward home. Error and finish events are ignored.
 */
package com.ralvevel.attired.ui.addfigureinfo;

import android.content.Intent;

import com.c.a.r;
import com.ralvevel.attired.bean.BaseResponse;
import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.common.ConnData;
import com.ralvevel.attired.common.enumtype.FigureTypeEnum;
import com.ralvevel.attired.net.ResponseCallback;

/**
 * figure back home callback
 */
class FigureBaseInfoBackHomeCallback implements ResponseCallback<String> {
    final AddFigureBaseInfoActivity activity;

    FigureBaseInfoBackHomeCallback(AddFigureBaseInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int what, r<String> response) {
        if (response == null) {
            return;
        }
        // The string from response.d() is parsed with the activity's shared Gson, and only the
        // return code of the result is used.
        BaseResponse result = activity.gson.fromJson(response.d(), BaseResponse.class);

        if (result.getReturn_code().equals("1")) {
            Intent i = new Intent();
            i.setAction("toStylist");
            activity.sendBroadcast(i);

            // This relies on userFigureTemp having been set when the figure was picked, because
            // setType on a null userFigureTemp throws. The type is set before the swap so the
            // committed figure carries it, and the temp slot is then cleared to null.
            ConnData.userFigureTemp.setType(FigureTypeEnum.getValue(activity.figureType));
            ConnData.userFigure = ConnData.userFigureTemp;
            ConnData.userFigureTemp = null;
            ActivityJump.BackToHomeExceptOne(activity.mContext);
        }
    }

    @Override
    public void onError(int what, String url, Object tag, CharSequence message) {

    }

    @Override
    public void onFinish(int what) {

    }
}
