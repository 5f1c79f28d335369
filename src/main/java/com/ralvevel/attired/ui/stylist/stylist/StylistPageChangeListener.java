/*
 * Keeps StylistFragmentActivity's tabs in step with its ViewPager: each page selection stores the
 * position in currentPage and selects the matching tab button.
 */
package com.ralvevel.attired.ui.stylist.stylist;

import android.support.v4.view.ViewPager;

class StylistPageChangeListener implements ViewPager.OnPageChangeListener {
    final StylistFragmentActivity activity;

    StylistPageChangeListener(StylistFragmentActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        this.activity.currentPage = position;
        // Pages 0, 1 and 2 map to the request, processed and message buttons; any other position
        // only updates currentPage.
        if (position == 0)
            this.activity.selectTab(this.activity.requestButton);
        else if (position == 1)
            this.activity.selectTab(this.activity.processedButton);
        else if (position == 2)
            this.activity.selectTab(this.activity.messageButton);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
