/*
 * Opens a details page for the clicked view, taking its tag as the "id" extra. The isStylist flag
 * fixed at construction picks UserDetailsActivity when true and DetailsActivity otherwise.
 */
package com.ralvevel.attired.ui.main;

import android.os.Bundle;
import android.view.View;

import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.ui.details.DetailsActivity;
import com.ralvevel.attired.ui.stylist.user.UserDetailsActivity;

class ClickToDetailsListener implements View.OnClickListener {
    final MainFragment fragment;
    private final boolean isStylist;

    ClickToDetailsListener(MainFragment fragment, boolean isStylist) {
        this.fragment = fragment;
        this.isStylist = isStylist;
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        // String concatenation turns an Integer tag 42 into "42" and a missing tag into "null".
        bundle.putString("id", "" + view.getTag());
        if (isStylist)
            ActivityJump.BundleJump(this.fragment.getActivity(), UserDetailsActivity.class, bundle);
        else
            ActivityJump.BundleJump(this.fragment.getActivity(), DetailsActivity.class, bundle);
    }
}
