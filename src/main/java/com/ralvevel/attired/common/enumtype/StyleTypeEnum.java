/*
 * Numbered clothing-style labels, each constant pairing an id with its display text; the static
 * getValue maps an id back to its text by position.
 */
package com.ralvevel.attired.common.enumtype;

/**
 * 风格类型
 *
 * 1日韩甜美风,2欧美,3英伦,4运动休闲,5优雅,6性感，7潮范街头，8学院派
 * 9森女派，10职场OL，11商务，12御姐，13淑女范，14简约
 */
public enum StyleTypeEnum {
    J_S_SWEET_STYLE(1, "日韩甜美风"),
    E_U_STYLE(2, "欧美"),
    ENGLAND_STYLE(3, "英伦"),
    SPORTS_LEISURE_STYLE(4, "运动休闲"),
    ELEGANT_STYLE(5, "优雅"),
    SEXY_STYLE(6, "性感"),
    CHAO_STREET_STYLE(7, "潮范街头"),
    COLLEGE_SCHOOL_STYLE(8, "学院派"),
    MORI_GIRL_STYLE(9, "森女派"),
    OFFICE_OL_STYLE(10, "职场OL"),
    BUSINESS_AFFAIRS_STYLE(11, "商务"),
    DOMINEERING_LADY_STYLE(12, "御姐"),
    LADY_FAN_STYLE(13, "淑女范"),
    CONCISE_STYLE(14, "简约");

    int id;
    String value;

    StyleTypeEnum(int id, String value) {
        this.id = id;
        this.value = value;
    }

    public int getId() {
        return id;
    }

    /**
     * Setters change the one shared constant for every user, while getValue(int) still looks up by
     * position, not by the stored id.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Assumes ids run 1 to 14 in declaration order: id 7 reads values()[6], "潮范街头"; ids of zero or
     * below fall back to 1, and ids above 14 lie outside the array.
     */
    public static String getValue(int id) {
        if (id <= 0) {
            id = 1;
        }
        return  values()[id - 1].value;
    }
}
