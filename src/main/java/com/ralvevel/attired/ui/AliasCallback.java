/*
 * Receives JPush tag and alias results for HomeActivity; gotResult ignores every result, so
 * nothing reacts to them.
 */
package com.ralvevel.attired.ui;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

class AliasCallback implements TagAliasCallback {

    final HomeActivity activity;

    AliasCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void gotResult(int arg0, String arg1, Set<String> arg2) {
    }
}
