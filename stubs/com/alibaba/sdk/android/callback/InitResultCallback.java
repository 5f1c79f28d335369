// Stand-in for the Alibaba Baichuan SDK's init callback (implemented by common/AppInitCallback).
package com.alibaba.sdk.android.callback;

public interface InitResultCallback {
    void onSuccess();

    void onFailure(int code, String message);
}
