/*
 * Response that holds every detail field of one recommendation at the top level, beside whatever
 * BaseResponse carries. These are ids, the user's name, icon and authentication text, label and
 * grouping text, and an item's link, title, price and picture. Three further picture paths, an
 * attention count and a liked flag complete it. Each field has a plain getter and setter with no
 * checks, so values pass through unchanged. No constructor is declared, so strings start null,
 * numbers zero and the flag false.
 */
package com.ralvevel.attired.bean.stylist;

import com.ralvevel.attired.bean.BaseResponse;

public class UserSelectDetailsResponse extends BaseResponse {
//	id	看样推荐ID
//	type	看样用户类型
//	user_id	用户Id
//	user_name	用户名称
//	user_icon_url	用户头像
//	authentication	用户认证
//	label	文字标签
//	commonality_content	共性值
//	recommended_content	归类
//	item_url	宝贝链接地址
//	item_title	宝贝标题
//	price	宝贝价格
//	pic_url	宝贝图片
//	picture_url_one	美搭图片路径1
//	picture_url_two	美搭图片路径2
//	picture_url_three	美搭图片路径3
//	attention_count	关注人数
//	isbelike	否已经被喜欢
    private boolean isbelike;
    /**
     * attention_count is an int with no lower-bound check, so a negative value is kept as is.
     */
    private int attention_count;
    /**
     * price is a float, so decimal amounts are held only approximately; 19.9 is stored as the
     * nearest float, not exactly. Any sum or comparison of prices inherits that rounding.
     */
    private float price;
    /**
     * id is a long while user_id is an int, so one cannot be put in place of the other without a
     * cast that may lose range.
     */
    private long id;
    /**
     * type is a byte, so it holds only -128 to 127. setType also takes a byte, so a caller holding
     * an int must cast, and a value like 200 comes out as -56.
     */
    private byte type;
    private int user_id;
    private String user_name;
    private String user_icon_url;
    private String authentication;
    private String label;
    private String commonality_content;
    private String recommended_content;
    private String item_url;
    private String item_title;
    private String pic_url;
    /**
     * The three picture paths are separate fields, not a list. A missing one is simply null, so
     * code that shows them must check each one.
     */
    private String picture_url_one;
    private String picture_url_two;
    private String picture_url_three;

    /**
     * The getter is named isIsbelike, so bean-style tools see the property as isbelike.
     */
    public boolean isIsbelike() {
        return isbelike;
    }

    public void setIsbelike(boolean isbelike) {
        this.isbelike = isbelike;
    }

    public int getAttention_count() {
        return attention_count;
    }

    public void setAttention_count(int attention_count) {
        this.attention_count = attention_count;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public byte getType() {
        return type;
    }

    public void setType(byte type) {
        this.type = type;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_icon_url() {
        return user_icon_url;
    }

    public void setUser_icon_url(String user_icon_url) {
        this.user_icon_url = user_icon_url;
    }

    public String getAuthentication() {
        return authentication;
    }

    public void setAuthentication(String authentication) {
        this.authentication = authentication;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getCommonality_content() {
        return commonality_content;
    }

    public void setCommonality_content(String commonality_content) {
        this.commonality_content = commonality_content;
    }

    public String getRecommended_content() {
        return recommended_content;
    }

    public void setRecommended_content(String recommended_content) {
        this.recommended_content = recommended_content;
    }

    public String getItem_url() {
        return item_url;
    }

    public void setItem_url(String item_url) {
        this.item_url = item_url;
    }

    public String getItem_title() {
        return item_title;
    }

    public void setItem_title(String item_title) {
        this.item_title = item_title;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public String getPicture_url_one() {
        return picture_url_one;
    }

    public void setPicture_url_one(String picture_url_one) {
        this.picture_url_one = picture_url_one;
    }

    public String getPicture_url_two() {
        return picture_url_two;
    }

    public void setPicture_url_two(String picture_url_two) {
        this.picture_url_two = picture_url_two;
    }

    public String getPicture_url_three() {
        return picture_url_three;
    }

    public void setPicture_url_three(String picture_url_three) {
        this.picture_url_three = picture_url_three;
    }
}
