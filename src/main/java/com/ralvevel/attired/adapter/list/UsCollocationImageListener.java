/*
 * Image-load callback that, once a picture has loaded, sets the height of the given ImageView to
 * the picture's height scaled to half the screen width. The start, failure and cancel callbacks do
 * nothing, so on failure the view keeps its previous size.
 */
package com.ralvevel.attired.adapter.list;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.ralvevel.attired.common.ConnData;

/**
 * 
 * @源文件名：UsCollocationImageListener.java
 * @包名：com.ralvevel.attired.adapter.list
 * @工程名：attired
 * @描述：发现用户生成列表图片监听器
 *
 */
class UsCollocationImageListener implements ImageLoadingListener{
	
	final UsCollocationAdapter adapter;
	private final ImageView imageView;
	
	UsCollocationImageListener(UsCollocationAdapter adapter,ImageView imageView) {
		super();
		this.adapter=adapter;
		this.imageView = imageView;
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
		// Integer division halves the screen width first. With a screen width of 720 and a 400x500
		// bitmap, scaling is 360/400 = 0.9 and targetHeight is 450, truncated toward zero.
		int targetHeight=(int) (height*scaling);
		
		//设置图片控件的高度
		LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, targetHeight);
		// Applied to the ImageView captured at construction rather than to the arg1 view passed
		// in. Width matches the parent.
		imageView.setLayoutParams(layoutParams);
	}

	@Override
	public void onLoadingCancelled(String arg0, View arg1) {
		
	}
	
}
