/*
 * Extends BaseResponse with five independent int counters, each with its own getter and setter.
 * None is derived from another and no total is computed. Every counter reads 0 until its setter
 * runs, and negative values are stored as given.
 */
package com.ralvevel.attired.bean.message;

import com.ralvevel.attired.bean.BaseResponse;

public class UnReadMessageResponse extends BaseResponse {
    /**
     * Any sum across these five counters has to be built by the caller, and adding them as ints
     * wraps around past Integer.MAX_VALUE.
     */
    private int number_comment;
    private int number_want;
    private int number_belike;
    private int number_attention;
    private int number_notice;

    public int getNumber_comment() {
        return number_comment;
    }

    public void setNumber_comment(int number_comment) {
        this.number_comment = number_comment;
    }

    public int getNumber_want() {
        return number_want;
    }

    public void setNumber_want(int number_want) {
        this.number_want = number_want;
    }

    public int getNumber_belike() {
        return number_belike;
    }

    public void setNumber_belike(int number_belike) {
        this.number_belike = number_belike;
    }

    public int getNumber_attention() {
        return number_attention;
    }

    public void setNumber_attention(int number_attention) {
        this.number_attention = number_attention;
    }

    public int getNumber_notice() {
        return number_notice;
    }

    public void setNumber_notice(int number_notice) {
        this.number_notice = number_notice;
    }
}
