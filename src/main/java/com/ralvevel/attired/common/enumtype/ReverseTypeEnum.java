/*
 * Numbered labels for the effects an outfit can give, each constant pairing an id with its display
 * text; the static getValue maps an id back to its text by position.
 */
package com.ralvevel.attired.common.enumtype;

public enum ReverseTypeEnum {

    DYED_THIN_REVERSE(1,"显瘦"),
    DYED_WHITE_REVERSE(2, "显白"),
    DYED_HEIGHT_REVERSE(3, "显高"),
    BOOST_SKIN_REVERSE(4, "提亮肤色"),
    DYED_NECK_LONG_REVERSE(5, "显脖子长"),
    DYED_CHEST_BIG_REVERSE(6, "显胸大"),
    DYED_CHEST_SMALL_REVERSE(7, "显胸小"),
    DYED_WAIST_FINE_REVERSE(8, "显腰细"),
    DYED_THIGH_FINE_REVERSE(9, "显腿细"),
    DYED_THIGH_LONG_REVERSE(10, "显腿长"),
    DYED_SHOULDER_NARROW_REVERSE(11, "显肩膀窄"),
    DYED_SHOULDER_WIDE_REVERSE(12, "显肩膀宽"),
    DYED_ARM_FINE_REVERSE(13, "显胳膊细"),
    COVER_BELLY_REVERSE(14, "遮小肚子"),
    PP_BIG_REVERSE(15, "显臀部丰满");

    int id;
    String value;

    ReverseTypeEnum(int id, String value) {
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
     * Assumes ids run 1 to 15 in declaration order: id 6 reads values()[5], "显胸大"; ids of zero or
     * below fall back to 1, and ids above 15 lie outside the array.
     */
    public static String getValue(int id) {
        if (id <= 0) {
            id = 1;
        }
        return values()[id - 1].value;
    }
}
