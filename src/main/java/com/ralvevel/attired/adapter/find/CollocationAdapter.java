/*
 * Binds a CollocationsList item to a card with its text, like count and picture. convert casts the
 * item for bindCollocation, and CollocationImageListener sets the picture's height after it loads.
 */
package com.ralvevel.attired.adapter.find;

import android.content.Context;
import android.widget.ImageView;

import com.ralvevel.attired.R;
import com.ralvevel.attired.bean.find.CollocationsList;
import com.ralvevel.attired.common.CommonAdapter;
import com.ralvevel.attired.common.ViewHolder;
import com.ralvevel.attired.util.ImageLoaderHelper;
import com.ralvevel.attired.views.TextView;

import java.util.List;

public class CollocationAdapter extends CommonAdapter {

    @Override
    public void convert(ViewHolder holder, Object bean) {
        bindCollocation(holder, (CollocationsList) bean);
    }

    public CollocationAdapter(Context context, List datas, int layoutId) {
        super(context, datas, layoutId);
    }

    public void bindCollocation(ViewHolder holder, CollocationsList collocation) {
        holder.setText(R.id.tv_introduce, collocation.getContent());
        ImageView picture = holder.getView(R.id.iv_picture);
        TextView tv_likeCount = holder.getView(R.id.tv_likeCount);
        tv_likeCount.setText("" + collocation.getBelike_count());

        // "" + turns the link into a String before loading, and the listener holds this row's
        // ImageView so the height applies to this row.
        ImageLoaderHelper.imageLoader.displayImage("" + collocation.getPicture_link(), picture,
                ImageLoaderHelper.getGrayOptions(),
                new CollocationImageListener(this, picture));
    }
}
