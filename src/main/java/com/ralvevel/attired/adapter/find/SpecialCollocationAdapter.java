/*
 * Builds a numbered list of a special's collocations with title, text, price, like count, picture
 * and a check button that opens a details screen. convert casts each item, bindSpecialCollocation
 * fills the row, SpecialCollocationClickListener handles the button, and
 * SpecialCollocationImageListener sets the picture's full-width height after loading.
 */
package com.ralvevel.attired.adapter.find;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralvevel.attired.R;
import com.ralvevel.attired.bean.find.SpecialCollocations;
import com.ralvevel.attired.common.CommonAdapter;
import com.ralvevel.attired.common.ViewHolder;
import com.ralvevel.attired.util.ImageLoaderHelper;
import com.ralvevel.attired.views.TextView;

import java.util.List;

public class SpecialCollocationAdapter extends CommonAdapter {

    @Override
    public void convert(ViewHolder holder, Object bean) {
        bindSpecialCollocation(holder, (SpecialCollocations) bean);
    }

    public SpecialCollocationAdapter(Context context, List datas, int layoutId) {
        super(context, datas, layoutId);
    }

    public void bindSpecialCollocation(ViewHolder holder, SpecialCollocations collocations) {
        ImageView picture = holder.getView(R.id.iv_picture);

        // Shows a 1-based index, so position 0 reads "1".
        holder.setText(R.id.tv_number, "" + (holder.getPosition() + 1));
        holder.setText(R.id.tv_title, collocations.getName());
        holder.setText(R.id.tv_content, collocations.getContent());
        holder.setText(R.id.tv_price, "" + collocations.getPirze());
        holder.setText(R.id.tv_like, "" + collocations.getBelike());
        TextView check = holder.getView(R.id.btn_check);
        // A new listener is made on each bind and carries this row's item, so a reused button
        // opens the item it was last bound to.
        check.setOnClickListener(new SpecialCollocationClickListener(this, collocations));// 入详情页

        LinearLayout ll_bottom = holder.getView(R.id.ll_bottom);
        // Hidden on every row first so a reused view doesn't keep an earlier state; then only the
        // last row gets INVISIBLE.
        ll_bottom.setVisibility(View.GONE);

        // In a list of 5, position 4 makes ll_bottom invisible but still taking space, while the
        // other rows drop it from layout.
        if (holder.getPosition() == mDatas.size() - 1)
            ll_bottom.setVisibility(View.INVISIBLE);

        // Unlike the other list pictures, the listener here scales to the full screen width.
        ImageLoaderHelper.imageLoader.displayImage("" + collocations.getPicture_link(), picture,
                ImageLoaderHelper.getGrayOptions(),
                new SpecialCollocationImageListener(this, picture));
    }

}
