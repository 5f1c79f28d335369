/*
 * Keeps one process-wide stack of open activities behind a lazily created instance. Pages are
 * pushed as they open. Each pop finishes the activity and removes it, and the bulk methods repeat
 * that from the top or across a snapshot of the stack.
 */
package com.ralvevel.attired.common;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * 页面栈管理：ActivityJump 跳转时压栈，返回/清理时出栈并关闭页面。
 */
public class ActivityManager {

	public static Stack<Activity> activityStack = new Stack<Activity>();
	private static ActivityManager instance;

	private ActivityManager() {
	}

	public static ActivityManager getScreenManager() {
		if (instance == null) {
			instance = new ActivityManager();
		}
		return instance;
	}

	/**
	 * 压栈；已在栈中的页面移到栈顶
	 */
	public void pushActivity(Activity activity) {
		// Removing first keeps each activity in the stack at most once, so pushing one that is
		// already present moves it to the top.
		activityStack.remove(activity);
		activityStack.push(activity);
	}

	/**
	 * 关闭页面并出栈
	 */
	public void popActivity(Activity activity) {
		activity.finish();
		activityStack.remove(activity);
	}

	/**
	 * 从栈顶关闭 n 个页面
	 */
	public void popActivity(int n) {
		// Stops once the stack is empty, so an n larger than the stack closes everything, and an n
		// of 0 or less closes nothing.
		for (int i = 0; i < n && !activityStack.isEmpty(); i++) {
			popActivity(activityStack.peek());
		}
	}

	/**
	 * 关闭栈中所有页面
	 */
	public void popAllActivity() {
		while (!activityStack.isEmpty()) {
			popActivity(activityStack.peek());
		}
	}

	/**
	 * 关闭栈中除 cls 以外的所有页面
	 */
	public void popAllActivityExceptOne(Class<?> cls) {
		// Iterates a copy because popActivity removes from activityStack during the loop. Classes
		// must match exactly, so a subclass of cls is still closed.
		for (Activity activity : new ArrayList<Activity>(activityStack)) {
			if (!activity.getClass().equals(cls)) {
				popActivity(activity);
			}
		}
	}

	/**
	 * 关闭栈中不属于 classes 的所有页面
	 */
	public void popAllActivityExceptN(List<Class<?>> classes) {
		for (Activity activity : new ArrayList<Activity>(activityStack)) {
			if (!classes.contains(activity.getClass())) {
				popActivity(activity);
			}
		}
	}
}
