/*
 * Reads and writes strings and booleans in the private "SP" preferences file. A separate "isFirst"
 * file holds first-run flags. loadUserInfo restores the cached user fields of ConnData. Writes use
 * commit, so they complete synchronously and return whether they succeeded.
 */
package com.ralvevel.attired.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralvevel.attired.common.ConnData;

/**
 * SharedPreferences 存储
 * 
 */
public class Prefs {
	/**
	 * This is public and non-final, so changing it moves every method except the isFirst pair to
	 * another file.
	 */
	public static String prefsName = "SP";

	public static boolean saveString(Context context, String key, String value) {
		SharedPreferences.Editor localEditor = context.getSharedPreferences(
				prefsName, Context.MODE_PRIVATE).edit();
		localEditor.putString(key, value);
		return localEditor.commit();
	}
	
	public static String getString2(Context context, String paramString) {
		// Returns null when the key is absent.
		return getStringOrDefault(context, paramString, null);
	}

	public static String getStringOrDefault(Context context, String key, String def) {
		// Mode 0 equals Context.MODE_PRIVATE, the same mode the writers use.
		return context.getSharedPreferences(prefsName, 0).getString(
				key, def);
	}
	
	public static boolean saveBoolean(Context context, String key, boolean value) {
		SharedPreferences.Editor localEditor = context.getSharedPreferences(
				prefsName, Context.MODE_PRIVATE).edit();
		localEditor.putBoolean(key, value);
		return localEditor.commit();
	}

	public static boolean getBoolean2(Context context, String key, boolean def) {
		return context.getSharedPreferences(prefsName, 0).getBoolean(key, def);
	}

	/**
	 * Clears only the "SP" file; first-run flags in "isFirst" are kept.
	 */
	public static void clearPrefs(Context context){
		context.getSharedPreferences(prefsName, 0).edit().clear().commit();
	}
	

	public static boolean saveFirstBoolean(Context context, String key, boolean value) {
		SharedPreferences.Editor localEditor = context.getSharedPreferences(
				"isFirst", Context.MODE_PRIVATE).edit();
		localEditor.putBoolean(key, value);
		return localEditor.commit();
	}

	public static boolean getFirstBoolean(Context context, String key, boolean def) {
		return context.getSharedPreferences("isFirst", Context.MODE_PRIVATE).getBoolean(key, def);
	}
	
	public static void loadUserInfo(Context context){
		// Loads only when ConnData.user_id is empty, so values already in memory are kept. A
		// stored key that is missing leaves its field null.
		if(StringUtils.isEmpty(ConnData.user_id)){
			ConnData.nickname = Prefs.getString2(context, "nickname");
			ConnData.user_id = Prefs.getString2(context, "user_id");
			ConnData.user_icon = Prefs.getString2(context, "user_icon");
		}
	}
	
}
