/*
 * Holds a code, a message and a list of attachments for a work record, each tied to a sheet ID and
 * a record ID. TYPE is the only int field, so it reads 0 when it is never set.
 */
package com.valritra.app.bean;

import java.util.List;

public class HomeWorkRecordMediaBean {

    public String code;
    public String message;
    public List<DataBean> data;

    public static class DataBean {

        public String SHEETID;
        public String ENCLOSURE_ID;
        public String RECORDID;
        public int TYPE;
        public String ANNEX;
        public String enclosureId_type;
        public String CREATEDT;
    }
}
