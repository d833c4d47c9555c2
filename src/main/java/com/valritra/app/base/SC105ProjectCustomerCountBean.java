/*
 * Holds a per-status headcount of one project's service recipients, read from JSON whose keys are
 * the status numbers themselves. Gson maps each numeric key onto a field through @SerializedName,
 * and Serializable lets the bean travel in a Bundle or Intent extra.
 */
package com.valritra.app.base;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 项目服务对象按状态统计的人数（键为状态值）
 */
public class SC105ProjectCustomerCountBean implements Serializable {

    public boolean result;
    public DataBean data;

    public static class DataBean implements Serializable {

        /**
         * A status key absent from the JSON leaves its field at 0.
         */
        @SerializedName("0")
        public int _$0;// 服务中
        @SerializedName("2")
        public int _$2;// 拒绝服务
        @SerializedName("3")
        public int _$3;// 外地居住
        @SerializedName("4")
        public int _$4;// 住院
        @SerializedName("5")
        public int _$5;// 去世
        @SerializedName("6")
        public int _$6;// 养老院
    }
}
