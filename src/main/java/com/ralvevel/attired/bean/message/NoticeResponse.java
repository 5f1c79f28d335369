/*
 * Extends BaseResponse with a list of NoticeList entries, stored and returned by reference and
 * null until set.
 */
package com.ralvevel.attired.bean.message;

import com.ralvevel.attired.bean.BaseResponse;

import java.util.List;

public class NoticeResponse extends BaseResponse {
    private List<NoticeList> messages;

    public List<NoticeList> getMessages() {
        return messages;
    }

    public void setMessages(List<NoticeList> messages) {
        this.messages = messages;
    }
}
