// Stand-in for the Alibaba Baichuan SDK's trade callback (implemented by the five *PayCallback/*TradeCallback classes).
package com.alibaba.sdk.android.trade.callback;

import com.alibaba.sdk.android.trade.model.TradeResult;

public interface TradeProcessCallback {
    void onFailure(int code, String msg);

    void onPaySuccess(TradeResult result);
}
