/*
 * Asks the record screen to refresh, tagged by ActionTAG, with an optional record id and time
 * range or an account and password.
 */
package com.valritra.app.bean.EventBusEvent;

/**
 *  刷新Record界面 EventBus
 */

public class RefreshRecordEvent {
    public String recordId;// 记录ID
    /**
     * No constructor sets duration, so it stays null until it is assigned directly.
     */
    public String duration;// 每日工时时长
    /**
     * action标志
     */
    public String ActionTAG = "123";
    /**
     * 测试信息
     */
    public String testMsg = "123";

    public long startTime;

    public long endTime;

    public String account;

    public String pwd;

    public RefreshRecordEvent(String actionTag) {
        ActionTAG = actionTag;
    }

    public RefreshRecordEvent(String actionTag, String testMsg) {
        ActionTAG = actionTag;
        this.testMsg = testMsg;
    }

    /**
     * Fills recordId and the start and end times; testMsg keeps its "123" default.
     */
    public RefreshRecordEvent(String actionTag, String recordId, long startTime, long endTime) {
        ActionTAG = actionTag;
        this.recordId = recordId;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public RefreshRecordEvent(String actionTag, String account, String pwd) {
        ActionTAG = actionTag;
        this.account = account;
        this.pwd = pwd;
    }
}
