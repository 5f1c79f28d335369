/*
 * Fills a comment row from a CommentsList bean with the avatar, nickname, a relative timestamp and
 * the comment text. convert casts the generic item and passes it to bindComment, which sets these
 * views one after another.
 */
package com.ralvevel.attired.adapter.details;

import android.content.Context;

import com.ralvevel.attired.R;
import com.ralvevel.attired.bean.details.CommentsList;
import com.ralvevel.attired.common.CommonAdapter;
import com.ralvevel.attired.common.ViewHolder;
import com.ralvevel.attired.util.DateUtils;
import com.ralvevel.attired.util.ImageLoaderHelper;
import com.ralvevel.attired.views.RoundAngleImageView;

import java.text.ParseException;
import java.util.List;

/**
 * 评论列表adapter
 */
public class CommentAdapter extends CommonAdapter {

    @Override
    public void convert(ViewHolder holder, Object bean) {
        bindComment(holder, (CommentsList) bean);
    }

    public CommentAdapter(Context context, List datas, int layoutId) {
        super(context, datas, layoutId);
    }

    /**
     * 绑定评论数据
     */
    public void bindComment(ViewHolder holder, CommentsList comment) {
        RoundAngleImageView photo = holder.getView(R.id.iv_photo);
        ImageLoaderHelper.displayUserIcon("" + comment.getComment_icon(), photo);
        holder.setText(R.id.tv_name, comment.getComment_nickname());
        try {
            // The stored time is formatted relative to the current time. If it cannot be parsed,
            // the ParseException is printed and tv_date keeps its previous text, while tv_content
            // below is still set.
            holder.setText(R.id.tv_date, DateUtils.formatRelativeTime(comment.getComment_time(), DateUtils.currentDateTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        holder.setText(R.id.tv_content, comment.getComment_content());
    }

}
