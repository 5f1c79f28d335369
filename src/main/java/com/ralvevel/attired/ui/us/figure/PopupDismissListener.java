/*
 * Reads the activity window's layout attributes, sets alpha to 1.0 and writes them back with
 * setAttributes, since changing the returned object alone does not update the window.
 */
package com.ralvevel.attired.ui.us.figure;

import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * <p/>
 * PopupWindow关闭时恢复窗口透明度
 */
class PopupDismissListener implements PopupWindow.OnDismissListener {
    
    private final FinishBodyDataActivity activity;

    PopupDismissListener(FinishBodyDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = 1.0f;
        activity.getWindow().setAttributes(params);
    }
}
