/*
 * Adds a list of MessageAttentionList entries to BaseResponse. The getter returns the very list
 * the setter stored, or null before any set.
 */
package com.ralvevel.attired.bean.message;

import com.ralvevel.attired.bean.BaseResponse;

import java.util.List;

public class MessageAttentionResponse extends BaseResponse {
    private List<MessageAttentionList> attList;

    public List<MessageAttentionList> getAttList() {
        return attList;
    }

    public void setAttList(List<MessageAttentionList> attList) {
        this.attList = attList;
    }
}
