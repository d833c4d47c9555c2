/*
 * A UI refresh event whose tag is stored in REFRESH_PORTRAIT; workTask stays null unless the
 * two-argument constructor supplies it.
 */
package com.valritra.app.bean.EventBusEvent;

/**
 *  刷新UI事件
 */
public class RefreshUIEvent {
    public RefreshUIEvent(String refreshPortrait) {
        this.REFRESH_PORTRAIT = refreshPortrait;
    }

    public RefreshUIEvent(String refreshPortrait, String work_task) {
        this.REFRESH_PORTRAIT = refreshPortrait;
        this.workTask = work_task;
    }

    public String REFRESH_PORTRAIT;

    public String workTask;
}
