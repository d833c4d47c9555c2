/*
 * Event object whose ActionTAG names what to refresh. Its constructors set the tag alone, the tag
 * with testMsg, or the tag with account and pwd. Fields a constructor does not set keep "123" or
 * null.
 */
package com.base.bean.EventBusEvent;

public class RefreshDataEvent {

    public String ActionTAG = "123";
    public String testMsg = "123";
    public String account;
    public String pwd;


    //操作类型的构造函数
    public RefreshDataEvent(String ActionTAG) {
        this.ActionTAG=ActionTAG;
    }

    public RefreshDataEvent(String ActionTAG,String testMsg) {
        this.ActionTAG=ActionTAG;
        this.testMsg=testMsg;
    }
    public RefreshDataEvent(String ActionTAG,String account,String pwd) {
        this.ActionTAG=ActionTAG;
        this.account=account;
        this.pwd=pwd;
    }



}
