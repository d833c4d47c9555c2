/*
 * Callback for refreshing the daily work record for a given operation time string.
 */
package com.baidu.checkinrecord;

/**
 * 刷新工作日志
 */
public interface RefreshDailyRecordInterface {
    void refreshDailyRecord(String operaTime);
}
