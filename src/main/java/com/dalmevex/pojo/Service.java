/*
 * Holds one service order and builds it from a JSON object. fromJson copies each key into a field
 * through its setter, with each key in its own try, so a missing key leaves that field as it was.
 * Date keys go through DateUtil, and a second key is tried only while the first one left the date
 * null. checkStatus and checkPrOrderTime then read the workStatus and preOrderTime values that
 * fromJson filled in. getUser_name swaps an empty name for a dash.
 */
package com.dalmevex.pojo;

import android.text.TextUtils;

import com.valritra.app.utils.DateUtil;

import java.io.Serializable;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements Serializable, so every field type must be serializable too; String, Integer, Double
 * and Date all are.
 */
public class Service implements Serializable {

    private String id;
    private String sheetId;
    private String sheetNo;
    private String type;
    private String consumption_quality;
    private String content;
    private Integer number;
    private Date startDt;
    private Date endDt;
    private String status;
    private String assigndt;
    private Date buyDt;
    private Double price;
    private Double buyFee;
    private String remark;
    private String consumeId;
    private String workStatus;
    private String userId;
    private String user_name;
    private String preOrderTime;
    private String genre;
    /**
     * A primitive int, so it reads 0 when DURATION never arrived, while number is an Integer and
     * stays null.
     */
    private int timeLen;


    public String getAssigndt() {
        return assigndt;
    }

    public void setAssigndt(String assigndt) {
        this.assigndt = assigndt;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getId() {
        return id;
    }

    public void setSheetId(String sheetId) {
        this.sheetId = sheetId;
    }

    public String getSheetId() {
        return sheetId;
    }

    public void setConsumeId(String consumeId) {
        this.consumeId = consumeId;
    }

    public String getConsumeId() {
        return consumeId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Integer getNumber() {
        return number;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }


    public void setStartDt(Date startDt) {
        this.startDt = startDt;
    }

    public Date getStartDt() {
        return startDt;
    }

    public void setEndDt(Date endDt) {
        this.endDt = endDt;
    }

    public Date getEndDt() {
        return endDt;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setBuyDt(Date buyDt) {
        this.buyDt = buyDt;
    }

    public Date getBuyDt() {
        return buyDt;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public Double getPrice() {
        return price;
    }

    public void setBuyFee(Double buyFee) {
        this.buyFee = buyFee;
    }

    public Double getBuyFee() {
        return buyFee;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public String getGenre() {
        return genre;
    }


    public void setWorkStatus(String workStatus) {
        this.workStatus = workStatus;
    }

    public String getWorkStatus() {
        return workStatus;
    }

    public void setPreOrderTime(String preOrderTime) {
        this.preOrderTime = preOrderTime;
    }

    public String getPreOrderTime() {
        return preOrderTime;
    }

    public void setConsumption_quality(String consumption_quality) {
        this.consumption_quality = consumption_quality;
    }

    public String getConsumption_quality() {
        return consumption_quality;
    }

    public void setTimeLen(int timeLen) {
        this.timeLen = timeLen;
    }

    public int getTimeLen() {
        return timeLen;
    }

    public void setSheetNo(String sheetNo) {
        this.sheetNo = sheetNo;
    }

    public String getSheetNo() {
        return sheetNo;
    }

    /**
     * Replaces a null or empty name with "-" in the field itself, not just in the result, so later
     * calls and serialization also see "-"; setUser_name can put an empty value back.
     */
    public String getUser_name() {
        if (TextUtils.isEmpty(user_name)) {
            user_name = "-";
        }
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    /**
     * Maps the work status text to a code: null or not-started gives 0, in-service gives 1 and
     * ended gives 2. Any other text, the empty string included, keeps the initial 0, so callers
     * cannot tell an unknown status from not started.
     */
    public int checkStatus() {
        //未开始   服务结束  服务中
        int result = 0;
        if (this.workStatus == null || this.workStatus.equals("未开始")) {
            result = 0;
        } else if (this.workStatus.equals("服务结束")) {
            result = 2;
        } else if (this.workStatus.equals("服务中")) {
            result = 1;
        }

        return result;
    }

    /**
     * Returns true when preOrderTime contains a date-shaped substring equal to today's date as
     * DateUtil.toDateString renders it. Every match is tried, so text holding two dates matches
     * when either one is today. A null value returns false before the pattern is compiled.
     */
    public boolean checkPrOrderTime() {
        if (preOrderTime != null) {
            // Checks only the digit counts, not whether the month or day is valid; a match is
            // possible only if toDateString writes the same four-two-two dash layout.
            String patternStr = "[0-9]{4}-[0-9]{2}-[0-9]{2}";    //匹配的模式
            Pattern pattern = Pattern.compile(patternStr);
            Matcher m = pattern.matcher(preOrderTime);

            String time = DateUtil.toDateString(new Date());
            while (m.find()) {
                String s = m.group();
                if (time.equals(s)) {
                    return true;
                }
            }

        }

        return false;
    }


    /**
     * Returns false only when something other than a JSONException escapes an inner block, such as
     * a runtime exception from a DateUtil parse; fields set before that point stay set and the
     * later ones are skipped. A null json returns true and changes nothing.
     */
    public boolean fromJson(JSONObject json) {


        if (json != null) {
            try {
                try {
                    // getString throws JSONException for a missing key, so each key has its own
                    // try: a missing key leaves that field unchanged and the parse continues.
                    setId(json.getString("SERVICES_ID"));
                } catch (JSONException ex) {
                }
                try {
                    setConsumeId(json.getString("consumeId"));
                } catch (JSONException ex) {
                }

                try {
                    setSheetId(json.getString("WORKORDER_ID"));
                } catch (JSONException ex) {
                }
                try {
                    // A missing sheetno, user_name, remark, preorderdt, consumption_quality or
                    // userId, or a failed workStatus read, prints a stack trace; the other keys
                    // fail silently.
                    setSheetNo(json.getString("sheetno"));
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
                try {
                    setUser_name(json.getString("user_name"));
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }

                try {

                    setType(json.getString("servicetype_name"));

                } catch (JSONException ex) {
                }

                try {

                    setContent(json.getString("content"));

                } catch (JSONException ex) {
                }
                try {
                    // getInt also accepts a numeric string such as "30", which
                    // WorkRecordDetailBean shows DURATION can be; a non-numeric value throws and
                    // leaves timeLen as it was.
                    setTimeLen(json.getInt("DURATION"));

                } catch (JSONException ex) {
                }

                try {
                    setNumber(json.getInt("number"));

                } catch (JSONException ex) {
                }
                try {
                    // The consumption_status key is stored in genre.
                    setGenre(json.getString("consumption_status"));

                } catch (JSONException ex) {
                }

                try {
                    // accomplish_starttime is tried first; services_starttime below is read only
                    // if startDt is still null afterwards, for example when this key was missing.
                    setStartDt(DateUtil.parseLongTimeDate(json.getString("accomplish_starttime")));

                } catch (JSONException ex) {
                }

                try {
                    setAssigndt(json.getString("assigndt"));

                } catch (JSONException ex) {
                }
                try {
                    // The check reads the field, so when an object is reused for a second fromJson
                    // call, a start date left from the first call blocks this fallback.
                    if (getStartDt() == null)
                        setStartDt(DateUtil.parseTime(json.getString("services_starttime")));
                } catch (JSONException ex) {
                }

                try {
                    setEndDt(DateUtil.parseLongTimeDate(json.getString("accomplish_endtime")));

                } catch (JSONException ex) {

                }
                // Unlike its neighbours, this block catches Exception, so a failure in parseTime
                // here is swallowed instead of reaching the outer catch and returning false.
                try {
                    if (getEndDt() == null)
                        setEndDt(DateUtil.parseTime(json.getString("services_endtime")));
                } catch (Exception e) {

                }
                try {
                    // workorder_status fills both status here and workStatus below, so after
                    // parsing the two hold the same text.
                    setStatus(json.getString("workorder_status"));
                } catch (JSONException ex) {

                }
                try {
                    setBuyDt(DateUtil.parseLongTimeDate(json.getString("buydate")));

                } catch (JSONException ex) {
                }
                try {
                    setPrice(json.getDouble("price"));

                } catch (JSONException ex) {
                }
                try {
                    setBuyFee(json.getDouble("buyfee"));
                } catch (JSONException ex) {

                }
                try {
                    setRemark(json.getString("remark"));

                } catch (JSONException ex) {
                    ex.printStackTrace();
                }

                try {
                    setWorkStatus(json.getString("workorder_status"));

                } catch (JSONException ex) {
                    ex.printStackTrace();
                }

                try {
                    setPreOrderTime(json.getString("preorderdt"));

                } catch (JSONException ex) {
                    ex.printStackTrace();
                }

                try {
                    setConsumption_quality(json.getString("consumption_quality"));

                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
                try {
                    setUserId(json.getString("userId"));

                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                return false;
            }
            return true;
        } else {
            return true;
        }
    }
}
