/*
 * Describes one guide page: a custom fragment, or else an icon drawn as the page background, plus
 * the sprites the overlay draws while that page is current.
 */
package com.ralvevel.attired.views.absguide;

import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 导航页面基本信息结构
 *
 */
public class GuideTab {
    public List<GuideSprite> sprites = new ArrayList<GuideSprite>(); //导航精灵集合
    
    public Drawable icon; //导航页面背景
    
    public Fragment fragment;  //自定义的fragment页面
}
