/*
 * Loads the user's figures into FiRoleManagerActivity. On return code "1" it replaces the
 * activity's figures list with the server list, appends one entry for the user and asks the
 * activity to redraw.
 */
package com.ralvevel.attired.ui.addfigureinfo;

import com.c.a.r;
import com.ralvevel.attired.bean.find.FigureList;
import com.ralvevel.attired.bean.find.FigureListResponse;
import com.ralvevel.attired.common.ConnData;
import com.ralvevel.attired.net.ResponseCallback;

/**
 * load figure list info
 */
class FigureListLoadCallback implements ResponseCallback<String> {
    final FiRoleManagerActivity activity;

    FigureListLoadCallback(FiRoleManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish(int what) {
    }

    @Override
    public void onSuccess(int what, r<String> response) {
        if (response == null) {
            return;
        }
        FigureListResponse result = activity.gson.fromJson(response.d(), FigureListResponse.class);

        if (result.getReturn_code().equals("1")) {
            // Clearing the list first keeps repeated loads from duplicating entries.
            activity.figures.clear();
            activity.figures.addAll(result.getFigure_list());
            // This entry, built from ConnData.nickname with id 0, is appended last, so
            // FigureListItemClickListener treats it as the self row by its position.
            activity.figures.add(new FigureList(0, null, 0, 0, ConnData.nickname,
                    0, null));

            activity.showFigures();
        }
    }

    @Override
    public void onError(int what, String url, Object tag, CharSequence message) {

    }
}
