/*
 * Both methods print only when ConnData.isProductEnvironment is false: logDebug writes a
 * debug-level Logcat entry, and printDebug writes its text to standard output.
 */
package com.ralvevel.attired.util;

import android.util.Log;

import com.ralvevel.attired.common.ConnData;

public class LogUtils {
    public static void logDebug(String TAG , String MSG){
        if(!ConnData.isProductEnvironment){
            Log.d(TAG,MSG);
        }
    }
    public static void printDebug(String TAG){
    	if(!ConnData.isProductEnvironment){
    		System.out.println(TAG);
    	}
    }
}
