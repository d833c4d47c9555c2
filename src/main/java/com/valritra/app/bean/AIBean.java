/*
 * Models a JSON response from an AI model as plain Gson-bound fields: top-level metadata with the
 * model name, rate limits and token usage, one `result` and a `results` list. Each field is tied
 * to its exact JSON key by @SerializedName, so a field can be renamed in Java without changing
 * what is read. Several nested classes share the simple name MetadataDTO but hold different
 * fields, and the one each `metadata` field gets is the nearest enclosing declaration. Boxed
 * Integer and Boolean fields stay null when their key is absent, so callers must null-check before
 * unboxing.
 */
package com.valritra.app.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AIBean {

    /**
     * Resolves to AIBean.MetadataDTO, the only one with rate-limit and usage data; the per-result
     * metadata classes are different types.
     */
    @SerializedName("metadata")
    public MetadataDTO metadata;
    @SerializedName("result")
    public ResultDTO result;
    /**
     * ResultsDTO has the same layout as ResultDTO but is a separate class, so an entry from this
     * list cannot be passed where a ResultDTO is expected without copying.
     */
    @SerializedName("results")
    public List<ResultsDTO> results;

    public static class MetadataDTO {

        @SerializedName("empty")
        public Boolean empty;
        @SerializedName("id")
        public String id;
        @SerializedName("model")
        public String model;
        /**
         * With a wildcard element type Gson has no class to bind to and builds its own generic
         * values (maps, lists, strings, doubles) for each element.
         */
        @SerializedName("promptMetadata")
        public List<?> promptMetadata;
        @SerializedName("rateLimit")
        public RateLimitDTO rateLimit;
        @SerializedName("usage")
        public UsageDTO usage;

        /**
         * The reset values are kept as raw strings, so any time arithmetic on them is left to the
         * caller.
         */
        public static class RateLimitDTO {

            @SerializedName("requestsLimit")
            public Integer requestsLimit;
            @SerializedName("requestsRemaining")
            public Integer requestsRemaining;
            @SerializedName("requestsReset")
            public String requestsReset;
            @SerializedName("tokensLimit")
            public Integer tokensLimit;
            @SerializedName("tokensRemaining")
            public Integer tokensRemaining;
            @SerializedName("tokensReset")
            public String tokensReset;
        }

        /**
         * Token counts are boxed, so a response missing one of them gives null rather than 0.
         */
        public static class UsageDTO {

            @SerializedName("completionTokens")
            public Integer completionTokens;
            @SerializedName("generationTokens")
            public Integer generationTokens;
            @SerializedName("nativeUsage")
            public NativeUsageDTO nativeUsage;
            @SerializedName("promptTokens")
            public Integer promptTokens;
            @SerializedName("totalTokens")
            public Integer totalTokens;

            /**
             * With no fields declared, Gson skips every key inside `nativeUsage`, and only an
             * empty instance remains when the object is present.
             */
            public static class NativeUsageDTO {
            }
        }
    }

    public static class ResultDTO {

        @SerializedName("metadata")
        public MetadataDTO metadata;
        @SerializedName("output")
        public OutputDTO output;

        /**
         * Holds only the filter and finish data of one result, unlike the top-level MetadataDTO.
         */
        public static class MetadataDTO {

            @SerializedName("contentFilters")
            public List<?> contentFilters;
            @SerializedName("empty")
            public Boolean empty;
            @SerializedName("finishReason")
            public String finishReason;
        }

        public static class OutputDTO {

            @SerializedName("messageType")
            public String messageType;
            /**
             * Inside OutputDTO the name MetadataDTO means the nested class declared below, not
             * ResultDTO.MetadataDTO, so this field carries id, role and refusal.
             */
            @SerializedName("metadata")
            public MetadataDTO metadata;
            @SerializedName("text")
            public String text;
            @SerializedName("media")
            public List<?> media;
            @SerializedName("toolCalls")
            public List<?> toolCalls;

            public static class MetadataDTO {

                @SerializedName("finishReason")
                public String finishReason;
                @SerializedName("id")
                public String id;
                @SerializedName("index")
                public Integer index;
                @SerializedName("messageType")
                public String messageType;
                @SerializedName("refusal")
                public String refusal;
                @SerializedName("role")
                public String role;
            }
        }
    }

    public static class ResultsDTO {

        /**
         * Here MetadataDTO resolves to ResultsDTO.MetadataDTO, a type distinct from
         * ResultDTO.MetadataDTO despite the same fields.
         */
        @SerializedName("metadata")
        public MetadataDTO metadata;
        @SerializedName("output")
        public OutputDTO output;

        public static class MetadataDTO {

            @SerializedName("contentFilters")
            public List<?> contentFilters;
            @SerializedName("empty")
            public Boolean empty;
            @SerializedName("finishReason")
            public String finishReason;
        }

        public static class OutputDTO {

            @SerializedName("messageType")
            public String messageType;
            /**
             * As in ResultDTO.OutputDTO, this picks the innermost MetadataDTO declared just below.
             */
            @SerializedName("metadata")
            public MetadataDTO metadata;
            @SerializedName("text")
            public String text;
            @SerializedName("media")
            public List<?> media;
            @SerializedName("toolCalls")
            public List<?> toolCalls;

            public static class MetadataDTO {

                @SerializedName("finishReason")
                public String finishReason;
                @SerializedName("id")
                public String id;
                @SerializedName("index")
                public Integer index;
                @SerializedName("messageType")
                public String messageType;
                @SerializedName("refusal")
                public String refusal;
                @SerializedName("role")
                public String role;
            }
        }
    }
}
