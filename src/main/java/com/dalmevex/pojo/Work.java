package com.dalmevex.pojo;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * One work record of a service, filled by fromJson from the service record list
 * (appWorkorder/getWorkRecordsInTheServiceById). A missing key leaves the field empty.
 */
public class Work implements Serializable {

    private String id;
    private String content;
    private String startTime;
    private String duration;
    private String erCode;

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getDuration() {
        return duration;
    }

    /**
     * 工作记录二维码图片地址
     */
    public String getErCode() {
        return erCode;
    }

    public boolean fromJson(JSONObject json) {
        if (json == null) {
            return false;
        }
        id = json.optString("recordId");
        content = json.optString("serviceName");
        startTime = json.optString("startTime");
        duration = json.optString("duration");
        erCode = json.optString("erCode");
        return true;
    }
}
