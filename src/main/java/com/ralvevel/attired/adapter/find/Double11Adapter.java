/*
 * Binds a Double11List item to a row showing its prize value, content text and picture. The
 * picture is loaded with gray options and a Double11ImageListener that sets its height when the
 * bitmap arrives, and convert casts each item before calling bindDouble11.
 */
package com.ralvevel.attired.adapter.find;

import android.content.Context;
import android.widget.ImageView;

import com.ralvevel.attired.R;
import com.ralvevel.attired.bean.find.Double11List;
import com.ralvevel.attired.common.CommonAdapter;
import com.ralvevel.attired.common.ViewHolder;
import com.ralvevel.attired.util.ImageLoaderHelper;
import com.ralvevel.attired.views.TextView;

import java.util.List;

public class Double11Adapter extends CommonAdapter {

    @Override
    public void convert(ViewHolder holder, Object bean) {
        bindDouble11(holder, (Double11List) bean);
    }

    public Double11Adapter(Context context, List datas, int layoutId) {
        super(context, datas, layoutId);
    }

    public void bindDouble11(ViewHolder holder, Double11List Double11) {
        ImageView picture = holder.getView(R.id.iv_picture);
        TextView introduce = holder.getView(R.id.tv_introduce);
        TextView tv_price = holder.getView(R.id.tv_price);

        // The prize is shown through string concatenation without rounding or a currency sign.
        tv_price.setText("" + Double11.getPrize());
        introduce.setText(Double11.getContent());

        // Each bind makes its own listener around this row's ImageView, so the resize applies to
        // this row's view.
        ImageLoaderHelper.imageLoader.displayImage("" + Double11.getPicture_link(), picture,
                ImageLoaderHelper.getGrayOptions(),
                new Double11ImageListener(this, picture));
    }

}
