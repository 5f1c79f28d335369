/*
 * Turns two timestamps in the yyyy-MM-dd HH:mm:ss pattern into a short label: minutes ago, hours
 * ago, or a month-and-day date. It also formats the current time in that same pattern. Both
 * methods share the static dateTimeFormat.
 */
package com.ralvevel.attired.util;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

	public static int weights[] = { 15, 13, 11, 10, 8, 7, 6, 5, 4, 3, 2, 1, 0 };

	@SuppressLint("SimpleDateFormat")
	static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	@SuppressLint("SimpleDateFormat")
	static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

	public static String formatRelativeTime(String oldTime, String newTime) throws ParseException // 传入的时间格式必须类似于2007-09-18
																	// 17:20:03
																	// 才可以
	{
		Date oldDateTime = dateTimeFormat.parse(oldTime);
		Date newDateTime = dateTimeFormat.parse(newTime);
		// The difference is in whole seconds. It is negative when oldTime is after newTime, and
		// that case goes to the date branch.
		long timeRange = (newDateTime.getTime() - oldDateTime.getTime()) / 1000;// 中间的时间差，单位为秒

		// Example: a difference of 7385 s gives day 0, hour 2 and minute 3, so the label is 2小时前.
		long day = timeRange / (60 * 60 * 24);// 天数

		long hour = timeRange % (60 * 60 * 24) / 3600;// 小时数

		long minute = timeRange % (60 * 60) / 60;// 分钟

		long second = timeRange % 60 / 60;// 秒

		// The checks below pick this zero-padded label for months before October, e.g.
		// 09月18日.
		String todayHourMinite = "0" + (oldDateTime.getMonth() + 1) + "月" + oldDateTime.getDate() + "日"; // 月份前补 0

		// Day 1 and day 2 still return the date, so hour and minute labels apply only within the
		// first 24 hours.
		if (day < 3 && timeRange >= 0)// 运行效果:3天内
		{

			if (day == 2) {
				return (oldDateTime.getMonth() + 1 < 10) ? todayHourMinite : (oldDateTime.getMonth() + 1) + "月" + oldDateTime.getDate() + "日";

			}
			if (day == 1) {
				return (oldDateTime.getMonth() + 1 < 10) ? todayHourMinite : (oldDateTime.getMonth() + 1) + "月" + oldDateTime.getDate() + "日";

			}
			if (hour >= 1) {
				return ((hour) + "小时前");
			}
			// 运行效果:一小时内
			else {

				// Anything under one minute, including exactly 0 s, yields 刚刚.
				if (minute == 0) {
					return "刚刚";
				} else {
					return (minute + "分钟前");
				}
			}

		} else {
			return (oldDateTime.getMonth() + 1 < 10) ? todayHourMinite : (oldDateTime.getMonth() + 1) + "月" + oldDateTime.getDate() + "日";
		}
	}

	/**
	 * Formats the current device time in the same pattern formatRelativeTime parses, so the result
	 * can be passed back as either argument.
	 */
	public static String currentDateTime() {
		return dateTimeFormat.format(new Date()).toString();
	}
}
