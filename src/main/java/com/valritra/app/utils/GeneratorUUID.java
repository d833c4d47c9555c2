/*
 * Returns a random UUID as 32 hex characters with the hyphens removed.
 */
package com.valritra.app.utils;

import java.util.UUID;

/**
 * 生成随机ID（32位，不含 -）
 */
public class GeneratorUUID {

    public static String getId() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
