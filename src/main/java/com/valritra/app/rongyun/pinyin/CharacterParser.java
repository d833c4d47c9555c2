/*
 * Turns Chinese text into lowercase pinyin initials. getSpelling keeps ASCII characters and hands
 * every other character to getFirstLetter. That method encodes the character as GB2312, derives
 * its row-cell code and finds the range in SEC_POS_VALUE that holds it. Characters outside those
 * ranges come back unchanged.
 */
package com.valritra.app.rongyun.pinyin;

import java.nio.charset.Charset;

/**
 * 汉字转拼音首字母：按GB2312一级汉字（按拼音排序）的区位码分界查出声母首字母。
 * 二级汉字按部首排序，查不出首字母，原样保留；非汉字也原样保留。
 */
public class CharacterParser {
    /**
     * 每个首字母第一个汉字的区位码，最后一项是一级汉字的结束位置
     */
    private static final int[] SEC_POS_VALUE = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106, 3212,
            3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590};
    /**
     * Holds 23 letters against 24 bounds, so index i + 1 in the lookup never runs past
     * SEC_POS_VALUE; i, u and v have no entry.
     */
    private static final char[] FIRST_LETTER = {'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'j', 'k', 'l',
            'm', 'n', 'o', 'p', 'q', 'r', 's', 't', 'w', 'x', 'y', 'z'};
    private static CharacterParser characterParser;
    private final Charset gb2312 = Charset.forName("GB2312");

    public static CharacterParser getInstance() {
        if (characterParser == null) {
            characterParser = new CharacterParser();
        }
        return characterParser;
    }

    /**
     * 把字符串中的一级汉字换成拼音首字母（小写），例如"张三abc"得到"zsabc"
     */
    public String getSpelling(String chs) {
        if (chs == null) {
            return "";
        }
        StringBuilder buffer = new StringBuilder();
        for (int i = 0; i < chs.length(); i++) {
            char c = chs.charAt(i);
            buffer.append(c < 0x80 ? c : getFirstLetter(c));
        }
        return buffer.toString();
    }

    private char getFirstLetter(char c) {
        byte[] bytes = String.valueOf(c).getBytes(gb2312);
        if (bytes.length < 2) {
            return c;
        }
        // Each byte minus 160 gives the row and the cell: bytes 0xB0 and 0xA1 give 16 * 100 + 1 =
        // 1601, the first bound, so 'a'.
        int code = ((bytes[0] & 0xff) - 160) * 100 + (bytes[1] & 0xff) - 160;
        for (int i = 0; i < FIRST_LETTER.length; i++) {
            if (code >= SEC_POS_VALUE[i] && code < SEC_POS_VALUE[i + 1]) {
                return FIRST_LETTER[i];
            }
        }
        return c;
    }
}
