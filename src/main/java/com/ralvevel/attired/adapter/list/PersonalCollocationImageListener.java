/*
 * Image-load callback that sets the height of a given RelativeLayout once a picture has loaded.
 * The height matches the picture scaled to half the screen width. Only onLoadingComplete acts;
 * start, failure and cancel leave the layout unchanged.
 */
package com.ralvevel.attired.adapter.list;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.ralvevel.attired.common.ConnData;

/**
 * 
 * @源文件名：PersonalCollocationImageListener.java
 * @包名：com.ralvevel.attired.adapter.list
 * @工程名：attired
 * @描述：个人中心搭配图片加载监听器
 *
 */
class PersonalCollocationImageListener implements ImageLoadingListener{
	
	final PersonalCollocationAdapter adapter;
	private final RelativeLayout layout;
	
	PersonalCollocationImageListener(PersonalCollocationAdapter adapter,RelativeLayout layout) {
		super();
		this.adapter=adapter;
		this.layout = layout;
	}

	@Override
	public void onLoadingStarted(String arg0, View arg1) {

	}

	@Override
	public void onLoadingFailed(String arg0, View arg1, FailReason arg2) {

	}

	@Override
	public void onLoadingComplete(String arg0, View arg1, Bitmap arg2) {
		//获取Bitmap实际分辨率
		int width=arg2.getWidth();
		int height=arg2.getHeight();
		
		//计算缩放后实际高度
		double scaling=(double) (ConnData.screenWidth/2)/width;
		// screenWidth/2 is integer division done before the cast. With a screen width of 1080 and
		// a 600x800 bitmap, scaling is 540/600 = 0.9 and targetHeight is 720; fractions are
		// truncated toward zero.
		int targetHeight=(int) (height*scaling);
		
		//设置Bitmap显示容器的高度
		LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, targetHeight);
		// Replaces the layout's existing params: width matches the parent, and height is the
		// computed value.
		layout.setLayoutParams(layoutParams);
	}

	@Override
	public void onLoadingCancelled(String arg0, View arg1) {
		
	}
	
}
