/*
 * Data holder for a news list response: a result flag, a message and a list of DataBean items
 * whose ARTCLETYPE decides which row shape the adapter draws.
 */
package com.valritra.app.bean;

import java.util.List;

public class HomePageNewsBean {

    public List<DataBean> data;

    public boolean result;
    public String msg;

    public static class DataBean {

        public String SMALL_IMG;

        public String link;

        /**
         * 11、22、33：公司标题
         * 3：服务中心
         * 其他：资讯
         */
        public String ARTCLETYPE;
        public String CREATOR;

        public String TITLE;

        public String CONTENT;

        public String SHOW_TIME;
        public String CREATE_TIME;
        public int PVIEWS; //阅读数

        public String NEWS_ID;

        public DataBean() {

        }

        /**
         * Sets only the six fields the adapter reads; SHOW_TIME, CREATE_TIME and NEWS_ID stay null
         * and PVIEWS stays 0.
         */
        public DataBean(String ARTCLETYPE, String TITLE, String CONTENT, String SMALL_IMG, String CREATOR, String link) {
            this.SMALL_IMG = SMALL_IMG;
            this.CREATOR = CREATOR;
            this.link = link;


            this.TITLE = TITLE;
            this.ARTCLETYPE = ARTCLETYPE;
            this.CONTENT = CONTENT;
        }

    }


}
