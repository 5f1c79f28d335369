/*
 * Forwards a click on whatever view it is attached to as a hidden-view click on the
 * itemClickListener of the MenuView given at construction.
 */
package com.ralvevel.attired.views;

import android.view.View;

class MenuClickListener implements View.OnClickListener {

    final MenuView menuView;

    MenuClickListener(final MenuView view) {
        super();
        menuView = view;
    }

    @Override
    public void onClick(final View v) {
        menuView.itemClickListener.onHiddenViewClick(v);
    }
}
