package com.ralvevel.attired.widget.banner;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.ralvevel.attired.bean.main.Banner;
import com.ralvevel.attired.util.ImageLoaderHelper;

/**
 * 轮播图的一页：铺满的一张图片，显示 Banner 的 picture_link。
 */
public class BannerHolder {

	public View createView(Context context, Banner banner) {
		ImageView imageView = new ImageView(context);
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		ImageLoaderHelper.displayGrayImage(banner.getPicture_link(), imageView);
		return imageView;
	}
}
