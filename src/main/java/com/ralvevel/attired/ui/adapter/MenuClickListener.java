package com.ralvevel.attired.ui.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.ralvevel.attired.bean.adapter.MenuResponse;
import com.ralvevel.attired.views.MenuView;

/**
 * Every click ends in hideMenu except a left-item click, which keeps the menu open to show the new
 * right list.
 */
class MenuClickListener implements MenuView.ItemClickListener {

    final AdapterHomeFragment fragment;

    MenuClickListener(AdapterHomeFragment adapterHomeFragment) {
        this.fragment = adapterHomeFragment;
    }

    @Override
    public void onLeftItemClick(AdapterView<?> parent, View view, int position, long id) {
        for (int i = 0; i < fragment.classifyMenuItems.size(); i++) {
            fragment.classifyMenuItems.get(i).setSelector(false);
        }
        for (int i = 0; i < fragment.classifyMenuItems.size(); i++) {
            fragment.classifyMenuItems.get(i).setSelector(false);
        }
        // All entries were just cleared, so this toggle always leaves the tapped entry selected.
        fragment.classifyMenuItems.get(position).setSelector(!fragment.classifyMenuItems.get(
                position).isSelector());
        fragment.menuView.setNotificationLeftAdapter(fragment.classifyMenuItems);
        fragment.classifyIndex = position;

        // Indexes 0 to 3 give 15, 14, 13 and 12 right entries; any other index leaves the list
        // empty. For example, rightIndex 13 survives index 1 (14 entries) but is dropped for index
        // 2 (13 entries).
        fragment.rightMenuItems.clear();
        if (fragment.classifyIndex == 0) {
            for (int i = 0; i < 15; i++) {
                fragment.rightMenuItems.add(new MenuResponse(false, "111"));
            }
        } else if (fragment.classifyIndex == 1) {
            for (int i = 0; i < 14; i++) {
                fragment.rightMenuItems.add(new MenuResponse(false, "222"));
            }
        } else if (fragment.classifyIndex == 2) {
            for (int i = 0; i < 13; i++) {
                fragment.rightMenuItems.add(new MenuResponse(false, "333"));
            }
        } else if (fragment.classifyIndex == 3) {
            for (int i = 0; i < 12; i++) {
                fragment.rightMenuItems.add(new MenuResponse(false, "444"));
            }
        }
        if (fragment.rightIndex != -1 && fragment.rightIndex < fragment.rightMenuItems.size()) {
            fragment.rightMenuItems.get(fragment.rightIndex).setSelector(true);
        }
        fragment.menuView.setNotificationRightAdapter(fragment.rightMenuItems);
    }

    @Override
    public void onRightItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.classifyIndex = 0;
        fragment.rightIndex = -1;
        fragment.clearSelectors();
        if (fragment.menuState == 1) {
            fragment.timeMenuItems.get(position).setSelector(
                    !fragment.timeMenuItems.get(position).isSelector());
            fragment.menuView.setNotificationLeftAdapter(fragment.timeMenuItems);
        } else if (fragment.menuState == 2) {
            for (int i = 0; i < fragment.classifyMenuItems.size(); i++) {
                fragment.classifyMenuItems.get(i).setSelector(false);
            }
            fragment.classifyMenuItems.get(position).setSelector(
                    !fragment.classifyMenuItems.get(position).isSelector());
            fragment.menuView.setNotificationLeftAdapter(fragment.classifyMenuItems);
        } else if (fragment.menuState == 3) {
            for (int i = 0; i < fragment.siftMenuItems.size(); i++) {
                fragment.siftMenuItems.get(i).setSelector(false);
            }
            fragment.siftMenuItems.get(position).setSelector(
                    !fragment.siftMenuItems.get(position).isSelector());
            fragment.menuView.setNotificationLeftAdapter(fragment.siftMenuItems);
        }
        fragment.hideMenu();
    }

    @Override
    public void onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        for (int i = 0; i < fragment.timeMenuItems.size(); i++) {
            fragment.timeMenuItems.get(i).setSelector(false);
        }
        for (int i = 0; i < fragment.siftMenuItems.size(); i++) {
            fragment.siftMenuItems.get(i).setSelector(false);
        }
        fragment.rightIndex = position;
        for (int i = 0; i < fragment.timeMenuItems.size(); i++) {
            fragment.timeMenuItems.get(i).setSelector(false);
        }
        for (int i = 0; i < fragment.siftMenuItems.size(); i++) {
            fragment.siftMenuItems.get(i).setSelector(false);
        }
        for (int i = 0; i < fragment.rightMenuItems.size(); i++) {
            fragment.rightMenuItems.get(i).setSelector(false);
        }
        fragment.rightMenuItems.get(position).setSelector(
                !fragment.rightMenuItems.get(position).isSelector());
        fragment.menuView.setNotificationRightAdapter(fragment.rightMenuItems);
        fragment.hideMenu();
    }

    @Override
    public void onHiddenViewClick(View v) {
        fragment.hideMenu();
    }
}
