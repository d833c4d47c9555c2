/*
 * Event that carries a REFRESH_PORTRAIT value and, with the two-argument constructor, a workTask
 * value. With one argument, workTask stays null.
 */
package com.base.bean.EventBusEvent;

/**
 * 刷新个人信息界面事件（头像、大厅部分信息）
 */

public class RefreshUIEvent {
    public String REFRESH_PORTRAIT;
    public String workTask;

    public RefreshUIEvent(String REFRESH_PORTRAIT) {
        this.REFRESH_PORTRAIT = REFRESH_PORTRAIT;
    }

    public RefreshUIEvent(String REFRESH_PORTRAIT, String workTask) {
        this.REFRESH_PORTRAIT = REFRESH_PORTRAIT;
        this.workTask = workTask;
    }
}
