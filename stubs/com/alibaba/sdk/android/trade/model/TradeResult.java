// Stand-in for the Alibaba Baichuan SDK's trade result: the ids of the orders paid.
package com.alibaba.sdk.android.trade.model;

import java.util.ArrayList;
import java.util.List;

public class TradeResult {
    public List<Long> paySuccessOrders = new ArrayList<Long>();
}
