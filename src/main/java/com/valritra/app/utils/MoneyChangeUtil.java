/*
 * Spells an amount as Chinese financial numerals. change rounds it to whole cents and splits yuan,
 * jiao and fen, and integerPart breaks the yuan into four-digit sections joined by section units.
 * sectionPart spells each section, and each stage inserts a single 零 where zeros fall between
 * non-zero digits.
 */
package com.valritra.app.utils;

import java.math.BigDecimal;

/**
 * 金额转换为中文大写，如 "1203.50" -> "壹仟贰佰零叁元伍角整"
 */
public class MoneyChangeUtil {

    private static final String[] NUM = {"零", "壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌", "玖"};
    private static final String[] UNIT = {"", "拾", "佰", "仟"};
    private static final String[] SECTION = {"", "万", "亿", "万亿"};

    public static String change(String money) {
        // Rounds half-up to cents: "1203.50" gives 120350, so yuan 1203, jiao 5, fen 0. A
        // non-numeric string throws NumberFormatException.
        long cents = new BigDecimal(money.trim()).setScale(2, BigDecimal.ROUND_HALF_UP).movePointRight(2).longValue();
        if (cents == 0) {
            return "零元整";
        }
        long yuan = cents / 100;
        int jiao = (int) (cents / 10 % 10);
        int fen = (int) (cents % 10);
        StringBuilder sb = new StringBuilder();
        if (yuan > 0) {
            sb.append(integerPart(yuan)).append("元");
        }
        if (jiao > 0) {
            sb.append(NUM[jiao]).append("角");
        } else if (yuan > 0 && fen > 0) {
            sb.append("零");
        }
        if (fen > 0) {
            sb.append(NUM[fen]).append("分");
        } else {
            sb.append("整");
        }
        return sb.toString();
    }

    /**
     * 整数部分，每四位一节
     */
    private static String integerPart(long number) {
        int[] sections = new int[SECTION.length];
        int count = 0;
        while (number > 0) {
            sections[count++] = (int) (number % 10000);
            number /= 10000;
        }
        StringBuilder sb = new StringBuilder();
        boolean needZero = false;
        for (int i = count - 1; i >= 0; i--) {
            int section = sections[i];
            if (section == 0) {
                needZero = sb.length() > 0;
                continue;
            }
            // A zero section, or a section under 1000 that follows a higher one, needs a leading
            // 零: 10005 splits into 1 and 5, giving 壹万零伍.
            if (needZero || (sb.length() > 0 && section < 1000)) {
                sb.append(NUM[0]);
            }
            sb.append(sectionPart(section)).append(SECTION[i]);
            needZero = false;
        }
        return sb.toString();
    }

    private static String sectionPart(int section) {
        StringBuilder sb = new StringBuilder();
        boolean zero = false;
        for (int pos = 3; pos >= 0; pos--) {
            int digit = section / (int) Math.pow(10, pos) % 10;
            if (digit == 0) {
                // The flag is set only after a digit is written, so leading and trailing zeros are
                // dropped: 1005 gives 壹仟零伍, and 1200 gives 壹仟贰佰.
                zero = sb.length() > 0;
            } else {
                if (zero) {
                    sb.append(NUM[0]);
                }
                zero = false;
                sb.append(NUM[digit]).append(UNIT[pos]);
            }
        }
        return sb.toString();
    }
}
