package com.ralvevel.attired.ui.adapter;

/**
 * Counts loadedCount up to count, posting each step. For example, 40 items with loadDelay 50 take
 * about 2 s, then a 200 ms pause precedes the finish message.
 */
class CountRunnable implements Runnable {

    final AdapterHomeFragment fragment;
    private final int count;

    CountRunnable(AdapterHomeFragment adapterHomeFragment, int i) {
        this.fragment = adapterHomeFragment;
        count = i;
    }

    @Override
    public void run() {
        // Stops only on exact equality, so loadedCount must start at or below count.
        while (fragment.loadedCount != count) {
            fragment.loadedCount++;
            fragment.countHandler.sendEmptyMessage(0);
            try {
                Thread.sleep(fragment.loadDelay);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        try {
            Thread.sleep(200);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        fragment.countHandler.sendEmptyMessage(1);
    }
}
