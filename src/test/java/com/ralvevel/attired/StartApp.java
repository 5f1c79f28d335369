package com.ralvevel.attired;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The start (README): the stub server, the app's setting pointing at it, then the launcher opened under
 * Robolectric with BaseApplication running; prints what the screen shows. Not part of the plain test run.
 */
public class StartApp extends AppTest {

	@Test
	@SuppressWarnings("unchecked")
	public void start() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		Activity screen = open((Class<Activity>) Class.forName(launch.getComponent().getClassName()), launch);
		waitFor(() -> true);
		System.out.println("== " + screen.getClass().getSimpleName() + " (server " + dressup.Server.base() + ")");
		System.out.print(texts(root(screen)));
	}
}
