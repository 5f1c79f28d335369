/*
 * Extends BaseResponse with one string token field, which is null until setSmsg_token is called.
 */
package com.ralvevel.attired.bean.register;

import com.ralvevel.attired.bean.BaseResponse;

public class SMSResponse extends BaseResponse {
    private String smsg_token;

    public String getSmsg_token() {
        return smsg_token;
    }

    public void setSmsg_token(String smsg_token) {
        this.smsg_token = smsg_token;
    }
}
