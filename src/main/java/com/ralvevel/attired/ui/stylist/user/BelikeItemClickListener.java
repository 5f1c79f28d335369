/*
 * Opens the profile screen of a user tapped in the like grid. The tapped position indexes
 * activity.belikeList, so the grid must show that list in the same order for the right user to
 * open.
 */
package com.ralvevel.attired.ui.stylist.user;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.ralvevel.attired.bean.stylist.UserSelectDetailsBelikeList;
import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.common.ConnData;
import com.ralvevel.attired.ui.us.OtherActivity;

/** 喜欢点击进入 */
class BelikeItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    final UserDetailsActivity activity;

    BelikeItemClickListener(UserDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v,
                            int whichItem, long id) {
        // ConnData.user_id is held as a string and parsed on each click; tapping the signed-in
        // user's own entry does nothing.
        if (((UserSelectDetailsBelikeList) activity.belikeList.get(whichItem)).getUser_id() != Integer.parseInt(ConnData.user_id)) {
            Bundle bundle = new Bundle();
            // The user id is passed as a string under the key "id", e.g. user 42 becomes "42".
            bundle.putString("id", ((UserSelectDetailsBelikeList) activity.belikeList.get(whichItem)).getUser_id() + "");
            ActivityJump.BundleJump(activity.mContext, OtherActivity.class, bundle);
        }
    }
}
