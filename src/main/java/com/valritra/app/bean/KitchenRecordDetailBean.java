/*
 * Detail of one kitchen dish record: data.kitchenRecord holds the recipient, staff member, time
 * and text, and data.kitchenRecordFileList holds the images attached to it. The upper-case field
 * names match the JSON keys exactly, because Gson maps by field name when no @SerializedName is
 * given.
 */
package com.valritra.app.bean;

import java.util.List;

/**
 * 菜品记录详情
 */
public class KitchenRecordDetailBean {

    public boolean result;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public KitchenRecordBean kitchenRecord;
        /**
         * One entry per attached image.
         */
        public List<KitchenRecordFileListBean> kitchenRecordFileList;

        public static class KitchenRecordBean {

            public String SERVICE_USER_NAME;// 服务对象
            public String UP_USER_ID;// 工作人员id
            public String UP_USER_NAME;// 工作人员
            public String CREATE_TIME;// 记录时间
            public String CONTENT;// 内容
        }

        public static class KitchenRecordFileListBean {

            public String PATH;// 图片地址
        }
    }
}
