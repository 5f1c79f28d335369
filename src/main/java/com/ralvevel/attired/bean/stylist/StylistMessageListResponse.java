/*
 * Extends BaseResponse with a list of StylistMessageList entries, kept by reference and null until
 * setMessages is called.
 */
package com.ralvevel.attired.bean.stylist;

import com.ralvevel.attired.bean.BaseResponse;

import java.util.List;

public class StylistMessageListResponse extends BaseResponse {
    private List<StylistMessageList> messages;

    public List<StylistMessageList> getMessages() {
        return messages;
    }

    public void setMessages(List<StylistMessageList> messages) {
        this.messages = messages;
    }
}
