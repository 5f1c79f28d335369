/*
 * Routes item clicks from a list to the MenuView's itemClickListener, choosing the left or the
 * right callback from how the menu's right list is shown at the moment of the click.
 */
package com.ralvevel.attired.views;

import android.view.View;
import android.widget.AdapterView;

class MenuFirstItemClickListener implements AdapterView.OnItemClickListener {

    final MenuView menuView;

    MenuFirstItemClickListener(final MenuView view) {
        super();
        menuView = view;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        // While the right list is VISIBLE the click is reported as a left item click; when it is
        // INVISIBLE or GONE it is reported as a right item click.
        if (menuView.rightListView.getVisibility() == View.VISIBLE) {
            menuView.itemClickListener.onLeftItemClick(parent, view, position, id);
        } else {
            menuView.itemClickListener.onRightItemClick(parent, view, position, id);
        }
    }
}
