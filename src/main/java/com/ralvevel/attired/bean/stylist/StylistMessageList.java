/*
 * Data holder for one stylist message, with int ids and codes, a time and text kept as strings,
 * and a boolean read flag. Its only constructor takes id, in_time and content. There is no
 * no-argument form, so every instance must be built with those three values.
 */
package com.ralvevel.attired.bean.stylist;

public class StylistMessageList {
    private int id;
    private int type;
    private int q_id;
    private int sub_type;
    private int is_reply;
    private String in_time;
    private String content;
    private int q_type;
    /**
     * Unlike NoticeList, isread is a boolean here. Its getter is isIsread, which gives the bean
     * property name isread.
     */
    private boolean isread;

    public boolean isIsread() {
        return isread;
    }

    public void setIsread(boolean isread) {
        this.isread = isread;
    }

    public int getQ_type() {
        return q_type;
    }

    public void setQ_type(int q_type) {
        this.q_type = q_type;
    }

    public int getIs_reply() {
        return is_reply;
    }

    public void setIs_reply(int is_reply) {
        this.is_reply = is_reply;
    }

    public int getSub_type() {
        return sub_type;
    }

    public void setSub_type(int sub_type) {
        this.sub_type = sub_type;
    }

    public int getQ_id() {
        return q_id;
    }

    public void setQ_id(int q_id) {
        this.q_id = q_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIn_time() {
        return in_time;
    }

    public void setIn_time(String in_time) {
        this.in_time = in_time;
    }

    /**
     * Fields not passed here start as 0 or false and are filled only through their setters.
     */
    public StylistMessageList(int id, String in_time, String content) {
        this.id = id;
        this.in_time = in_time;
        this.content = content;
    }
}
