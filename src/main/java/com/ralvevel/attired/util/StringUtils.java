package com.ralvevel.attired.util;

/**
 * 字符串判断工具
 */
public class StringUtils {

	/**
	 * null 或 "" 时为 true
	 */
	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}

	/**
	 * null、"" 或只含空白时为 true
	 */
	public static boolean isBlank(String str) {
		return str == null || str.trim().length() == 0;
	}
}
