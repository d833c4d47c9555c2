/*
 * Gson target for a group list reply: an integer code and a list of groups, each with an id and a
 * name.
 */
package com.valritra.app.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChatGroupBean {

    @SerializedName("code")
    public int code;

    @SerializedName("groups")
    public List<GroupsBean> groups;

    public static class GroupsBean {
        @SerializedName("id")
        public String id;
        @SerializedName("name")
        public String name;
    }
}
