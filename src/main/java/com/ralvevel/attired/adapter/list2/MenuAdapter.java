/*
 * Binds MenuResponse titles into menu rows and colors them by the selectable flag, the mode and
 * each item's isSelector value. Every bind first resets the row to white background and gray text,
 * then applies the highlight rules, so reused rows never keep an earlier row's colors.
 */
package com.ralvevel.attired.adapter.list2;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;

import com.ralvevel.attired.R;
import com.ralvevel.attired.bean.adapter.MenuResponse;
import com.ralvevel.attired.common.CommonAdapter;
import com.ralvevel.attired.common.ViewHolder;
import com.ralvevel.attired.views.TextView;

import java.util.List;

/**
 * Description: 菜单适配器
 */
public class MenuAdapter extends CommonAdapter {
    /**
     * 选择模式 1：选中变色
     */
    private int mode;
    /**
     * When false, the background stays white and only a selected item's text color changes.
     */
    private boolean selectable;

    public MenuAdapter(Context context, List<MenuResponse> mDatas, int layoutId, int mode, boolean selectable) {
        super(context, mDatas, layoutId);
        this.mode = mode;
        this.selectable = selectable;
    }

    @Override
    public void convert(ViewHolder holder, Object object) {
        MenuResponse item = (MenuResponse) object;
        bindMenuItem(holder, item);
    }

    public void bindMenuItem(ViewHolder holder, MenuResponse menuItem) {
        LinearLayout layout = (LinearLayout) holder.getView(R.id.item_layout);
        TextView itemText = (TextView) holder.getView(R.id.item_text);
        itemText.setText(menuItem.getTitle());

        // Defaults are set before the checks because views may be reused from a highlighted row.
        layout.setBackgroundColor(Color.parseColor("#ffffff"));
        itemText.setTextColor(Color.parseColor("#999999"));

        if (selectable) {
            // Mode 1 highlights the background of selected items only; any other mode gives every
            // row the highlighted background and changes only the text color of selected items.
            if (mode == 1) {
                if (menuItem.isSelector()) {
                    layout.setBackgroundColor(Color.parseColor("#f1f1f1"));
                    itemText.setTextColor(Color.parseColor("#4ab78a"));
                }
            } else {
                layout.setBackgroundColor(Color.parseColor("#f1f1f1"));
                if (menuItem.isSelector()) {
                    itemText.setTextColor(Color.parseColor("#4ab78a"));
                }
            }
        } else {
            if (menuItem.isSelector()) {
                itemText.setTextColor(Color.parseColor("#4ab78a"));
            }
        }
    }
}
