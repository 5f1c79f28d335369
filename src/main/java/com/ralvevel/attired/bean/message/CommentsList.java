/*
 * Plain data holder for one comment entry, with five text fields and four int fields. Each field
 * is reached only through its own getter and setter, with no checks and no derived values. No
 * constructor is declared, so Java supplies a no-argument one. A new instance therefore starts
 * with null strings and zeros until the setters fill it. CommentsResponse carries a list of these.
 */
package com.ralvevel.attired.bean.message;

public class CommentsList {
    private String content;
    private String in_time;
    private String user_icon;
    private String nickaname;
    private String picture_link;
    /**
     * count and isread are plain ints with no range check, so any value, negative included, is
     * stored as given. Nothing here gives meaning to particular values.
     */
    private int count;
    private int isread;
    private int user_id;
    private int collocation_id;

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

    public String getUser_icon() {
        return user_icon;
    }

    public void setUser_icon(String user_icon) {
        this.user_icon = user_icon;
    }

    public String getNickaname() {
        return nickaname;
    }

    public void setNickaname(String nickaname) {
        this.nickaname = nickaname;
    }

    public String getPicture_link() {
        return picture_link;
    }

    public void setPicture_link(String picture_link) {
        this.picture_link = picture_link;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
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
