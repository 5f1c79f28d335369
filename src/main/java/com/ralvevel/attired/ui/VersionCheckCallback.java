/*
 * Parses the version-check reply with the activity's Gson and, when return_code is "1", builds an
 * update dialog chosen by flg: 2 offers an optional download, 3 forces one. The dialog is stored
 * in activity.dialog, which both click listeners reach and dismiss through this callback's
 * activity field.
 */
package com.ralvevel.attired.ui;

import com.c.a.r;
import com.ralvevel.attired.bean.VersionResponse;
import com.ralvevel.attired.net.ResponseCallback;
import com.ralvevel.attired.util.DialogUtils;

class VersionCheckCallback implements ResponseCallback<String> {

    final HomeActivity activity;

    VersionCheckCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, r<String> res) {
        VersionResponse response = activity.gson.fromJson(res.d(), VersionResponse.class);
        // Any other return code, or a flg other than 2 or 3, leaves the screen unchanged.
        if (response.getReturn_code().equals("1")) {
            int flg = response.getFlg();
            String msg = response.getMsg();
            if (flg == 2) {// 提示下载
                activity.dialog = DialogUtils.showDoubleButtonDialog(activity, msg, "提示", new OpenSiteListener(this));
            } else if (flg == 3) {// 强制下载
                activity.dialog = DialogUtils.showOneButtonDialog(activity, "提示", msg, new ExitAfterOpenSiteListener(this));
                activity.dialog.show();
            }
        }
    }

    @Override
    public void onFinish(int statusCode) {
    }

    @Override
    public void onError(int statusCode, String url, Object tag, CharSequence message) {
    }

}
