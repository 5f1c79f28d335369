package com.ralvevel.attired.util;

import android.widget.ImageView;

import com.a.a.b.a.d;
import com.a.a.b.c.b_2;
import com.a.a.b.c_2;
import com.a.a.b.d_2;
import com.ralvevel.attired.R;

public class ImageLoaderHelper {
	
		/**
		 * A single shared instance is used by all the display methods below.
		 */
		public static d_2 imageLoader = d_2.a();  
	  	private static c_2 headOptions;  //用户头像
	    private static c_2 userIconOptions; // 用户的图标
	    private static c_2 grayOptions;  // 加载前的灰颜色背景
	    
	    /**
	     * Built lazily on first call and cached in a static field. There is no locking, so
	     * concurrent first calls may each build one.
	     */
	    public static c_2 getGrayOptions(){
	    	if (grayOptions == null) {
	            // The same gray color resource is passed to each of the first three builder calls.
	            grayOptions = new c_2.a_2()
	                    .a(R.color.color_gray_999999).b(R.color.color_gray_999999)
	                    .c(R.color.color_gray_999999).a(true).b(true)
	                    .a(d.EXACTLY).a(new b_2())
	                    .a();
	        } 	    	
	    	return grayOptions;
	    }
	    
	    public static c_2 getUserIconOptions(){
	    	if (userIconOptions == null) {
	            // Same settings as the gray options, but with the user_icon drawable.
	            userIconOptions = new c_2.a_2()
	                    .a(R.drawable.user_icon).b(R.drawable.user_icon)
	                    .c(R.drawable.user_icon).a(true).b(true)
	                    .a(d.EXACTLY).a(new b_2())
	                    .a();
	        } 	    	
	    	return userIconOptions;
	    }
	    
	    public static c_2 getHeadOptions(){
	    	if (headOptions == null) {
	    		// Same settings as the gray options, but with the us_head_bg drawable.
	    		headOptions = new c_2.a_2()
	                    .a(R.drawable.us_head_bg).b(R.drawable.us_head_bg)
	                    .c(R.drawable.us_head_bg).a(true).b(true)
	                    .a(d.EXACTLY).a(new b_2())
	                    .a();
	        }   	    	
	    	return headOptions;	    	
	    }
	    
	    /**
	     * The three display methods differ only in which cached options they pass.
	     */
	    public static void displayGrayImage(String uri, ImageView imageView){
	    	imageLoader.a(uri, imageView, getGrayOptions());  	
	    }
	    
	    public static void displayUserIcon(String uri, ImageView imageView){
	    	imageLoader.a(uri, imageView, getUserIconOptions());  	
	    }  
	    
	    public static void displayHeadImage(String uri, ImageView imageView){
	    	imageLoader.a(uri, imageView, getHeadOptions());  	
	    }  
}
