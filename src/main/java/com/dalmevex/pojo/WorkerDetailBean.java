/*
 * Holds one worker's profile: an int code, a message, and one record of address, picture, name,
 * phone, role and sex.
 */
package com.dalmevex.pojo;

public class WorkerDetailBean {

    public int code;
    public String message;
    public DataBean data;

    public static class DataBean {

        public String ADDRESS;
        public String PIC;
        public String NAME;
        public String PHONE;
        public String ROLE_NAME;
        public String SEX;
    }
}
