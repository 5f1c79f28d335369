/*
 * Extends BaseResponse with a list of SelectList entries under recommendeds. The getter returns
 * the stored reference, or null before any set.
 */
package com.ralvevel.attired.bean.stylist;

import com.ralvevel.attired.bean.BaseResponse;

import java.util.List;

public class SelectListResponse extends BaseResponse {
    private List<SelectList> recommendeds;

    public List<SelectList> getRecommendeds() {
        return recommendeds;
    }

    public void setRecommendeds(List<SelectList> recommendeds) {
        this.recommendeds = recommendeds;
    }
}
