package com.ralvevel.attired.widget.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralvevel.attired.bean.main.Banner;
import com.ralvevel.attired.util.DensityUtils;

import java.util.List;

/**
 * 轮播图：每页由 HolderCreator 造出的 BannerHolder 生成，底部一排指示点，
 * startTurning 后每隔给定的毫秒数翻到下一页（末页之后回到首页）。
 */
public class ConvenientBanner<T> extends FrameLayout implements Runnable {

	private final ViewPager viewPager;
	private final LinearLayout dots;
	private List<T> pages;
	private int[] indicator;
	private long turningTime = 5000;

	public ConvenientBanner(Context context, AttributeSet attrs) {
		super(context, attrs);
		viewPager = new ViewPager(context);
		dots = new LinearLayout(context);
		addView(viewPager);
		addView(dots, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
		viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				showDot(position);
			}
		});
	}

	public ConvenientBanner<T> setPages(final HolderCreator creator, final List<T> pages) {
		this.pages = pages;
		viewPager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return pages.size();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				View view = ((BannerHolder) creator.createHolder()).createView(getContext(), (Banner) pages.get(position));
				container.addView(view);
				return view;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}
		});
		return this;
	}

	/** indicator = {未选中的点, 选中的点} */
	public ConvenientBanner<T> setPageIndicator(int[] indicator) {
		this.indicator = indicator;
		dots.removeAllViews();
		int padding = DensityUtils.dip2px(getContext(), 4);
		for (int i = 0; i < pages.size(); i++) {
			ImageView dot = new ImageView(getContext());
			dot.setPadding(padding, padding, padding, padding);
			dots.addView(dot);
		}
		showDot(viewPager.getCurrentItem());
		return this;
	}

	private void showDot(int position) {
		for (int i = 0; i < dots.getChildCount(); i++) {
			((ImageView) dots.getChildAt(i)).setImageResource(indicator[i == position ? 1 : 0]);
		}
	}

	public void startTurning() {
		startTurning(turningTime);
	}

	public void startTurning(long time) {
		turningTime = time;
		removeCallbacks(this);
		postDelayed(this, time);
	}

	public void stopTurning() {
		removeCallbacks(this);
	}

	@Override
	public void run() {
		viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % pages.size());
		postDelayed(this, turningTime);
	}
}
