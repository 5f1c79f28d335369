/*
 * Orders BrandList items by their first_letter string. "@" sorts before everything, "#" sorts
 * after everything, and other letters use String.compareTo. The raw Comparator casts both
 * arguments, so a non-BrandList element throws ClassCastException.
 */
package com.ralvevel.attired.util;

import com.ralvevel.attired.bean.find.BrandList;

import java.util.Comparator;

/**
 * 品牌列表比較规则
 *
 */
public class BrandListComparator implements Comparator {
    
    @Override
    public int compare(Object obj1, Object obj2) {
        BrandList brand1 = (BrandList) obj1;
        BrandList brand2 = (BrandList) obj2;
        return compareByFirstLetter(brand1, brand2);
    }

    /**
     * 按首字母排序，"@"排在最前，"#"排在最后，其余按普通字符串方式排序。
     * @param brand1
     * @param brand2
     */
    public int compareByFirstLetter(BrandList brand1, BrandList brand2) {
        // Equal letters tie first, so "@" against "@" gives 0 rather than -1.
        if (brand1.getFirst_letter().equals(brand2.getFirst_letter())) {
            return 0;
        }
        // For example, "@" against "#" gives -1, "A" against "#" gives -1, and "#" against "B"
        // gives 1.
        if (brand1.getFirst_letter().equals("@") || brand2.getFirst_letter().equals("#")) {
            return -1;
        } else if (brand1.getFirst_letter().equals("#") || brand2.getFirst_letter().equals("@")) {
            return 1;
        } else {
            return brand1.getFirst_letter().compareTo(brand2.getFirst_letter());
        }
    }
}
