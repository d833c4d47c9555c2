/*
 * Holds a result flag and a data block with two lists, service items and type entries, each bound
 * by @SerializedName. Item keys mix upper case, mixed case such as YLZiDuan1 and lower case such
 * as station_id. Key matching is case-sensitive, so each annotation string must keep the exact
 * spelling to be filled.
 */
package com.valritra.app.base.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 项目服务内容
 */
public class ProjectServiceItem {

    @SerializedName("data")
    public DataBean data;
    @SerializedName("result")
    public boolean result;

    public static class DataBean {

        @SerializedName("serviceItemList")
        public List<ServiceItemListBean> serviceItemList;
        @SerializedName("typeIdList")
        public List<TypeIdListBean> typeIdList;

        public static class ServiceItemListBean {
            @SerializedName("NAME")
            public String name;
            @SerializedName("REMARK")
            public String remark;
            @SerializedName("SERVICES_ID")
            public String servicesId;
            @SerializedName("YLZiDuan1")
            public Object yLZiDuan1;
            @SerializedName("YLZiDuan2")
            public Object yLZiDuan2;
            @SerializedName("STATE")
            public String state;
            @SerializedName("create_user")
            public String createUser;
            /**
             * Primitive double: a missing PRICE reads as 0.0, and a non-numeric string fails the
             * parse.
             */
            @SerializedName("PRICE")
            public double price;
            @SerializedName("CREATEDT")
            public String createdt;
            @SerializedName("CONTENT")
            public String content;
            @SerializedName("TYPEID")
            public String typeid;
            @SerializedName("DURATION")
            public String duration;
            @SerializedName("ENDTIME")
            public Object endtime;
            /**
             * STARTTIME and ENDTIME are typed Object, so a JSON number arrives as a Double, a
             * string as a String and null stays null; check the type before formatting.
             */
            @SerializedName("STARTTIME")
            public Object starttime;
            @SerializedName("station_id")
            public String stationId;
            @SerializedName("serviceName")
            public String serviceName;
        }

        public static class TypeIdListBean {
            @SerializedName("NAME")
            public String name;
            @SerializedName("SERVICETYPE_ID")
            public String servicetypeId;
        }
    }
}
