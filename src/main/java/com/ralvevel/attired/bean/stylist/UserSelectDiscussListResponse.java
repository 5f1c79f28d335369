/*
 * Extends BaseResponse with a list of UserSelectDiscussList entries under comments. The getter and
 * setter share one reference, which is null until set.
 */
package com.ralvevel.attired.bean.stylist;

import com.ralvevel.attired.bean.BaseResponse;

import java.util.List;

public class UserSelectDiscussListResponse extends BaseResponse {
    private List<UserSelectDiscussList> comments;

    public List<UserSelectDiscussList> getComments() {
        return comments;
    }

    public void setComments(List<UserSelectDiscussList> comments) {
        this.comments = comments;
    }

}
