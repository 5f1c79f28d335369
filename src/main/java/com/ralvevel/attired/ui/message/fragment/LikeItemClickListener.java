/*
 * On a tap, opens DetailsActivity for the row's collocation_id and, if the row is unread, asks
 * LikeFragment to mark it read.
 */
package com.ralvevel.attired.ui.message.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.ui.details.DetailsActivity;

class LikeItemClickListener implements AdapterView.OnItemClickListener {
    final LikeFragment fragment;

    LikeItemClickListener(LikeFragment likeFragment) {
        fragment = likeFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // position 0 is the list header
        if (position!=0) {
            Bundle bundle=new Bundle();
            // The id goes into the Bundle as a string under the key "id".
            bundle.putString("id", fragment.items.get(position-1).getCollocation_id()+"");
            ActivityJump.BundleJump(fragment.getActivity(), DetailsActivity.class, bundle);
            if (fragment.items.get(position-1).getIsread()==0) {
                // position-1 turns the list view position into an index in `items`; the read
                // callback captures the row at that index.
                fragment.markAsRead(fragment.items.get(position-1).getCollocation_id(), position-1);
            }
        }
    }
}
