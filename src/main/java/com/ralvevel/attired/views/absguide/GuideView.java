/*
 * Overlays the guide pager and draws two things: a row of indicator dots with a marker on the
 * current page, and the sprites of the current GuideTab. onPageScrolled records the current page
 * and the fraction scrolled toward the next page, then calls invalidate. onDraw places each sprite
 * at the point between its start and end values given by that fraction. Indicator positions are
 * fixed once in the constructor from the screen size.
 */
package com.ralvevel.attired.views.absguide;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 覆盖在引导页面上，绘制导航标识与页面精灵的视图
 *
 */
public class GuideView extends View implements ViewPager.OnPageChangeListener {

    private float pageOffset; //页面偏移
    
    private int currentPage;  //当前页面
    
    private boolean showIndicator;
    
    private List<GuideTab> tabs;
    
    private List<GuideSprite> indicatorSprites;
    
    private GuideSprite selectedSprite; 

    private int indicatorStartX;
    
    private int indicatorY;
    
    private int indicatorSpacing;

    /**
     * 构造函数
     * @param context activity
     * @param tabs tabs集合
     * @param showIndicator 是否显示导航标识
     * @param indicatorBitmap 导航标识图片
     * @param selectedBitmap 当前位置图片
     */
    public GuideView(Activity context, List<GuideTab> tabs, boolean showIndicator, Bitmap indicatorBitmap, Bitmap selectedBitmap) {
        super(context);
        this.tabs = tabs;
        this.showIndicator = showIndicator;
        // Indicators are laid out only when they are enabled and there are at least two tabs,
        // which also keeps the spacing division below from dividing by zero. In that case
        // indicatorBitmap must not be null.
        if (tabs != null && tabs.size() > 1 && showIndicator) {
        	//将tabs的个数之间的间隔指示。
            indicatorSprites = new ArrayList<GuideSprite>();
            DisplayMetrics displaymetrics = new DisplayMetrics();
            context.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
            Rect outRect1 = new Rect();
            context.getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect1);
            int screenStartY = outRect1.top; //状态栏高度
            int screenWidth = displaymetrics.widthPixels;   //屏幕宽度
            // The top of the window's visible frame, read at construction time, is taken off the
            // display height.
            int screenHeight = displaymetrics.heightPixels - screenStartY; //屏幕高度，并剪去状态栏的高度
            // The dots span the middle third of the width. With a width of 1080, a 20 px bitmap
            // and four tabs: start = 360 - 10 = 350 and spacing = 360 / 3 = 120, so the dots sit
            // at 350, 470, 590 and 710. Their y is 80% of the adjusted height.
            indicatorStartX = screenWidth / 3 - indicatorBitmap.getWidth() / 2;
            indicatorSpacing = screenWidth / 3 / (tabs.size() - 1);
            indicatorY = (int) (screenHeight * 0.8f);

            for (int i = 0; i < tabs.size(); i++) //在坐标（indicatorStartX + indicatorSpacing * i, indicatorY）添加导航标识。
                indicatorSprites.add(
                        new GuideSprite(indicatorStartX + indicatorSpacing * i, indicatorY, indicatorStartX + indicatorSpacing * i, indicatorY, 1.0f, 1.0f, indicatorBitmap));
            //当前页面的导航标识
            selectedSprite = new GuideSprite(indicatorStartX + indicatorSpacing * currentPage, indicatorY, indicatorStartX + indicatorSpacing * currentPage, indicatorY, 1.0f, 1.0f, selectedBitmap);
        }
    }

    /**
     * 在viewpager控制滚动的时候触发滚动。这个一般用于偏移坐标的变换
     * @param position 位置坐标
     * @param positionOffset 页面偏移比例
     * @param positionOffsetPixels 页面偏移像素
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // position is the page at the left of the visible area, and positionOffset runs from 0 to
        // just under 1 toward position + 1. The sprites of page position are therefore
        // interpolated while swiping to the next page.
        currentPage = position;     //当前页面
        pageOffset = positionOffset;  //偏移的指数
        invalidate();                 //强制view刷新
    }

    /**
     * 监听页面选择
     * @param index 位置坐标
     */
    @Override
    public void onPageSelected(int index) { }
    
    /**
     * 监听页面滑动状态的改变
     * @param state 滑动状态
     */
    @Override
    public void onPageScrollStateChanged(int state) {}

    //绘制导航标识与当前页面的精灵
    @Override
    protected void onDraw(final Canvas canvas) {
        if (showIndicator && indicatorSprites != null) {
        	//绘制精灵图
            for (int i = 0; i < indicatorSprites.size(); i++) 
                drawSprite(canvas, indicatorSprites.get(i));
            // The marker's start and end are both moved to the current dot, so it jumps from dot
            // to dot instead of sliding with the offset.
            selectedSprite.startX = indicatorStartX + indicatorSpacing * currentPage;
            selectedSprite.endX = indicatorStartX + indicatorSpacing * currentPage;
            drawSprite(canvas, selectedSprite);
        }

        // tabs must contain an entry for every page the pager reports; only the sprites of
        // currentPage are drawn.
        GuideTab tab = tabs.get(currentPage);
        if(tab.sprites != null) {
            for(int i = 0; i < tab.sprites.size(); i++) drawSprite(canvas, tab.sprites.get(i));
            super.onDraw(canvas);
        } else super.onDraw(canvas);
    }
    
    /**
     * 绘制精灵图
     * @param canvas 画笔
     * @param sprite 精灵实体
     */
    private void drawSprite(Canvas canvas, GuideSprite sprite) {
        Bitmap bitmap = sprite.bitmap;
        Matrix mtx = sprite.matrix;
        Paint paint = sprite.paint;
        // The position is interpolated by the scroll fraction. For example, startY 100 and endY
        // 300 at offset 0.5 give y = 200.
        float startX = sprite.startX + (sprite.endX - sprite.startX) * pageOffset;
        float startY = sprite.startY + (sprite.endY - sprite.startY) * pageOffset;
        float alpha = sprite.alphaStart + (sprite.alphaEnd - sprite.alphaStart) * pageOffset;
        mtx.setTranslate(startX, startY);
        // The alpha is interpolated the same way. For example, 1.0 fading to 0.0 at offset 0.25
        // gives 0.75, drawn as 191.
        paint.setAlpha((int) (255 * alpha));
        canvas.drawBitmap(bitmap, mtx, paint);
    }
}
