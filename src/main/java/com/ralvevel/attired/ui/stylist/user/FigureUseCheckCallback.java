/*
 * Handles the server's check before switching to the figure at a given position. With return code
 * "1" and flg true, the figure becomes ConnData.userFigure and the fragment switches to it using
 * the stored figureType. With flg false, the figure is kept in ConnData.userFigureTemp and a
 * two-button dialog asks the user to complete it; the dialog's listener is built from this
 * callback and the position.
 */
package com.ralvevel.attired.ui.stylist.user;

import com.c.a.r;
import com.ralvevel.attired.bean.find.FigureList;
import com.ralvevel.attired.common.ConnData;
import com.ralvevel.attired.net.ResponseCallback;
import com.ralvevel.attired.util.DialogUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** 切换身材调用回调 */
class FigureUseCheckCallback implements ResponseCallback<String> {

    final UserListMainFragment fragment;
    private final int position;
    private final int figureType;

    FigureUseCheckCallback(UserListMainFragment fragment, int position, int figureType) {
        this.fragment = fragment;
        this.position = position;
        this.figureType = figureType;
    }

    @Override
    public void onSuccess(int what, r<String> response) {
        JSONObject jo;
        try {
            // The response is read with org.json instead of Gson. A missing return_code or flg key
            // throws JSONException, which is caught below, so neither the global figure nor the
            // screen changes.
            jo = new JSONObject(response.d());
            if ("1".equals(jo.getString("return_code"))) {
                if (jo.getBoolean("flg")) {
                    // do normal
                    ConnData.userFigure = (FigureList) fragment.figureList.get(position);
                    fragment.switchFigure(figureType, position);
                } else {
                    // 未完善身材信息
                    ConnData.userFigureTemp = (FigureList) fragment.figureList.get(position);
                    // The new dialog is stored in fragment.loadingDialog, replacing whatever
                    // reference was held there.
                    fragment.loadingDialog = DialogUtils.showDoubleButtonDialog(
                            fragment.getActivity(), "身材未完善，请先完善身材", "", new AddFigureClickListener(this,
                                    position));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(int what, String msg, Object data, CharSequence textRes) {
        // 错误状态
    }

    @Override
    public void onFinish(int which) {}
}
