/*
 * On return code "1", replaces the fragment's figure list with the server's list, gives the menu
 * button the button_delete background and shows the figure menu. A null response or another code
 * changes nothing.
 */
package com.ralvevel.attired.ui.stylist.user;

import com.c.a.r;
import com.ralvevel.attired.R;
import com.ralvevel.attired.bean.find.FigureListResponse;
import com.ralvevel.attired.net.ResponseCallback;

/** 加载体型列表回调 */
class FigureListLoadCallback implements ResponseCallback<String> {

    final UserListMainFragment fragment;

    FigureListLoadCallback(UserListMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int what, r<String> response) {
        if (response != null) {
            FigureListResponse figureList = fragment.gson.fromJson(response.d(),
                    FigureListResponse.class);
            if (figureList.getReturn_code().equals("1")) {
                fragment.menuButton.setBackgroundResource(R.drawable.button_delete);
                fragment.figureList.clear();
                // The list is replaced before showFigureMenu runs, so the menu is built from the
                // new figures.
                fragment.figureList = figureList.getFigure_list();
                fragment.showFigureMenu();
            }
        }
    }

    @Override
    public void onError(int what, String msg, Object data, CharSequence textRes) {
        // 错误状态
    }

    @Override
    public void onFinish(int which) {}
}
