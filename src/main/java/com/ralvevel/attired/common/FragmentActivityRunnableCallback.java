/*
 * Handler.Callback that runs its stored Runnable for every message, while also holding the
 * BaseFragmentActivity it was created with.
 */
package com.ralvevel.attired.common;

import android.os.Handler;
import android.os.Message;

class FragmentActivityRunnableCallback implements Handler.Callback {
    
    final BaseFragmentActivity activity;
    private final Runnable runnable;
    
    FragmentActivityRunnableCallback(BaseFragmentActivity activity, Runnable runnable) { 
        this.activity = activity;
        this.runnable = runnable;
    }
    
    @Override
    public boolean handleMessage(Message msg) {
        runnable.run();
        // Returning false leaves the message unhandled, so the Handler's own handleMessage still
        // runs afterwards.
        return false;
    }
}
