package com.base.homepage;

/**
 * 卡片堆叠时停靠的边
 */
public enum Align {
    LEFT, RIGHT
}
