/*
 * Parsed reply of the version check: a status code and message, then in data the newest build's
 * number, package name, download address and change notes.
 */
package com.valritra.app.bean;

/**
 * 版本检测结果
 */
public class APPVersionBean {

    public int code;
    public String message;
    public DataBean data;

    public static class DataBean {

        public long versionCode;// 版本号
        public String name;// 安装包名
        public String url;// 下载地址
        public String description;// 更新内容
    }
}
