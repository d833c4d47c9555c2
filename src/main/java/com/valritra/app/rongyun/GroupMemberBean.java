/*
 * Gson model of the IM group member query reply: a status code that callers compare against 200,
 * and a list of users whose ids are looked up in the worker map.
 */
package com.valritra.app.rongyun;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Description : 群成员数据
 */
public class GroupMemberBean {

    @SerializedName("code")
    public int code;
    @SerializedName("users")
    public List<UsersBean> users;

    public static class UsersBean {

        @SerializedName("id")
        public String id;
        @SerializedName("name")
        public String name = "";

    }
}
