package com.ralvevel.attired.common.enumtype;

/**
 * 肤色类型
 *
 * 1白瓷,2红润,3偏黄,4小麦色
 */
public enum SkinTypeEnum {
    PORCELAIN_TYPE(1, "白瓷"),
    ROSY_TYPE(2, "红润"),
    YELLOWISH_TYPE(3, "偏黄"),
    WHEAT_TYPE(4, "小麦色");

    int id;
    String value;

    SkinTypeEnum(int id, String value) {
        this.id = id;
        this.value = value;
    }

    /**
     * Looks up by position, like the sibling enums. Ids of 0 or less map to the first constant,
     * and ids above 4 throw.
     */
    public static String getValue(int id) {
        if (id <= 0) {
            id = 1;
        }
        return values()[id - 1].value;
    }
}
