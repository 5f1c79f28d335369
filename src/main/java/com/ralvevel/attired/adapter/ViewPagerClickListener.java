/*
 * Click handler set on every ViewPagerAdapter page, keeping the adapter that created it.
 */
package com.ralvevel.attired.adapter;

import android.view.View;

class ViewPagerClickListener implements View.OnClickListener {

    final ViewPagerAdapter adapter;

    ViewPagerClickListener(ViewPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
    }

}
