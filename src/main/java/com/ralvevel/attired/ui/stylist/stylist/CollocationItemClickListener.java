/*
 * Opens ProcessedDetailsActivity for a tapped row of the fragment's question list, passing that
 * question's id and type in a Bundle under the keys "id" and "type".
 */
package com.ralvevel.attired.ui.stylist.stylist;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.ralvevel.attired.bean.matcher.CollocationQuestionItem;
import com.ralvevel.attired.common.ActivityJump;

class CollocationItemClickListener implements AdapterView.OnItemClickListener {
    final ProcessedFragment fragment;

    CollocationItemClickListener(ProcessedFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position 0 is the list header
        if (position == 0)
            return;
        // Row positions are one ahead of the questions list because of the header, so a tap on
        // position 3 reads questions index 2.
        Bundle bundle = new Bundle();
        ((CollocationQuestionItem)this.fragment.questions.get(position - 1)).getId();
        bundle.putInt("id", ((CollocationQuestionItem)this.fragment.questions.get(position - 1)).getId());
        bundle.putInt("type", ((CollocationQuestionItem)this.fragment.questions.get(position - 1)).getType());
        // The fragment's host activity, the target class and the bundle are handed to
        // ActivityJump.BundleJump.
        ActivityJump.BundleJump(this.fragment.getActivity(), ProcessedDetailsActivity.class, bundle);
    }
}
