/*
 * Supplies the guide pages to a ViewPager. Each GuideTab yields either its own fragment or a
 * PageFragment that shows the tab's icon as a full-size background. Taps on a PageFragment go
 * through PageFragmentClickListener to the single static clickListener. That field is shared by
 * every adapter instance and is set with setClickListener.
 */
package com.ralvevel.attired.views.absguide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * 继承FragmentPagerAdapter，目的是将引导页面放到滑动页面上面
 *
 */
public class FragmentTabAdapter extends FragmentPagerAdapter {
    private Context context;  //contex类
    private List<GuideTab> tabs; //页面集合
    /**
     * Static and package-visible, so it is shared by all adapters; it should be set before any
     * page can be tapped, because the click path reads it directly.
     */
    static OnTabClickListener clickListener; //页面点击监听
    
    static interface OnTabClickListener {
        void onTabClick(final View v);
    }
    
    /**
     * 构造方法
     * @param activity activity
     * @param tabs 页面集合
     */
    public FragmentTabAdapter(FragmentActivity activity, List<GuideTab> tabs) {
        super(activity.getSupportFragmentManager());
        context = activity;
        this.tabs = tabs;
    }

    /**
     * 获取pageritem
     * @param index 页面的索引
     * @return 返回Fragment
     */
    @Override
    public Fragment getItem(int index) {
        // FragmentPagerAdapter calls this only when the fragment manager has no fragment for the
        // position yet. A tab's own fragment is returned as is; otherwise a new PageFragment is
        // made and given the tab's icon.
        GuideTab tab = tabs.get(index);
        if (tab.fragment != null) return tab.fragment;
        else {
            PageFragment fragment = (PageFragment) Fragment.instantiate(context, PageFragment.class.getName());
            if (tab.icon != null) fragment.setBackground(tab.icon);
            return fragment;
        }
    }

    /**
     * 实例化pageritem，恢复的PageFragment也重新设置图标
     * @param container 容器
     * @param position 页面的索引
     * @return 返回Fragment
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // When fragments are restored, the superclass reuses the one found by tag and skips
        // getItem. The background, which PageFragment keeps only in a field, is therefore set
        // again here. Tabs that supply their own fragment are left alone.
        Object item = super.instantiateItem(container, position);
        GuideTab tab = tabs.get(position);
        if (tab.fragment == null && tab.icon != null && item instanceof PageFragment) {
            ((PageFragment) item).setBackground(tab.icon);
        }
        return item;
    }

    /**
     * 获取pages的数量
     * @return 返回int
     */
    @Override
    public int getCount() { return tabs.size(); }
    
    /**
     * 内部类，静态内部类 PageFragment是继承于fragment的子类。
     *
     */
    public static final class PageFragment extends Fragment {
    	//背景
        private Drawable background;

        //创建视图
        @Override
        public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
            ImageView view = new ImageView(getActivity());
            // A background given before the view existed is applied here; with none, the ImageView
            // stays plain.
            if (background != null) view.setBackground(background);
            // Every generated page forwards taps to the adapter's static listener.
            view.setOnClickListener(new PageFragmentClickListener(this));
            return view;
        }
        
        //设置背景drable
        public void setBackground(final Drawable background) {
            this.background = background;
            // If the view already exists the drawable is applied at once; otherwise onCreateView
            // picks up the stored one, so the order of the two calls does not matter.
            View view = getView();
            if (view != null) view.setBackground(background);
        }
    }
    
    static void setClickListener(OnTabClickListener listener) {
        // Replaces the listener for the pages of every adapter, not just one.
        clickListener = listener;
    }
}
