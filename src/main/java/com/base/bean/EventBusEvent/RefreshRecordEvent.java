/*
 * Event object with the same shape as RefreshDataEvent. ActionTAG is set by every constructor, and
 * testMsg or account and pwd are set only by the longer ones. Fields left unset stay "123" or
 * null.
 */
package com.base.bean.EventBusEvent;

public class RefreshRecordEvent {

    public String ActionTAG = "123";
    public String testMsg = "123";
    public String account;
    public String pwd;


    //操作类型的构造函数
    public RefreshRecordEvent(String ActionTAG) {
        this.ActionTAG=ActionTAG;
    }

    public RefreshRecordEvent(String ActionTAG,String testMsg) {
        this.ActionTAG=ActionTAG;
        this.testMsg=testMsg;
    }
    public RefreshRecordEvent(String ActionTAG,String account,String pwd) {
        this.ActionTAG=ActionTAG;
        this.account=account;
        this.pwd=pwd;
    }



}
