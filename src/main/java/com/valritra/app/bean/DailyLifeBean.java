/*
 * Holds a daily-life list response: a message, a success flag and a DataBean whose textRecordList
 * has one TextRecordListBean per record. Each record keeps all its fields as Strings and lists its
 * images through urlList, reusing the nested UrlBean type (MASTER_ID, PATH). ImgUrlBean's own url
 * list is not referenced by the other classes in this file.
 */
package com.valritra.app.bean;

import java.util.List;

public class DailyLifeBean {

    public String msg;
    public DataBean data;
    public boolean result;

    public static class ImgUrlBean {

        public List<UrlBean> url;

        public static class UrlBean {

            public String MASTER_ID;
            public String PATH;

        }
    }

    public static class DataBean {

        public List<TextRecordListBean> textRecordList;

        public static class TextRecordListBean {

            public String POSITION_FLAG;
            public String POSITION;
            public String DEL_FLAG;
            public String UP_USER_NAME;
            public String CREATE_TIME;
            public String TEXT_RECORD_ID;
            public String OPEN_FLAG;
            public String CONTENT;
            public String TYPE_ID;
            public String ELDERUSER_NAME;
            public String UP_USER_ID;
            public String ELDERUSER_ID;

            public List<ImgUrlBean.UrlBean> urlList;

        }
    }
}
