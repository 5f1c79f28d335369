/*
 * Ends the guide when a page is tapped, by calling onGuideFinished on the activity it was built
 * with.
 */
package com.ralvevel.attired.views.absguide;

import android.view.View;

class GuideFinishListener implements FragmentTabAdapter.OnTabClickListener {

    final AbsGuideActivity activity;

    GuideFinishListener(final AbsGuideActivity context) {
        super();
        activity = context;
    }

    @Override
    public void onTabClick(final View v) {
        activity.onGuideFinished();
    }
}
