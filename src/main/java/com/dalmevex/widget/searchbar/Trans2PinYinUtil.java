/*
 * Static pass-through to the shared CharacterParser instance's getSpelling; it adds no caching or
 * null handling of its own.
 */
package com.dalmevex.widget.searchbar;

import com.valritra.app.rongyun.pinyin.CharacterParser;

/**
 * 汉字转拼音首字母，用于按拼音首字母搜索，例如"张三abc"得到"zsabc"
 */
public class Trans2PinYinUtil {

    public static String trans2PinYin(String str) {
        return CharacterParser.getInstance().getSpelling(str);
    }
}
