/*
 * Builds a swipeable guide screen from pages supplied by a subclass. On creation it either reports
 * the guide skipped, or stacks a ViewPager and a GuideView overlay in a FrameLayout. The pager
 * shows one fragment per GuideTab through FragmentTabAdapter. The overlay, registered as the
 * pager's page change listener, draws indicator dots and tab sprites that follow the swipe.
 * Tapping a page reaches onGuideFinished through a GuideFinishListener kept in the adapter's
 * static listener field.
 */
package com.ralvevel.attired.views.absguide;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

/**
 * activity的定义标准
 *
 */
public abstract class AbsGuideActivity extends FragmentActivity {
    
    /**
     * 引导结束时
     */
    abstract public void onGuideFinished();
    
    /**
     * 引导被忽略时
     */
    abstract public void onGuideSkipped();
    
    /**
     * 可以在这里定义不同的导航页面
     * @return 设置List&lt;GuideTab&gt;页面信息
     */
    abstract public List<GuideTab> getTabs();
    
    /**
     * 是否打开导航
     * @return <code>true</code> 则打开导航
     */
    abstract public boolean isGuideEnabled();
    
    /**
     * 是否使用导航标识
     * @return <code>true</code> 则使用导航标识
     */
    abstract public boolean isIndicatorEnabled();
    
    /**
     * 页面中的ID
     */
    abstract public int getPagerId();
    
    /**
     * 获取导航标识图像
     * @return 导航标识图像
     */
    abstract public Bitmap getIndicatorBitmap();
    
    /**
     * 获取所选择的导航标识图像
     * @return 所选择的导航标识图像
     */
    abstract public Bitmap getIndicatorSelectedBitmap();
    
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the guide is enabled but getTabs returns null, no content view is set and neither
        // onGuideFinished nor onGuideSkipped is called.
        if (isGuideEnabled()) {
            List<GuideTab> tabs = getTabs();
            if (tabs != null) {
                FrameLayout content = new FrameLayout(this);
                ViewPager pager = new ViewPager(this);
                // FragmentPagerAdapter tags its fragments with the pager's id, so getPagerId
                // should return an id that no other view in this activity uses.
                pager.setId(getPagerId());
                content.addView(pager, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
                setContentView(content);

                FragmentTabAdapter adapter = new FragmentTabAdapter(this, tabs);
                pager.setAdapter(adapter);

                // This listener field is static, so the activity that sets it last receives the
                // taps from every adapter's pages.
                FragmentTabAdapter.setClickListener(new GuideFinishListener(this));

                // The indicator bitmaps are used only when isIndicatorEnabled returns true and
                // there are at least two tabs.
                GuideView guideView = new GuideView(this, tabs, isIndicatorEnabled(), getIndicatorBitmap(), getIndicatorSelectedBitmap());
                pager.setOnPageChangeListener(guideView);

                // Added after the pager, the overlay is drawn on top of the pages and fills the
                // same area.
                content.addView(guideView, new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT));
            }
        } else onGuideSkipped();
    }

}
