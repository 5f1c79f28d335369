/*
 * Callback through which a fragment passes a result: the source fragment, an integer code and a
 * Bundle of values.
 */
package com.ralvevel.attired.listener;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public interface FragmentResultListener {
    /**
     * fragment 传值
     */
    public void onFragmentResult(Fragment source, int code, Bundle bundle);
}
