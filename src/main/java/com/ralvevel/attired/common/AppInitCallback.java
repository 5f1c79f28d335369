/*
 * Receives the result of Alibaba SDK initialisation for a BaseApplication; success and failure are
 * both accepted without any action.
 */
package com.ralvevel.attired.common;

import com.alibaba.sdk.android.callback.InitResultCallback;

/**
 * 应用初始化 回调
 */
class AppInitCallback implements InitResultCallback {
    
    final BaseApplication application;
    
    AppInitCallback(BaseApplication application) {
        this.application = application;
    }
    
    @Override
    public void onSuccess() {
        
    }
    
    @Override
    public void onFailure(int code, String message) {
        
    }
}
