/*
 * Extends BaseResponse with a list of UserSelectDetailsBelikeList entries under belikes, returned
 * as the same reference the setter stored.
 */
package com.ralvevel.attired.bean.stylist;

import com.ralvevel.attired.bean.BaseResponse;

import java.util.List;

public class UserSelectDetailsBelikeResponse extends BaseResponse {
    private List<UserSelectDetailsBelikeList> belikes;

    public List<UserSelectDetailsBelikeList> getBelikes() {
        return belikes;
    }

    public void setBelikes(List<UserSelectDetailsBelikeList> belikes) {
        this.belikes = belikes;
    }
}
