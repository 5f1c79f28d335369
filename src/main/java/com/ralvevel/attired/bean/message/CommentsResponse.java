/*
 * Adds a list of CommentsList entries to what BaseResponse carries. The list is null until
 * setMessages is called, and the getter returns the same reference the setter stored.
 */
package com.ralvevel.attired.bean.message;

import com.ralvevel.attired.bean.BaseResponse;

import java.util.List;

public class CommentsResponse extends BaseResponse {
    private List<CommentsList> messages;

    public List<CommentsList> getMessages() {
        return messages;
    }

    public void setMessages(List<CommentsList> messages) {
        this.messages = messages;
    }
}
