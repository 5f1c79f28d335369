/*
 * Background thread that raises the activity's shared progress by one every 40 ms while it is
 * below progressValue, setting progressBar to each step.
 */
package com.ralvevel.attired.ui.register;

/**
 * 进度条向上变化线程
 */
class ProgressUpThread extends Thread {

    final RegisterActivity activity;

    ProgressUpThread(RegisterActivity activty) {
        this.activity = activty;
    }

    @Override
    public void run() {
        while (activity.progress < activity.progressValue) {
            activity.progress += 1;
            activity.progressBar.setProgress(activity.progress);

            try {
                // At 40 ms per step, a climb from 0 to 100 takes about four seconds.
                sleep(40);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

}
