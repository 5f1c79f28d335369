// Stand-in for the Alibaba Baichuan SDK's result codes (com.alibaba.sdk.android.ResultCode).
package com.alibaba.sdk.android;

public class ResultCode {
    /** The trade was left unpaid (cancelled). */
    public static final ResultCode USER_CANCEL = new ResultCode(1);
    /** The order's result could not be confirmed. */
    public static final ResultCode QUERY_ORDER_RESULT_EXCEPTION = new ResultCode(2);

    public final int code;

    private ResultCode(int code) {
        this.code = code;
    }
}
