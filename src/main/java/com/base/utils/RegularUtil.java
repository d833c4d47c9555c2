/*
 * Null-tolerant wrapper over Pattern.matches, which recompiles the regex on each call and throws
 * on bad syntax.
 */
package com.base.utils;

import java.util.regex.Pattern;

/**
 * 正则校验
 */
public class RegularUtil {

    /**
     * 整个字符串匹配正则时返回true，null不匹配
     */
    public static boolean isMatchered(String str, String regex) {
        return str != null && Pattern.matches(regex, str);
    }
}
