/*
 * Holds a result flag, message and list of rows; the outer and row classes are Serializable, so
 * Java serialization of the bean succeeds as long as the runtime List class is serializable too.
 */
package com.valritra.app.base.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 整改列表
 */
public class ReFormListBean implements Serializable {

    public String msg;
    public boolean result;
    public List<DataBean> data;

    public static class DataBean implements Serializable {

        public String ELDERUSER_ID;
        public String REFORM_CONTENT;
        public String REFORM_TITLE;
        public String REFORM_AFTER_ID;
        public String CREAT_BY;
        public String DEL_FLAG;
        public String CREATE_TIME;
        public String SUBSIDY_ID;
        public String REFORM_ID;
        public String elderName;
        public String userName;
    }
}
