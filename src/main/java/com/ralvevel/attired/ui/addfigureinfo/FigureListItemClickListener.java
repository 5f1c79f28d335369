/*
 * Handles clicks on FiRoleManagerActivity's figure list: a tap on a real figure starts a selection
 * check, and the last row opens FigureControlActivity.
 */
package com.ralvevel.attired.ui.addfigureinfo;

import android.view.View;
import android.widget.AdapterView;

import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.ui.us.FigureControlActivity;

class FigureListItemClickListener implements AdapterView.OnItemClickListener {
    final FiRoleManagerActivity activity;

    FigureListItemClickListener(FiRoleManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
        // The last entry is the self row that FigureListLoadCallback appends after the server
        // figures. With 3 figures plus self, positions 0 to 2 call checkFigure and position 3
        // jumps.
        if (pos != activity.figures.size() - 1) {
            activity.checkFigure(pos, activity.figures.get(pos).getId());
        } else { //self
            ActivityJump.NormalJump(activity.mContext, FigureControlActivity.class);
        }
    }
}
