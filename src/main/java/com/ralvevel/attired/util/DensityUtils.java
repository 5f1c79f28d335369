package com.ralvevel.attired.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

/**
 * 尺寸换算与测量工具
 */
public class DensityUtils {

	/**
	 * dp 转 px（四舍五入）
	 */
	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * 屏幕尺寸，[0] 宽，[1] 高（px）
	 */
	public static int[] getScreenSize(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return new int[] { dm.widthPixels, dm.heightPixels };
	}

	/**
	 * 按内容测量控件高度（未绘制的控件也可用）
	 */
	public static int getViewHeight(View view) {
		measure(view);
		return view.getMeasuredHeight();
	}

	/**
	 * 按内容测量控件宽度（未绘制的控件也可用）
	 */
	public static int getViewWidth(View view) {
		measure(view);
		return view.getMeasuredWidth();
	}

	private static void measure(View view) {
		int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		view.measure(spec, spec);
	}
}
