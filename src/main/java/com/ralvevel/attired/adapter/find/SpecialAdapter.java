/*
 * Binds a SpecialList item to a banner row that fills the screen width at a 16:9 ratio. The row
 * shows a gray-option picture, the name and a belike count, and convert casts each item before
 * calling bindSpecial.
 */
package com.ralvevel.attired.adapter.find;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ralvevel.attired.R;
import com.ralvevel.attired.bean.find.SpecialList;
import com.ralvevel.attired.common.CommonAdapter;
import com.ralvevel.attired.common.ConnData;
import com.ralvevel.attired.common.ViewHolder;
import com.ralvevel.attired.util.ImageLoaderHelper;
import com.ralvevel.attired.views.TextView;

import java.util.List;

public class SpecialAdapter extends CommonAdapter {

    @Override
    public void convert(ViewHolder holder, Object bean) {
        bindSpecial(holder, (SpecialList) bean);
    }

    public SpecialAdapter(Context context, List datas, int layoutId) {
        super(context, datas, layoutId);
    }

    public void bindSpecial(ViewHolder holder, SpecialList special) {
        ImageView picture = holder.getView(R.id.iv_picture);
        RelativeLayout rl_item = holder.getView(R.id.rl_item);
        // The height divides before multiplying, so with screenWidth 1080 it is 1080 / 16 = 67
        // times 9 = 603, not 607.5.
        LinearLayout.LayoutParams lp
                = new LinearLayout.LayoutParams(ConnData.screenWidth, ConnData.screenWidth / 16 * 9);
        rl_item.setLayoutParams(lp);

        // No resize listener here: the fixed 16:9 size of rl_item sets the picture area instead.
        ImageLoaderHelper.displayGrayImage("" + special.getPicture_link(), picture);
        holder.setText(R.id.tv_introduce, special.getName());

        TextView tv_like = holder.getView(R.id.tv_like);
        tv_like.setText("" + special.getBelike());
    }

}
