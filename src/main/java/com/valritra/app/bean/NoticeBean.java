/*
 * System notice reply: a result flag and a list of notices, each with an id, a title and content.
 */
package com.valritra.app.bean;

import java.util.List;

/**
 * 系统公告
 */
public class NoticeBean {

    public boolean result;
    public List<DataBean> data;

    public static class DataBean {

        public String NOTICE_ID;
        public String NOTICE_TITLE;
        public String NOTICE_CONTENT;
    }
}
