/*
 * Forwards a row tap to the adapter's OnItemClickListener, reading the row position from the
 * holder at click time.
 */
package com.ralvevel.attired.adapter.matcher;

import android.view.View;

import com.ralvevel.attired.common.ViewHolder;

class ItemClickListener implements View.OnClickListener {
    private final ViewHolder holder;
    final TaoItemAdapter owner;

    ItemClickListener(TaoItemAdapter owner, ViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        owner.listener.onItemClick(v, holder.getPosition());
    }
}
