/*
 * Runs after the server accepts a figure selection. It reloads the list on whichever pager page is
 * showing, stores the chosen figure in ConnData.userFigure and refreshes the user info. The
 * position fixed at construction indexes fragment.figureList, so that list must keep its order
 * between the request and this callback.
 */
package com.ralvevel.attired.ui.stylist.user;

import com.c.a.r;
import com.ralvevel.attired.bean.BaseResponse;
import com.ralvevel.attired.bean.find.FigureList;
import com.ralvevel.attired.common.ConnData;
import com.ralvevel.attired.net.ResponseCallback;

/** 选择身材回调 */
class FigureSelectCallback implements ResponseCallback<String> {

    final UserListMainFragment fragment;
    private final int position;

    FigureSelectCallback(UserListMainFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onSuccess(int what, r<String> response) {
        if (response != null) {
            BaseResponse figureSelect = fragment.gson.fromJson(response.d(), BaseResponse.class);
            if (figureSelect.getReturn_code().equals("1")) {
                // 刷新当前页的列表
                if (fragment.viewPager.getCurrentItem() == 0) {
                    // Only the visible page is reloaded: index 0 reloads selectFragment, and any
                    // other index reloads customFragment.
                    fragment.selectFragment.reloadList();
                } else {
                    fragment.customFragment.reload();
                }
                // 改变控制页身材标签
                ConnData.userFigure = (FigureList) fragment.figureList.get(position);
                fragment.refreshUserInfo();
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
