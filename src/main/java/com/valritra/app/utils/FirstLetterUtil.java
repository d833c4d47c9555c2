/*
 * Gives the uppercase initial of a name's first character after trimming. ASCII letters are used
 * directly, and level-one GB2312 hanzi go through the row-cell code ranges in AREA_CODES. Null,
 * blank, other ASCII or anything unmatched gives "#".
 */
package com.valritra.app.utils;

import java.nio.charset.Charset;

/**
 * 取名称的首字母（汉字按拼音，一级汉字），非字母返回 "#"
 */
public class FirstLetterUtil {

    /**
     * GB2312 一级汉字各拼音首字母的起始区位码
     */
    private static final int[] AREA_CODES = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106, 3212,
            3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590};
    private static final String LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ";

    public static String getFirstLetter(String name) {
        if (name == null || name.trim().isEmpty()) {
            return "#";
        }
        char c = name.trim().charAt(0);
        if (c < 128) {
            return Character.isLetter(c) ? String.valueOf(Character.toUpperCase(c)) : "#";
        }
        byte[] bytes = String.valueOf(c).getBytes(Charset.forName("GB2312"));
        if (bytes.length < 2) {
            return "#";
        }
        // Row and cell are each byte minus 160; 23 letters against 24 bounds keep AREA_CODES[i +
        // 1] in range.
        int code = ((bytes[0] & 0xff) - 160) * 100 + ((bytes[1] & 0xff) - 160);
        for (int i = 0; i < LETTERS.length(); i++) {
            if (code >= AREA_CODES[i] && code < AREA_CODES[i + 1]) {
                return String.valueOf(LETTERS.charAt(i));
            }
        }
        return "#";
    }
}
