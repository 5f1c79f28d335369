/*
 * Draws the photo grid on the handler's thread for any message, such as the one sent after the
 * image scan.
 */
package com.ralvevel.attired.ui.us.figure;

import android.os.Handler;
import android.os.Message;

class PictureListHandler extends Handler{
    
    private final PictureListActivity activity;

    PictureListHandler(PictureListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.showPhotoGrid();
    };
}
