/*
 * Describes a request body with a model name and an ordered list of messages, each a role and a
 * content string. The messages are serialized in list order, so the caller's order is the order
 * sent.
 */
package com.valritra.app.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuestionBean {

    @SerializedName("model")
    public String model;
    @SerializedName("messages")
    public List<MessagesDTO> messages;

    public static class MessagesDTO {

        @SerializedName("role")
        public String role;
        @SerializedName("content")
        public String content;
    }
}
