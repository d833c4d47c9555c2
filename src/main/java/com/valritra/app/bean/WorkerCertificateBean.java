/*
 * Gson target for a user file list, where data holds a field-less userFileMap and one
 * UserFileListBean per file. The upper-case field names serve as the JSON keys.
 */
package com.valritra.app.bean;

import java.util.ArrayList;
import java.util.List;

public class WorkerCertificateBean {

    public DataBean data;
    public boolean result;

    public static class DataBean {

        public UserFileMapBean userFileMap;
        public List<UserFileListBean> userFileList;

        public static class UserFileMapBean {
        }

        public static class UserFileListBean {

            public String NAME;
            public String FILE_TYPE;
            public String REMARKS;
            public String USER_NAME;
            public String FILE_TITLE;
            public String DEL_FLAG;
            public String USER_ID;
            public String CREATE_BY;
            public String CREATE_TIME;
            public String SYS_USER_FILE_ID;

            /**
             * Filled from the reply only when it has a userFileBeans key. Gson builds the object
             * through its no-argument constructor, so the list otherwise starts empty rather than
             * null.
             */
            public List<UserFileBean> userFileBeans=new ArrayList<>();
        }

        public static class UserFileBean{
            public String PATH;
            public String TITLE;
            public String MASTER_ID;
        }
    }
}
