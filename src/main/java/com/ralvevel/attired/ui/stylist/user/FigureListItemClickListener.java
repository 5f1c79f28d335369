/*
 * Handles taps in the fragment's figure popup menu. The popup is dismissed first; every row but
 * the last switches to the figure at that position, and the last row opens the figure editing
 * screen.
 */
package com.ralvevel.attired.ui.stylist.user;

import android.view.View;
import android.widget.AdapterView;

import com.ralvevel.attired.bean.find.FigureList;
import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.ui.us.FigureControlActivity;

/** 身材列表选择或修改 */
class FigureListItemClickListener implements AdapterView.OnItemClickListener {

    final UserListMainFragment fragment;

    FigureListItemClickListener(UserListMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> view, View convertView, int which,
                            long arg3) {
        fragment.menuPopup.dismiss();
        // 切换身材
        if (which != fragment.menuItems.size() - 1) {
            // Positions before the last row index figureList directly, so menuItems must list the
            // figures in the same order, followed by one extra edit row.
            fragment.checkFigure(which, ((FigureList) fragment.figureList.get(which)).getId());
        }
        // 修改身材
        else {
            ActivityJump.NormalJump(fragment.getActivity(), FigureControlActivity.class);
        }
    }
}
