/*
 * Handles taps in the home fragment's figure action popup. The popup is always dismissed first.
 * The last row opens FigureControlActivity, and any other row switches to the figure at the same
 * index in the fragment's figureList.
 */
package com.ralvevel.attired.ui.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.ui.us.FigureControlActivity;

class FigureItemClickListener implements AdapterView.OnItemClickListener {
    final AdapterHomeFragment fragment;

    FigureItemClickListener(AdapterHomeFragment homeFragment) {
        fragment = homeFragment;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view,
            int position, long id) {
        fragment.actionPopup.dismiss();
        // Rows before the last must line up one-to-one with figureList, because position is used
        // directly as an index into it.
        if (position != fragment.actionItems.size() - 1) {
            fragment.switchFigure(fragment.figureList.get(position).getId());
        } else {
            ActivityJump.NormalJump(fragment.getActivity(), FigureControlActivity.class);
        }
    }
}
