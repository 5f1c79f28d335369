// Stand-in for the Alibaba Baichuan SDK entry (com.alibaba.sdk.android.AlibabaSDK). Initialises at
// once and serves the one service the app asks for, TradeService. Written from the callers.
package com.alibaba.sdk.android;

import android.content.Context;

import com.alibaba.sdk.android.callback.InitResultCallback;
import com.alibaba.sdk.android.trade.TradeService;

public class AlibabaSDK {
    private static final TradeService tradeService = new TradeService();

    public static void asyncInit(Context context, InitResultCallback callback) {
        callback.onSuccess();
    }

    public static <T> T getService(Class<T> type) {
        return type.cast(tradeService);
    }
}
