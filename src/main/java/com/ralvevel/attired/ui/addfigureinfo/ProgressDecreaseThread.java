/*
 * Lowers the base-info activity's lastStep by one every 40 ms and pushes each value to its
 * progress bar, stopping at currentProgress. Going from 60 to 50 takes ten steps, about 400 ms.
 */
package com.ralvevel.attired.ui.addfigureinfo;

class ProgressDecreaseThread extends Thread {
    final AddFigureBaseInfoActivity activity;

    ProgressDecreaseThread(AddFigureBaseInfoActivity baseInfoActivity) {
        activity = baseInfoActivity;
    }
    @Override
    public void run() {
        while (activity.lastStep > activity.currentProgress) {
            activity.lastStep --;
            activity.progressBar.setProgress(activity.lastStep);
            try {
                Thread.sleep(40);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
