// Stand-in for the Alibaba Baichuan SDK's item page (the shop item a trade is about).
package com.alibaba.sdk.android.trade.page;

import java.util.Map;

public class ItemDetailPage {
    public ItemDetailPage(String itemId, Map<String, String> exParams) {
    }
}
