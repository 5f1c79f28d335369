/*
 * Data holder for one question entry, with a long id, text content, an openDate kept as an
 * unparsed String, an int stat and an int recommend_count. No constructor is declared, so fields
 * start at null or zero and are filled by setters.
 */
package com.ralvevel.attired.bean.stylist;

public class QuestionList {
    private long id;
    private String content;
    private String openDate;
    private int stat;
    private int recommend_count;
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getOpenDate() {
        return openDate;
    }

    public void setOpenDate(String openDate) {
        this.openDate = openDate;
    }

    public int getStat() {
        return stat;
    }

    public void setStat(int stat) {
        this.stat = stat;
    }

    public int getRecommend_count() {
        return recommend_count;
    }

    public void setRecommend_count(int recommend_count) {
        this.recommend_count = recommend_count;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
