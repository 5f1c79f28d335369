/*
 * Opens another user's page when a row of the fragment's attention list is tapped. It reads that
 * row's user id from MainFragment.attentionList and passes it as the "id" string extra to
 * OtherActivity.
 */
package com.ralvevel.attired.ui.main;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.ralvevel.attired.bean.main.AttentionListInfo;
import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.ui.us.OtherActivity;

class AttentionItemClickListener implements AdapterView.OnItemClickListener {
    final MainFragment fragment;

    AttentionItemClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Example: tapping position 3 reads attentionList index 2. Position 0 would give index -1, so
     * the header row must not reach this method.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // position is offset by one for the list header
        bundle.putString("id", new StringBuilder(String.valueOf(((AttentionListInfo) this.fragment.attentionList.get(position - 1)).getUser_id())).toString());
        ActivityJump.BundleJump(this.fragment.getActivity(), OtherActivity.class, bundle);
    }
}
