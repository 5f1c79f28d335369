/*
 * Numbered body-defect labels, each constant pairing an id with its display text; the static
 * getValue maps an id back to its text by position.
 */
package com.ralvevel.attired.common.enumtype;

/**
 * 缺陷类型
 */
public enum DefectTypeEnum {

    //1脖子粗,2脖子短,3胸大,4胸小,5腰粗,6大腿粗,7小腿粗,8背部肉多,9肩膀宽,10肩膀窄,11胳膊粗,12有肚腩,13PP大,14PP小,15平足
    NECK_STOUT_TYPE(1, "脖子粗"),
    NECK_SHORT_TYPE(2, "脖子短"),
    CHEST_BIG_TYPE(3, "胸大"),
    CHEST_SMALL_TYPE(4, "胸小"),
    WAIST_STOUT_TYPE(5, "腰粗"),
    THIGH_STOUT_TYPE(6, "大腿粗"),
    LOWER_LEG_STOUT_TYPE(7, "小腿粗"),
    BACK_MEAT_TYPE(8, "背部肉多"),
    SHOULDER_WIDE_TYPE(9, "肩膀宽"),
    SHOULDER_NARROW_TYPE(10, "肩膀窄"),
    ARM_STOUT_TYPE(11, "胳膊粗"),
    BELLY_TYPE(12, "有肚腩"),
    PP_BIG_TYPE(13, "PP大"),
    PP_SMALL_TYPE(14, "PP小"),
    FLATFOOT_TYPE(15, "平足");

    int id;
    String value;

    DefectTypeEnum(int id, String value) {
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
     * Assumes ids run 1 to 15 in declaration order: id 3 reads values()[2], "胸大"; ids of zero or
     * below fall back to 1, and ids above 15 lie outside the array.
     */
    public static String getValue(int id) {
        if (id <= 0) {
            id = 1;
        }
        return values()[id - 1].value;
    }
}
