/*
 * Handles clicks by closing AddFigureSizeActivity's intro dialog, so introDialog must already
 * exist when the click arrives.
 */
package com.ralvevel.attired.ui.addfigureinfo;

import android.view.View;

class FigureSizeDismissListener implements View.OnClickListener {
    final AddFigureSizeActivity activity;

    FigureSizeDismissListener(AddFigureSizeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.introDialog.dismiss();
    }
}
