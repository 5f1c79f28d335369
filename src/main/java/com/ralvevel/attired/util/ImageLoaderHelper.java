/*
 * Wraps the Universal Image Loader singleton with three lazily built option sets: a gray color, a
 * user icon, and a head background. Each set uses its placeholder for the loading, empty-URI and
 * failed states. All three enable memory and disk caching, EXACTLY scaling and a
 * SimpleBitmapDisplayer. Each display method pairs a URI and ImageView with one option set.
 */
package com.ralvevel.attired.util;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralvevel.attired.R;

public class ImageLoaderHelper {
	
		/**
		 * The library requires ImageLoader.init with a configuration before any displayImage call.
		 */
		public static ImageLoader imageLoader = ImageLoader.getInstance();  
	  	private static DisplayImageOptions headOptions;  //用户头像
	    private static DisplayImageOptions userIconOptions; // 用户的图标
	    private static DisplayImageOptions grayOptions;  // 加载前的灰颜色背景
	    
	    public static DisplayImageOptions getGrayOptions(){
	    	// The check is unsynchronized, so concurrent first calls may each build an options
	    	// object. Both would be configured identically, and the last assignment is kept.
	    	if (grayOptions == null) {
	            // A color resource acts as the placeholder, so the view shows flat gray until the
	            // image arrives or if it fails.
	            grayOptions = new DisplayImageOptions.Builder()
	                    .showImageOnLoading(R.color.color_gray_999999).showImageForEmptyUri(R.color.color_gray_999999)
	                    .showImageOnFail(R.color.color_gray_999999).cacheInMemory(true).cacheOnDisk(true)
	                    .imageScaleType(ImageScaleType.EXACTLY).displayer(new SimpleBitmapDisplayer())
	                    .build();
	        } 	    	
	    	return grayOptions;
	    }
	    
	    public static DisplayImageOptions getUserIconOptions(){
	    	if (userIconOptions == null) {
	            // The user_icon drawable stands in while loading, for an empty URI, and on
	            // failure.
	            userIconOptions = new DisplayImageOptions.Builder()
	                    .showImageOnLoading(R.drawable.user_icon).showImageForEmptyUri(R.drawable.user_icon)
	                    .showImageOnFail(R.drawable.user_icon).cacheInMemory(true).cacheOnDisk(true)
	                    .imageScaleType(ImageScaleType.EXACTLY).displayer(new SimpleBitmapDisplayer())
	                    .build();
	        } 	    	
	    	return userIconOptions;
	    }
	    
	    public static DisplayImageOptions getHeadOptions(){
	    	if (headOptions == null) {
	    		// The same us_head_bg drawable covers all three placeholder states for head
	    		// images.
	    		headOptions = new DisplayImageOptions.Builder()
	                    .showImageOnLoading(R.drawable.us_head_bg).showImageForEmptyUri(R.drawable.us_head_bg)
	                    .showImageOnFail(R.drawable.us_head_bg).cacheInMemory(true).cacheOnDisk(true)
	                    .imageScaleType(ImageScaleType.EXACTLY).displayer(new SimpleBitmapDisplayer())
	                    .build();
	        }   	    	
	    	return headOptions;	    	
	    }
	    
	    public static void displayGrayImage(String uri, ImageView imageView){
	    	imageLoader.displayImage(uri, imageView, getGrayOptions());  	
	    }
	    
	    public static void displayUserIcon(String uri, ImageView imageView){
	    	imageLoader.displayImage(uri, imageView, getUserIconOptions());  	
	    }  
	    
	    public static void displayHeadImage(String uri, ImageView imageView){
	    	imageLoader.displayImage(uri, imageView, getHeadOptions());  	
	    }  
}
