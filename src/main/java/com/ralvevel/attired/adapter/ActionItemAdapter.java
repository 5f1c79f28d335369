/*
 * Binds each ActionItem row of a list: convert casts the element and passes it to bindActionItem,
 * which shows either a local icon or a loaded user photo, sets the title and stripes row
 * backgrounds by position. Both image views are hidden first and exactly one is then shown again,
 * because the holder's views may carry state from an earlier row.
 */
package com.ralvevel.attired.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralvevel.attired.R;
import com.ralvevel.attired.bean.find.ActionItem;
import com.ralvevel.attired.common.CommonAdapter;
import com.ralvevel.attired.common.ViewHolder;
import com.ralvevel.attired.util.ImageLoaderHelper;
import com.ralvevel.attired.util.StringUtils;
import com.ralvevel.attired.views.RoundAngleImageView;

import java.util.List;

/**
 * Description: 动作项目适配器
 */
public class ActionItemAdapter extends CommonAdapter {

    @Override
    public void convert(ViewHolder holder, Object object) {
        ActionItem item = (ActionItem) object;
        bindActionItem(holder, item);
    }

    public ActionItemAdapter(Context context, List datas, int layoutId) {
        super(context, datas, layoutId);
    }

    /**
     * 绑定项目
     */
    public void bindActionItem(ViewHolder holder, ActionItem item) {
        ImageView ivIcon = (ImageView) holder.getView(R.id.iv_icon);
        RoundAngleImageView ivPhoto = (RoundAngleImageView) holder.getView(R.id.iv_photo);
        // Hiding both first matters: without it, a view reused from a photo row could keep showing
        // the photo next to the icon.
        ivIcon.setVisibility(View.GONE);
        ivPhoto.setVisibility(View.GONE);

        // An empty user_icon selects the drawable resource from getIcon; any other value is loaded
        // as a photo into the rounded view.
        if (StringUtils.isEmpty(item.getUser_icon())) {
            ivIcon.setVisibility(View.VISIBLE);
            ivIcon.setImageResource(item.getIcon());
        } else {
            ivPhoto.setVisibility(View.VISIBLE);
            ImageLoaderHelper.displayUserIcon("" + item.getUser_icon(), ivPhoto);
        }
        holder.setText(R.id.tv_title, item.getmTitle());

        LinearLayout layout = (LinearLayout) holder.getView(R.id.ll_menu_item);

        // Even positions (0, 2, 4) get the gray color and odd ones white, so adjacent rows
        // alternate.
        if (holder.getPosition() % 2 == 0) {
            layout.setBackgroundColor(mContext.getResources().getColor(R.color.color_gray_e2e2e2));
        } else {
            layout.setBackgroundColor(mContext.getResources().getColor(R.color.color_white));
        }
    }
}
