/*
 * Data holder for one notice entry, with every field private and reached through a plain getter
 * and setter pair with no validation. It repeats the content, time, icon, picture, read, user id
 * and collocation id fields of CommentsList and adds its own id. It drops nickaname and count in
 * favour of type, sub_type, f_id, user_nname and v_auth_title. No constructor is declared, so
 * instances start from the implicit no-argument constructor with null strings and zero ints.
 * NoticeResponse groups these in a list.
 */
package com.ralvevel.attired.bean.message;

public class NoticeList {
    private String content;
    private int id;
    private String in_time;
    private String user_icon;
    private String picture_link;
    /**
     * isread is an int here, unlike the boolean of the same name in StylistMessageList, so code
     * that copies between the two has to convert.
     */
    private int isread;
    private int user_id;
    private int collocation_id;
    /**
     * type and sub_type are bare int codes. Nothing here checks or interprets them, so any int
     * passes through unchanged.
     */
    private int type;
    private int sub_type;
    private int f_id;
    private String user_nname;
    private String v_auth_title;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSub_type() {
        return sub_type;
    }

    public void setSub_type(int sub_type) {
        this.sub_type = sub_type;
    }

    public int getF_id() {
        return f_id;
    }

    public void setF_id(int f_id) {
        this.f_id = f_id;
    }

    public String getUser_nname() {
        return user_nname;
    }

    public void setUser_nname(String user_nname) {
        this.user_nname = user_nname;
    }

    public String getV_auth_title() {
        return v_auth_title;
    }

    public void setV_auth_title(String v_auth_title) {
        this.v_auth_title = v_auth_title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIn_time() {
        return in_time;
    }

    public void setIn_time(String in_time) {
        this.in_time = in_time;
    }

    public String getUser_icon() {
        return user_icon;
    }

    public void setUser_icon(String user_icon) {
        this.user_icon = user_icon;
    }

    public String getPicture_link() {
        return picture_link;
    }

    public void setPicture_link(String picture_link) {
        this.picture_link = picture_link;
    }

    public int getIsread() {
        return isread;
    }

    public void setIsread(int isread) {
        this.isread = isread;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getCollocation_id() {
        return collocation_id;
    }

    public void setCollocation_id(int collocation_id) {
        this.collocation_id = collocation_id;
    }
}
