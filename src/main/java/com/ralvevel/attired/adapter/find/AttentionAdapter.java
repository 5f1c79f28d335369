/*
 * Renders a followed user's post as a row with avatar, nickname, text, like count and a picture.
 * The picture's height is fitted after loading by AttentionImageListener, and convert casts each
 * item before calling bindAttention.
 */
package com.ralvevel.attired.adapter.find;

import android.content.Context;
import android.widget.ImageView;

import com.ralvevel.attired.R;
import com.ralvevel.attired.bean.find.FindAttentionList;
import com.ralvevel.attired.common.CommonAdapter;
import com.ralvevel.attired.common.ViewHolder;
import com.ralvevel.attired.util.ImageLoaderHelper;
import com.ralvevel.attired.views.RoundAngleImageView;

import java.util.List;

public class AttentionAdapter extends CommonAdapter {

    @Override
    public void convert(ViewHolder holder, Object bean) {
        bindAttention(holder, (FindAttentionList) bean);
    }

    public AttentionAdapter(Context context, List datas, int layoutId) {
        super(context, datas, layoutId);
    }

    public void bindAttention(ViewHolder holder, FindAttentionList attention) {
        RoundAngleImageView photo = holder.getView(R.id.iv_photo);
        // Unlike the picture below, the avatar is shown with displayGrayImage and no listener, so
        // its size comes from the item layout alone.
        ImageLoaderHelper.displayGrayImage("" + attention.getUser_icon(), photo);
        holder.setText(R.id.tv_name, attention.getNickname());
        holder.setText(R.id.tv_introduce, attention.getContent());
        holder.setText(R.id.tv_likeCount, "" + attention.getBelike_count());
        ImageView picture = holder.getView(R.id.iv_picture);
        // A new listener is created for each bind and holds this row's ImageView, so the resize
        // applies to the view bound in this call.
        ImageLoaderHelper.imageLoader.displayImage("" + attention.getPicture_link(), picture,
                ImageLoaderHelper.getGrayOptions(),
                new AttentionImageListener(this, picture));
    }

}
