/*
 * Maps a list response of elder records through Gson, each with photo, ID, contact details, name,
 * age and level, all held as strings.
 */
package com.valritra.app.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 项目老人bean
 */

public class ProjectElderBean {

    @SerializedName("result")
    public boolean result;
    @SerializedName("data")
    public List<DataBean> data;

    public static class DataBean {

        @SerializedName("FACEPIC")
        public String facepic;
        @SerializedName("ELDERUSER_ID")
        public String elderuserId;
        @SerializedName("PHONE")
        public String phone;
        @SerializedName("ADDRESS")
        public String address;
        @SerializedName("NAME")
        public String name;
        @SerializedName("age")
        public String age;
        /**
         * age and level are Strings, so numeric JSON values bind as their text; for example, 80
         * becomes "80".
         */
        @SerializedName("level")
        public String level;

        /**
         * Gson does not call this constructor; it builds records in code and takes its arguments
         * in field declaration order.
         */
        public DataBean(String facepic, String elderuserId, String phone, String address, String name, String age, String level) {
            this.facepic = facepic;
            this.elderuserId = elderuserId;
            this.phone = phone;
            this.address = address;
            this.name = name;
            this.age = age;
            this.level = level;
        }
    }
}
