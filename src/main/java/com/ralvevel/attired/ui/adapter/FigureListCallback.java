/*
 * Handles the figure-list response for the home fragment. When the parsed return code is "1", it
 * replaces the fragment's figureList. It then either rebuilds the action popup or, if auto-select
 * was requested, switches to the figure after the current one. A null result, any other return
 * code, or an error leaves the fragment unchanged.
 */
package com.ralvevel.attired.ui.adapter;

import com.c.a.r;
import com.ralvevel.attired.bean.find.FigureListResponse;
import com.ralvevel.attired.net.ResponseCallback;

class FigureListCallback implements ResponseCallback<String> {
    final AdapterHomeFragment fragment;
    /**
     * When false, the callback only rebuilds the popup. When true, it advances to the next figure
     * instead.
     */
    private final boolean autoSelect;

    FigureListCallback(AdapterHomeFragment homeFragment, boolean z) {
        fragment = homeFragment;
        autoSelect = z;
    }
    @Override
    public void onSuccess(int statusCode, r<String> res) {
        if (null != res) {
            FigureListResponse response = fragment.gson.fromJson(res.d(), FigureListResponse.class);
            if (response.getReturn_code().equals("1")) {
                fragment.figureList.clear();
                fragment.figureList = response.getFigure_list();
                if (!autoSelect) {
                    fragment.setupActionPopup();
                    return;
                }
                // With one figure or none there is nothing to advance to, so nothing happens.
                if (fragment.figureList.size() > 1) {
                    // switch to the figure after the current one, wrapping around to the first
                    for (int index = 0; index < fragment.figureList.size(); index++) {
                        if (fragment.figureId != fragment.figureList.get(index).getId()) {
                            continue;
                        } else if (index == fragment.figureList.size() - 1) {
                            fragment.switchFigure(fragment.figureList.get(0).getId());
                            return;
                        } else {
                            fragment.switchFigure(fragment.figureList.get(index + 1).getId());
                            return;
                        }
                    }
                    // Reached only when figureId is not in the list, in which case no switch
                    // occurs.
                    return;
                }
            }
        }
    }

    @Override
    public void onError(int statusCode, String details, Object cate, CharSequence info) {
    }

    @Override
    public void onFinish(int statusCode) {
    }
}
