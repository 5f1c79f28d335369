/*
 * Feeds a ViewPager from a fixed list of ImageViews, mapping every page position onto the list
 * with position modulo its size so the same views are reused. Each returned view is also the page
 * key and gets a ViewPagerClickListener.
 */
package com.ralvevel.attired.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * viewpager 适配器
 */
public class ViewPagerAdapter extends PagerAdapter {

    // 定义图片数组
    private ArrayList<ImageView> images;
    Context context;

    public ViewPagerAdapter(ArrayList<ImageView> images, Context context) {
        this.images = images;
        this.context = context;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // instantiateItem returns the ImageView itself as the key, so identity comparison is
        // enough.
        return arg0 == arg1;
    }

    /**
     * 重复加载
     */
    @Override
    public Object instantiateItem(ViewGroup view, int position) {
        // 移除 view
        view.removeView(images.get(position % images.size()));
        // 添加 view
        view.addView(images.get(position % images.size()));
        // A new listener is attached on every instantiation, replacing the previous one on that
        // view.
        images.get(position % images.size()).setOnClickListener(new ViewPagerClickListener(this));
        return images.get(position % images.size());
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // With 3 images, position 4 maps to index 1, matching the view added for it.
        container.removeView(images.get(position % images.size()));
    }
}
