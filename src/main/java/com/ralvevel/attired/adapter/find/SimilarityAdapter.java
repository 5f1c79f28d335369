/*
 * Shows a similar-collocation card with its text, a similarity percentage and a picture. The
 * percentage is split into two text sizes with spans, and SimilarityImageListener resizes the
 * picture's container once the image has loaded; convert casts each item before calling
 * bindSimilarity.
 */
package com.ralvevel.attired.adapter.find;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ralvevel.attired.R;
import com.ralvevel.attired.bean.adapter.CollocationsList;
import com.ralvevel.attired.common.CommonAdapter;
import com.ralvevel.attired.common.ViewHolder;
import com.ralvevel.attired.util.ImageLoaderHelper;
import com.ralvevel.attired.views.TextView;

import java.util.List;

public class SimilarityAdapter extends CommonAdapter {

    @Override
    public void convert(ViewHolder holder, Object bean) {
        bindSimilarity(holder, (CollocationsList) bean);
    }

    public SimilarityAdapter(Context context, List datas, int layoutId) {
        super(context, datas, layoutId);
    }

    public void bindSimilarity(ViewHolder holder, CollocationsList similarity) {
        RelativeLayout layout = holder.getView(R.id.layout_picture);
        ImageView picture = holder.getView(R.id.iv_picture);
        TextView tv_similarity = holder.getView(R.id.tv_similarity);
        TextView tv_introduce = holder.getView(R.id.tv_introduce);

        tv_introduce.setText(similarity.getContent());

        // The percent sign is appended after the number, so the last character of this string is
        // the "%".
        String similarityString = similarity.getSimilarity() + "%";
        SpannableStringBuilder style = new SpannableStringBuilder(similarityString);
        // pos indexes the "%". For "85%", length 3 gives pos 2, so the first span covers "85" (0
        // to 2) and the second covers "%" (2 to 3).
        int pos = similarityString.length() - 1;
        // AbsoluteSizeSpan with a single int takes pixels, so these sizes do not scale with screen
        // density.
        style.setSpan(new AbsoluteSizeSpan(24),0, pos,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 数字部分字体为24
        style.setSpan(new AbsoluteSizeSpan(18),pos, similarityString.length() ,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// %字体为18
        tv_similarity.setText(style);

        // The listener gets the RelativeLayout container, not the ImageView, so the height is set
        // on the whole picture area.
        ImageLoaderHelper.imageLoader.displayImage("" + similarity.getPicture_link(), picture,
                ImageLoaderHelper.getGrayOptions(),
                new SimilarityImageListener(this, layout));
    }
}
