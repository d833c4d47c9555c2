/*
 * Plain mutable settings object: public fields with Android range annotations, defaults for space,
 * counts and parallex, and no logic of its own.
 */
package com.base.homepage;

import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;

public class Config {
    @FloatRange(from = 0, to = 1)
    public float scaleRatio;

    @FloatRange(from = 0, to = 1)
    public float secondaryScale;

    Align align;    // 停靠边
    @IntRange(from = 2)
    public int space = 60;
    public int maxStackCount = 3;   // 最大卡片数
    public int initialStackCount = 0;  // 初始卡片数
    @FloatRange(from = 1.0, to = 2.0)
    public float parallex = 1.0f;
}
