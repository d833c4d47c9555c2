/*
 * Wraps a result flag and message around one data block: a single record under reformPd and two
 * lists of file rows under reformAfterFileList and reformFlieList. There are no annotations, so
 * each key must equal its field name, spelling included.
 */
package com.valritra.app.base.bean;

import java.util.List;

/**
 * 整改详情
 */
public class ReformDetailBean {

    public DataBean data;
    public String msg;
    public boolean result;

    public static class DataBean {

        public ReformPdBean reformPd;
        public List<ReformAfterFileListBean> reformAfterFileList;
        public List<ReformFlieListBean> reformFlieList;

        public static class ReformPdBean {

            public String REFORM_CONTENT;
            public String REFORM_TITLE;
            public String CREAT_BY;
            public String DEL_FLAG;
            public String ELDER_NAME;
            public String CREATE_TIME;
            public String SUBSIDY_ID;
            public String ELDERUSER_ID;
            public String REFORM_ID;
            public String userName;
        }

        /**
         * Same fields as ReformAfterFileListBean but kept as a separate class; each list reads
         * only the key equal to its own field name.
         */
        public static class ReformFlieListBean {

            public String PICTURES_ID;
            public String MASTER_ID;
            public String TITLE;
            public String NAME;
            public String PATH;
            public String PTIME;
            public String BZ;
            public String CREATETIME;
        }

        public static class ReformAfterFileListBean {

            public String PICTURES_ID;
            public String MASTER_ID;
            public String TITLE;
            public String NAME;
            public String PATH;
            public String PTIME;
            public String BZ;
            public String CREATETIME;
        }
    }
}
