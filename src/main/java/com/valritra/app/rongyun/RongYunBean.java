/*
 * Gson model of a server reply carrying a result flag and, in data, a status code plus a user id
 * and an IM token.
 */
package com.valritra.app.rongyun;

import com.google.gson.annotations.SerializedName;

/**
 * Description : 融云
 */
public class RongYunBean {

    @SerializedName("data")
    public DataBean data;
    @SerializedName("result")
    public boolean result;

    public static class DataBean {
        @SerializedName("code")
        public int code;
        @SerializedName("userId")
        public String userId;
        @SerializedName("token")
        public String token;
    }
}
