/*
 * Binds similar-outfit rows: convert casts each element to CollocationsList and bindCollocation
 * fills one of two layouts chosen by the item id. A nonzero id shows the detail layout with a
 * bucketed similarity percentage, a comma-joined brand line, text and an image whose height
 * CollocationImageListener later rescales; an id of 0 shows the alternate layout instead. The
 * no-data block appears only for an id-0 item at position 0. A CollocationClickListener built per
 * row carries that row's percentage and hint to the dialog.
 */
package com.ralvevel.attired.adapter.list2;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ralvevel.attired.R;
import com.ralvevel.attired.bean.adapter.BrandList;
import com.ralvevel.attired.bean.adapter.CollocationsList;
import com.ralvevel.attired.common.CommonAdapter;
import com.ralvevel.attired.common.ViewHolder;
import com.ralvevel.attired.util.ImageLoaderHelper;
import com.ralvevel.attired.util.StringUtils;
import com.ralvevel.attired.views.TextView;

import java.util.List;

/**
 * Description: 相识搭配
 */
public class CollocationAdapter extends CommonAdapter {

    public CollocationAdapter(Context context, List datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, Object object) {
        CollocationsList item = (CollocationsList) object;
        bindCollocation(holder, item);
    }

    /**
     * 绑定相似搭配数据
     */
    public void bindCollocation(ViewHolder holder, CollocationsList item) {
        LinearLayout llItem = (LinearLayout) holder.getView(R.id.ll_item);
        RelativeLayout rlItem = (RelativeLayout) holder.getView(R.id.rl_item);
        LinearLayout llNoData = (LinearLayout) holder.getView(R.id.ll_item_nodata);

        // 默认隐藏无数据
        llNoData.setVisibility(View.GONE);

        // Only the first row with id 0 shows the no-data block; id-0 rows further down leave it
        // hidden.
        if (holder.getPosition() == 0 && item.getId() == 0) {
            llNoData.setVisibility(View.VISIBLE);
        } else {
            llNoData.setVisibility(View.GONE);
        }

        // Id 0 marks a placeholder item; any other id is a real entry shown in the detail layout.
        if (item.getId() != 0) {
            rlItem.setVisibility(View.VISIBLE);
            llItem.setVisibility(View.GONE);

            LinearLayout similarityLayout = (LinearLayout) holder.getView(R.id.ll_similarity);
            TextView tvSimilarity = (TextView) holder.getView(R.id.tv_similarity);

            // These are handed to the row's CollocationClickListener, which shows them when the
            // similarity area is tapped.
            int matchPercent = 0;
            String matchHint;
            // Buckets: exactly 100 gives 100, 90 and up gives 90, 80 to 89 gives 80, 65 to 79
            // gives 70, anything lower gives 60. For example 72 becomes 70; a value above 100
            // lands in the 90 bucket.
            if (item.getSimilarity() == 100) {
                matchPercent = 100;
                matchHint = "\u7a7f\u4e0a\u540e\u4e0e\u56fe\u7247\u6548\u679c\u4e00\u6a21\u4e00\u6837";
            } else if (item.getSimilarity() >= 90) {
                matchPercent = 90;
                matchHint = "\u7a7f\u4e0a\u540e\u4e0e\u56fe\u7247\u6548\u679c\u4e00\u6a21\u4e00\u6837";
            } else if (item.getSimilarity() >= 80) {
                matchPercent = 80;
                matchHint = "\u7a7f\u4e0a\u4e0e\u6548\u679c\u51e0\u4e4e\u4e00\u6837\uff0c\u8bf7\u9009\u62e9\u4e0d\u540c\u5c3a\u7801";
            } else if (item.getSimilarity() >= 65) {
                matchPercent = 70;
                matchHint = "\u7a7f\u4e0a\u4e0e\u56fe\u7247\u6709\u533a\u522b\uff0c\u8bf7\u9009\u62e9\u5176\u4ed6\u5c3a\u7801";
            } else {
                matchPercent = 60;
                matchHint = "\u7a7f\u4e0a\u4e0e\u56fe\u7247\u533a\u522b\u5f88\u5927\uff0c\u8bf7\u9009\u62e9\u5176\u4ed6\u5c3a\u7801";
            }

            String sim_text = matchPercent + "%";
            SpannableStringBuilder ssb = new SpannableStringBuilder(sim_text);
            // index points at the "%" sign: for "70%" the length is 3, so "70" spans 0 to 2 at
            // size 52 and "%" spans 2 to 3 at size 22.
            int index = sim_text.length() - 1;
            ssb.setSpan(new AbsoluteSizeSpan(52), 0, index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); //设置字体大小
            ssb.setSpan(new AbsoluteSizeSpan(22), index, sim_text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvSimilarity.setText(ssb);

            // Brands are joined with commas, e.g. two brands A and B give "A,B"; an empty brand
            // list leaves brand empty, which hides tvBrand below.
            String brand = "";
            for (int i = 0; i < item.getBrands().size(); i++) {
                if (i == 0) {
                    brand = ((BrandList) item.getBrands().get(i)).getDress_brand();
                } else {
                    brand += "," + ((BrandList) item.getBrands().get(i)).getDress_brand();
                }
            }
            TextView tvBrand = (TextView) holder.getView(R.id.tv_brand);
            if (StringUtils.isEmpty(brand)) {
                tvBrand.setVisibility(View.GONE);
            } else {
                tvBrand.setVisibility(View.VISIBLE);
                tvBrand.setText("\u54c1\u724c\uff1a" + brand);
            }

            holder.setText(R.id.tv_content, item.getContent());

            ImageView ivPricture = (ImageView) holder.getView(R.id.iv_picture);
            // The gray display options and CollocationImageListener are passed so the image height
            // is adjusted once the bitmap arrives.
            ImageLoaderHelper.imageLoader.displayImage("" + item.getPicture_link(), ivPricture, ImageLoaderHelper.getGrayOptions(), new CollocationImageListener(this, ivPricture));
            // The listener is rebuilt per bind, so a recycled row shows its current item's values,
            // not an earlier one's.
            similarityLayout.setOnClickListener(new CollocationClickListener(this, matchPercent, matchHint));
        } else {
            // The placeholder layout replaces the detail layout for id-0 items.
            rlItem.setVisibility(View.GONE);
            llItem.setVisibility(View.VISIBLE);
            if (holder.getPosition() != 0) {
                llNoData.setVisibility(View.GONE);
            }
        }
    }
}
