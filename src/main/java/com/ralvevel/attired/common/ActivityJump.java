/*
 * Static helpers that start, finish and unwind activities while keeping ActivityManager's screen
 * manager in step with each move. Forward jumps mostly pass the current activity to pushActivity
 * before calling startActivity. The "no back" variants then pop or finish the caller after the
 * start call. Backward helpers call popActivity, popAllActivity or their except-variants, and
 * often finish the caller themselves. Methods that take a Context cast it to Activity, so callers
 * must pass an activity or get a ClassCastException.
 */
package com.ralvevel.attired.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ralvevel.attired.ui.HomeActivity;
import com.ralvevel.attired.ui.login.LoginNewActivity;

import java.util.List;

public class ActivityJump {

	public static int num;

	/**
	 * <p/>
	 * Description : 透传返回结果跳转
	 * </p>
	 */
	public static void JumpForResult(Activity context, Class<?> classes,
									 Bundle bundle, int requestCode) {
		// The caller is handed to the screen manager before launching. The result later arrives in
		// this activity's onActivityResult under requestCode.
		ActivityManager.getScreenManager().pushActivity(context);
		Intent intent = new Intent(context, classes);
		intent.putExtras(bundle);
		context.startActivityForResult(intent, requestCode);
	}

	/**
	 * <p/>
	 * Description : 页面跳转
	 * </p>
	 */
	public static void NormalJump(Context context, Class<?> classes) {
		ActivityManager.getScreenManager().pushActivity((Activity) context);
		context.startActivity(new Intent(context, classes));
	}

	/**
	 * <p/>
	 * Description : 带参数页面跳转
	 * </p>
	 */
	public static void BundleJump(Context context, Class<?> classes,
								  Bundle bundle) {
		ActivityManager.getScreenManager().pushActivity((Activity) context);
		Intent intent = new Intent(context, classes);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}

	/**
	 * <p/>
	 * Description : 登录手机号跳转
	 * </p>
	 */
	public static void LoginCheckJump(Context context, Class<?> classes) {
		ActivityManager.getScreenManager().popAllActivity();
	}

	/**
	 * <p/>
	 * Description : 返回
	 * </p>
	 */
	public static void Back(Context context) {
		ActivityManager.getScreenManager().popActivity((Activity) context);
	}

	/**
	 * <p/>
	 * Description : 返回登录页面
	 * </p>
	 */
	public static void BackToLogin(Context context) {
		ActivityManager.getScreenManager().pushActivity((Activity) context);
		ActivityManager.getScreenManager().popAllActivity();
		JumpNoBack(context, LoginNewActivity.class);
	}

	/**
	 * <p/>
	 * Description : 返回发现页面
	 * </p>
	 */
	public static void BackToHome(Context context) {
		ActivityManager.getScreenManager().pushActivity((Activity) context);
		ActivityManager.getScreenManager().popAllActivity();
		JumpNoBack(context, HomeActivity.class);
	}

	/**
	 * <p/>
	 * Description : 返回发现页面
	 * </p>
	 */
	public static void BackToHomeExceptOne(Context context) {
		ActivityManager.getScreenManager().popAllActivityExceptOne(HomeActivity.class);
		((Activity) context).finish();
	}

	/**
	 * <p/>
	 * Description : 返回几步
	 * </p>
	 */
	public static void BackByStepHasNum(Context context, int classes) {
		((Activity) context).finish();
		// finish() is called before the stack is read. The argument is the tracked stack size
		// minus classes: with 5 tracked and classes 2, popActivity(3) is called.
		ActivityManager.getScreenManager().popActivity(ActivityManager.activityStack.size() - classes);
	}

	/**
	 * <p/>
	 * Description : 清理N个页面
	 * </p>
	 */
	public static void BackToExceptN(Context context, List<Class<?>> classes) {
		ActivityManager.getScreenManager().popAllActivityExceptN(classes);
		((Activity) context).finish();
	}

	/**
	 * <p/>
	 * Description : 返回几步
	 * </p>
	 */
	public static void BackByStep(Context context, int classes) {
		// The exact class is compared, so only an instance of HomeActivity itself is skipped; a
		// subclass of it is still pushed.
		if (!context.getClass().equals(HomeActivity.class)) {
			ActivityManager.getScreenManager().pushActivity((Activity) context);
		}
		// classes goes to popActivity(int) as given. BackByStepHasNum instead subtracts its count
		// from the stack size.
		ActivityManager.getScreenManager().popActivity(classes);
		((Activity) context).finish();
	}

	/**
	 * <p/>
	 * Description : 返回几步-带bundle
	 * </p>
	 */
	public static void BackByStep(Context context, int classes, Class<?> classes2, Bundle bundle) {
		if (!context.getClass().equals(HomeActivity.class)) {
			ActivityManager.getScreenManager().pushActivity((Activity) context);
		}
		// Unlike the two-argument overload, this one leaves the caller running and starts classes2
		// with the bundle after the pop.
		ActivityManager.getScreenManager().popActivity(classes);
		Intent intent = new Intent(context, classes2);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}

    /**
     * <p/>
     * Description : 返回指定页面并清理其它页面-带bundle
     * </p>
     */
    public static void BackToClassExceptOne(Context context, Class<?> classes2, Bundle bundle) {
    	// The manager call comes before the caller is finished, and a fresh classes2 is started
    	// with the bundle.
    	ActivityManager.getScreenManager().popAllActivityExceptOne(classes2);
        ((Activity) context).finish();
        Intent intent = new Intent(context, classes2);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

	/**
	 * <p/>
	 * Description : 页面跳转不可返回
	 * </p>
	 */
	public static void JumpNoBack(Context context, Class<?> classes) {
		ActivityManager.getScreenManager().pushActivity((Activity) context);
		context.startActivity(new Intent(context, classes));
		// popAllActivity runs only after startActivity, so the launch is issued from the caller
		// while it is still alive.
		ActivityManager.getScreenManager().popAllActivity();
	}

	/**
	 * <p/>
	 * Description : 页面跳转不可返回,只针对一个Activity
	 * </p>
	 */
	public static void JumpNoBackOneActivity(Activity context, Class<?> classes) {
		context.startActivity(new Intent(context, classes));
		// The caller is not pushed here; only popActivity on the caller follows the start.
		ActivityManager.getScreenManager().popActivity(context);
	}

	/**
	 * <p/>
	 * Description : 页面跳转不可返回,只针对一个Activity,含参数
	 * </p>
	 */
	public static void JumpNoBackOneActivity(Activity context, Class<?> classes, Bundle bundle) {
		Intent intent = new Intent(context, classes);
		intent.putExtras(bundle);
		context.startActivity(intent);
		ActivityManager.getScreenManager().popActivity(context);
	}

	/**
	 * <p/>
	 * Description : 带参数跳转不可返回
	 * </p>
	 */
	public static void BundleJumpNoBack(Context context, Class<?> classes,
										Bundle bundle) {
		ActivityManager.getScreenManager().pushActivity((Activity) context);
		Intent intent = new Intent(context, classes);
		intent.putExtras(bundle);
		// The caller is finished directly rather than through the screen manager.
		context.startActivity(intent);
		((Activity) context).finish();
	}

	/**
	 * <p/>
	 * Description : 退出程序
	 * </p>
	 */
	public static void exit(Context context) {
		// Exiting relies only on popAllActivity; no process-level call is made here.
		ActivityManager.getScreenManager().popAllActivity();
	}

}
