/*
 * Gson target for a reply of code, string data and msg. code starts at -1 and keeps that value
 * when the reply has no code key.
 */
package com.valritra.app.bean;

import com.google.gson.annotations.SerializedName;

public class VoiceRecordingResultBean {

    @SerializedName("code")
    public Integer code=-1;
    @SerializedName("data")
    public String data;
    @SerializedName("msg")
    public String msg;
}
