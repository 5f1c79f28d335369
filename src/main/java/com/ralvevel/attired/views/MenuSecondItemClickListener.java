/*
 * Forwards each ordinary item click on its list to the MenuView's itemClickListener as
 * onItemLongClick, passing parent, view, position and id unchanged.
 */
package com.ralvevel.attired.views;

import android.view.View;
import android.widget.AdapterView;

class MenuSecondItemClickListener implements AdapterView.OnItemClickListener {

    final MenuView menuView;

    MenuSecondItemClickListener(final MenuView view) {
        super();
        menuView = view;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        menuView.itemClickListener.onItemLongClick(parent, view, position, id);
    }
}
