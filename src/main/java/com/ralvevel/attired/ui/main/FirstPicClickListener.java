/*
 * Opens UserDetailsActivity for the first picture of the list passed in at construction, sending
 * that picture's id as the "id" string extra.
 */
package com.ralvevel.attired.ui.main;

import android.os.Bundle;
import android.view.View;

import com.ralvevel.attired.bean.main.CollocationPic;
import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.ui.stylist.user.UserDetailsActivity;

import java.util.List;

class FirstPicClickListener implements View.OnClickListener {
    final MainFragment fragment;
    private final List pictures;

    FirstPicClickListener(MainFragment fragment, List pictures) {
        this.fragment = fragment;
        this.pictures = pictures;
    }

    /**
     * pictures is read at click time, so it must then hold at least one entry, or get(0) throws
     * IndexOutOfBoundsException.
     */
    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("id", new StringBuilder(String.valueOf(((CollocationPic) this.pictures.get(0)).getId())).toString());
        ActivityJump.BundleJump(this.fragment.getActivity(), UserDetailsActivity.class, bundle);
    }
}
