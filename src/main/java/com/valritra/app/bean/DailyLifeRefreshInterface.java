/*
 * A single-method callback with no arguments and no return value; what it does is left entirely to
 * implementers.
 */
package com.valritra.app.bean;

public interface DailyLifeRefreshInterface {
    /**
     * 刷新日常生活列表数据
     */
    void refreshDailyLifeList();
}
