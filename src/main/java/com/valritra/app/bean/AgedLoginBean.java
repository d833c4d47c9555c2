/*
 * Holds a login response as plain data: an integer code, a message and one nested record of the
 * account holder's profile. Each value is reachable through a public field or a matching getter
 * and setter pair. No method validates, converts or copies anything, so the getters return exactly
 * what a caller or deserializer stored. The nested record keeps every value as a String, including
 * amounts and the birthday, so any arithmetic or date handling has to parse it first.
 */
package com.valritra.app.bean;

public class AgedLoginBean {

    /**
     * Status code of the response; as a primitive int it reads 0 when never set, which cannot be
     * told apart from a code of 0 actually sent.
     */
    public int code;
    public String message;
    /**
     * Nested profile record; it stays null until something assigns it, so callers reading
     * data.NAME and the like must check it first.
     */
    public DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Profile fields of the logged-in account, one public String per key. No SerializedName
     * annotations are used, so a JSON mapper that matches on names looks for the exact uppercase
     * spelling of each field, and renaming a field changes the key it binds to.
     */
    public static class DataBean {

        public String ID;
        public String CATEGORY;
        public String ACCOUNT;
        public String NAME;
        public String SEX;
        /**
         * BIRTHDAY is stored as received, with no format check or conversion.
         */
        public String BIRTHDAY;
        public String IDENTITY;
        public String LEVEL;
        public String CALLNUMBER;
        public String PHONE;
        public String ADDRESS;
        public String IDENTITYPICF;
        public String IDENTITYPICB;
        public String FACEPIC;
        public String LIFESTATUS;
        public String HOBBY;
        /**
         * REMAIN and CONSUME are text, not numbers: a value such as "12.50" must be parsed before
         * any sum, and that parse fails on null or non-numeric text.
         */
        public String REMAIN;
        public String CONSUME;
        public String REMARK;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getCATEGORY() {
            return CATEGORY;
        }

        public void setCATEGORY(String CATEGORY) {
            this.CATEGORY = CATEGORY;
        }

        public String getACCOUNT() {
            return ACCOUNT;
        }

        public void setACCOUNT(String ACCOUNT) {
            this.ACCOUNT = ACCOUNT;
        }

        public String getNAME() {
            return NAME;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }

        public String getSEX() {
            return SEX;
        }

        public void setSEX(String SEX) {
            this.SEX = SEX;
        }

        public String getBIRTHDAY() {
            return BIRTHDAY;
        }

        public void setBIRTHDAY(String BIRTHDAY) {
            this.BIRTHDAY = BIRTHDAY;
        }

        public String getIDENTITY() {
            return IDENTITY;
        }

        public void setIDENTITY(String IDENTITY) {
            this.IDENTITY = IDENTITY;
        }

        public String getLEVEL() {
            return LEVEL;
        }

        public void setLEVEL(String LEVEL) {
            this.LEVEL = LEVEL;
        }

        public String getCALLNUMBER() {
            return CALLNUMBER;
        }

        public void setCALLNUMBER(String CALLNUMBER) {
            this.CALLNUMBER = CALLNUMBER;
        }

        public String getPHONE() {
            return PHONE;
        }

        public void setPHONE(String PHONE) {
            this.PHONE = PHONE;
        }

        public String getADDRESS() {
            return ADDRESS;
        }

        public void setADDRESS(String ADDRESS) {
            this.ADDRESS = ADDRESS;
        }

        public String getIDENTITYPICF() {
            return IDENTITYPICF;
        }

        public void setIDENTITYPICF(String IDENTITYPICF) {
            this.IDENTITYPICF = IDENTITYPICF;
        }

        public String getIDENTITYPICB() {
            return IDENTITYPICB;
        }

        public void setIDENTITYPICB(String IDENTITYPICB) {
            this.IDENTITYPICB = IDENTITYPICB;
        }

        public String getFACEPIC() {
            return FACEPIC;
        }

        public void setFACEPIC(String FACEPIC) {
            this.FACEPIC = FACEPIC;
        }

        public String getLIFESTATUS() {
            return LIFESTATUS;
        }

        public void setLIFESTATUS(String LIFESTATUS) {
            this.LIFESTATUS = LIFESTATUS;
        }

        public String getHOBBY() {
            return HOBBY;
        }

        public void setHOBBY(String HOBBY) {
            this.HOBBY = HOBBY;
        }

        public String getREMAIN() {
            return REMAIN;
        }

        public void setREMAIN(String REMAIN) {
            this.REMAIN = REMAIN;
        }

        public String getCONSUME() {
            return CONSUME;
        }

        public void setCONSUME(String CONSUME) {
            this.CONSUME = CONSUME;
        }

        public String getREMARK() {
            return REMARK;
        }

        public void setREMARK(String REMARK) {
            this.REMARK = REMARK;
        }
    }
}
