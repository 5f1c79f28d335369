/*
 * Background thread that lowers the activity's shared progress by one every 40 ms while it is
 * above progressTarget, setting progressBar to each new value.
 */
package com.ralvevel.attired.ui.register;

/**
 * 进度条向下变化线程
 */
class ProgressDownThread extends Thread {

	final RegisterActivity activity;

	ProgressDownThread(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		while (activity.progress > activity.progressTarget) {
			activity.progress -= 1;
			activity.progressBar.setProgress(activity.progress);

			try {
				sleep(40);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

}
