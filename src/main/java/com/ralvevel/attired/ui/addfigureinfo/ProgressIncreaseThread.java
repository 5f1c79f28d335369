/*
 * Raises lastStep by one every 40 ms toward targetProgress, updating the progress bar at each
 * step. It ends at once if lastStep is already at or above the target.
 */
package com.ralvevel.attired.ui.addfigureinfo;

class ProgressIncreaseThread extends Thread {
	final AddFigureBaseInfoActivity activity;

	ProgressIncreaseThread(AddFigureBaseInfoActivity baseInfoActivity) {
		activity = baseInfoActivity;
	}
	@Override
	public void run() {
		while (activity.lastStep < activity.targetProgress) {
			activity.lastStep ++;
			activity.progressBar.setProgress(activity.lastStep);
			try {
				Thread.sleep(40);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
}
