/*
 * Runs the feature introduction as an AbsGuideActivity pager. getTabs supplies five pages, each
 * showing one welcome drawable in order from 1 to 5, inside the view R.id.guide_container. The
 * page indicator is disabled, so both indicator bitmap getters return null. Finishing the guide
 * returns to the previous screen through ActivityJump.Back, while skipping does nothing here.
 */
package com.ralvevel.attired.ui.us;

import android.graphics.Bitmap;

import com.ralvevel.attired.R;
import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.views.absguide.AbsGuideActivity;
import com.ralvevel.attired.views.absguide.GuideTab;

import java.util.ArrayList;
import java.util.List;

public class FunctionIntroductionActivity extends AbsGuideActivity {

    @Override
    public List<GuideTab> getTabs() {
        // Each GuideTab sets only its icon, and the order of this list is the order in which the
        // tabs are handed to the base class.
        List<GuideTab> tabList = new ArrayList<GuideTab>();

        GuideTab tab = new GuideTab();
        tab.icon = getResources().getDrawable(R.drawable.fragment_welcome_1);
        tabList.add(tab);

        GuideTab tab1 = new GuideTab();
        tab1.icon = getResources().getDrawable(R.drawable.fragment_welcome_2);
        tabList.add(tab1);

        GuideTab tab2 = new GuideTab();
        tab2.icon = getResources().getDrawable(R.drawable.fragment_welcome_3);
        tabList.add(tab2);

        GuideTab tab3 = new GuideTab();
        tab3.icon = getResources().getDrawable(R.drawable.fragment_welcome_4);
        tabList.add(tab3);

        GuideTab tab4 = new GuideTab();
        tab4.icon = getResources().getDrawable(R.drawable.fragment_welcome_5);
        tabList.add(tab4);

        return tabList;
    }

    @Override
    public boolean isIndicatorEnabled() {
        return false;
    }

    @Override
    public Bitmap getIndicatorBitmap() {
        return null;
    }

    @Override
    public Bitmap getIndicatorSelectedBitmap() {
        return null;
    }

    @Override
    public int getPagerId() {
        return R.id.guide_container;
    }

    @Override
    public boolean isGuideEnabled() {
        return true;
    }

    @Override
    public void onGuideFinished() {
        ActivityJump.Back(this);
    }

    @Override
    public void onGuideSkipped() {
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
