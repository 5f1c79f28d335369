/*
 * Opens the detail view for a tapped recommended item. The item url is read from taoItems at the
 * tapped position, in the activity reached through the TaoItemResponseCallback holder.
 */
package com.ralvevel.attired.ui.stylist.stylist.matcher;

import android.view.View;

import com.ralvevel.attired.adapter.matcher.TaoItemAdapter;

/**
 * 点击淘宝推荐的item跳转到商品
 *
 */
 class TaoItemClickListener implements TaoItemAdapter.OnItemClickListener {
    final TaoItemResponseCallback holder;

    TaoItemClickListener(TaoItemResponseCallback holder) {
        this.holder = holder;
    }

    @Override
    public void onItemClick(View view, int postiton) {
        holder.activity.showItemDetail(holder.activity.taoItems.get(postiton).getItem_url());
    }
}
