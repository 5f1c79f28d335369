/*
 * Backs a ViewPager with a caller-supplied list of fragments: position n yields the list's nth
 * fragment and the page count is the list size.
 */
package com.ralvevel.attired.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * fragment 适配器
 */
public class ViewPagerFragmentAdapter extends FragmentPagerAdapter{

	private List<Fragment> fragments;
	
	public ViewPagerFragmentAdapter(FragmentManager fm,List<Fragment> fragments) {
		super(fm);
		this.fragments = fragments;
	}

	@Override
	public Fragment getItem(int arg0) {
		// Positions map straight to list indexes, valid while the count stays the list size.
		return fragments.get(arg0);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

}
