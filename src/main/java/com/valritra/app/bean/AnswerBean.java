/*
 * Gson target for a chat-style completion response: top-level metadata, a token usage block and a
 * list of choices, each holding one message with its role and text content. All numeric fields are
 * boxed, so any key absent from the JSON stays null instead of 0.
 */
package com.valritra.app.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AnswerBean {

    @SerializedName("id")
    public String id;
    @SerializedName("created")
    public Integer created;
    @SerializedName("model")
    public String model;
    @SerializedName("object")
    public String object;
    @SerializedName("system_fingerprint")
    public String systemFingerprint;
    @SerializedName("usage")
    public UsageDTO usage;
    @SerializedName("choices")
    public List<ChoicesDTO> choices;

    public static class UsageDTO {
        @SerializedName("completion_tokens")
        public Integer completionTokens;
        @SerializedName("prompt_cache_hit_tokens")
        public Integer promptCacheHitTokens;
        @SerializedName("prompt_cache_miss_tokens")
        public Integer promptCacheMissTokens;
        @SerializedName("prompt_tokens")
        public Integer promptTokens;
        @SerializedName("total_tokens")
        public Integer totalTokens;
    }

    public static class ChoicesDTO {
        @SerializedName("finish_reason")
        public String finishReason;
        @SerializedName("index")
        public Integer index;
        /**
         * Declared as Object, so Gson fills it with whatever generic structure the JSON holds,
         * such as a map, a list or null.
         */
        @SerializedName("logprobs")
        public Object logprobs;
        @SerializedName("message")
        public MessageDTO message;

        public static class MessageDTO {
            @SerializedName("content")
            public String content;
            @SerializedName("role")
            public String role;
        }
    }
}
