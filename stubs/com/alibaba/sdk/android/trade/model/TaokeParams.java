// Stand-in for the Alibaba Baichuan SDK's affiliate (Taoke) parameters.
package com.alibaba.sdk.android.trade.model;

public class TaokeParams {
    public String pid;
    public String unionId;
}
