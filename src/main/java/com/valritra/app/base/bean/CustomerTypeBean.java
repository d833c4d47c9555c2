/*
 * Holds a list of entries pairing a title and a count string with an int type; the Serializable
 * entry class declares only a three-argument constructor.
 */
package com.valritra.app.base.bean;

import java.io.Serializable;
import java.util.List;

public class CustomerTypeBean {

    public List<DataBean> data;


    public static class DataBean implements Serializable {
        public String title;
        public String count;

        public DataBean(String title, String count,int type) {
            this.title = title;
            this.count = count;
            this.type = type;
        }

        public int type;
    }
}
