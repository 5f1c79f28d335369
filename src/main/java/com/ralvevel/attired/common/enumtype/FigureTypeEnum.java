package com.ralvevel.attired.common.enumtype;

/**
 * 体型类型
 *
 * 1沙漏型,2直筒型,3正三角,4倒三角,5苹果型
 */
public enum FigureTypeEnum {
    HOURGLASS_TYPE(1, "沙漏型"),
    STRAIGHT_TYPE(2, "直筒型"),
    TRIANGLE_TYPE(3, "正三角"),
    INVERTED_TRIANGLE_TYPE(4, "倒三角"),
    APPLE_TYPE(5, "苹果型");

    int id;
    String value;

    FigureTypeEnum(int id, String value) {
        this.id = id;
        this.value = value;
    }

    /**
     * Looks up by position, like the sibling enums. Ids of 0 or less map to the first constant,
     * and ids above 5 throw.
     */
    public static String getValue(int id) {
        if (id <= 0) {
            id = 1;
        }
        return values()[id - 1].value;
    }
}
