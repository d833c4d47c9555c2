/*
 * Gson target for one worker's profile reply, with the field names serving as the JSON keys:
 * upper-case ones such as NAME and PHONE beside lower-case ones such as duties.
 */
package com.valritra.app.bean;

public class WorkerDetailBean {

    public DataBean data;
    public int code;
    public boolean result;
    public String message;

    public static class DataBean {

        public String NAME;
        public String PIC;
        public String background_img;
        public String SEX;
        public String USER_ID;
        public String ROLE_NAME;
        public String ADDRESS;
        public String brief_introduction;
        public String PHONE;
        public String duties;
    }
}
