/*
 * Pairs a display name with an avatar address, nested as DataBean, for one row of a dialog list.
 */
package com.valritra.app.bean;

/**
 * 用户信息（弹窗列表中显示头像和名字）
 */
public class UserInfo {

    public static class DataBean {

        public String name;
        public String portrait;
    }
}
