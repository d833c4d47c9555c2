/*
 * Describes a response envelope for work and patrol records and supplies fixed checklists of
 * service items. getServiceList picks one hard-coded list of strings by exact title match, and
 * getDailyServiceList returns a separate fixed list; neither depends on any instance. DataBean
 * carries one record with nested checkup and attachment objects, and its two constructors each
 * fill a different group of its fields. Every class here except the static helpers' lists
 * implements Serializable, so a record can go through Java serialization together with its nested
 * objects.
 */
package com.base.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 日常记录数据获取
 */
public class DailyWorkRecordBean implements Serializable {

    public String message;
    public int code;
    /**
     * Left null until assigned; nothing in this class creates the list.
     */
    public List<DataBean> data;

    /**
     * 按标题返回对应的服务项目列表
     */
    public static List<String> getServiceList(String title) {
        // A new list is built on every call, so a caller may add to or remove from the result
        // without changing what later calls return.
        List<String> servicelList = new ArrayList<>();
        // Titles are compared by calling equals on the string literal, so a null title does not
        // throw and simply falls through to the final else branch. This branch gives the longest
        // list, 50 entries: a leading "查房" entry followed by six numbered headings, each followed
        // by its items. Headings and items sit side by side in one flat list and can be told apart
        // only by their text.
        if ("日常任务".equals(title)) {
            servicelList.add("查房");
            servicelList.add("1、精神状态");
            servicelList.add("良好");
            servicelList.add("好");
            servicelList.add("一般");
            servicelList.add("差");
            servicelList.add("2、饮食状态");
            servicelList.add("早餐");
            servicelList.add("午餐");
            servicelList.add("晚餐");
            servicelList.add("正常");
            servicelList.add("少");
            servicelList.add("无");
            servicelList.add("自己进食");
            servicelList.add("喂食");
            servicelList.add("流质");
            servicelList.add("鼻饲");
            servicelList.add("3、生活护理类");
            servicelList.add("翻身扣背");
            servicelList.add("头面部清洁.梳理（包括洗脸.剃须.梳头等）");
            servicelList.add("头发清洁");
            servicelList.add("口腔清洁（包括刷牙.漱口.清洁义齿等）");
            servicelList.add("手部/足部清洁");
            servicelList.add("指/趾甲护理");
            servicelList.add("会阴清洁");
            servicelList.add("温水擦浴");
            servicelList.add("沐浴");
            servicelList.add("协助进食（水）及指导");
            servicelList.add("协助更衣及指导");
            servicelList.add("协助大小便及指导");
            servicelList.add("失禁照护及指导");
            servicelList.add("整理床单");
            servicelList.add("协助有效咳嗽");
            servicelList.add("协助床上体位移动");
            servicelList.add("协助使用辅助器具移动");
            servicelList.add("协助使用热水袋等物品保暖");
            servicelList.add("安全防护及指导（包括跌倒.坠床.烫伤.噎食.误吸.窒息.走失等防护及指导）");
            servicelList.add("压力性损伤预防及指导");
            servicelList.add("4、心理护理类");
            servicelList.add("心理评估");
            servicelList.add("心理支持");
            servicelList.add("心理沟通和疏导");
            servicelList.add("5.文娱");
            servicelList.add("看电视");
            servicelList.add("下棋");
            servicelList.add("看书(报)");
            servicelList.add("6、康复保健");
            servicelList.add("晒太阳");
            servicelList.add("做操");
            servicelList.add("散步");
        } else if ("护士长".equals(title)) {
            servicelList.add("查房");
            servicelList.add("1、心理护理类");
            servicelList.add("心理评估");
            servicelList.add("心理支持");
            servicelList.add("心理沟通和疏导");
            servicelList.add("2.文娱");
            servicelList.add("看电视");
            servicelList.add("下棋");
            servicelList.add("看书(报)");
            servicelList.add("3、康复保健");
            servicelList.add("晒太阳");
            servicelList.add("做操");
            servicelList.add("散步");
        } else if ("护士".equals(title)) {
            servicelList.add("查房");
            servicelList.add("1、护理与康复类");
            servicelList.add("生命体征监测");
            servicelList.add("口服给药");
            servicelList.add("吸氧");
            servicelList.add("吸痰");
            servicelList.add("鼻饲");
            servicelList.add("用药指导");
            servicelList.add("导尿");
            servicelList.add("失禁护理");
            servicelList.add("血糖监测");
            servicelList.add("冷疗和热");
            servicelList.add("雾化吸入");
            servicelList.add("留置尿管护理");
            servicelList.add("静脉注射");
            servicelList.add("肌肉注射");
            servicelList.add("留置引流管护理");
            servicelList.add("胰岛素皮下注射");
            servicelList.add("静脉留置针护理");
            servicelList.add("局部给药");
            servicelList.add("压力性损伤/伤口护理");
            servicelList.add("身体健康评估及评估后教育");
            servicelList.add("协助选择/使用辅助器具指导");
            servicelList.add("坐起训练");
            servicelList.add("站立训练");
            servicelList.add("行走训练");
            servicelList.add("平衡训练");
            servicelList.add("肢体训练");
            servicelList.add("呼吸功能训练");
            servicelList.add("失禁功能训练");
            servicelList.add("认知训练");
            servicelList.add("语言训练");
            servicelList.add("卧床老人的皮肤、管道观察情况");
            servicelList.add("临终关怀老人生命体征情况登记");
            servicelList.add("瞳孔变化");
            servicelList.add("2、心理护理类 及康娱活动");
            servicelList.add("健康教育");
            servicelList.add("心理评估");
            servicelList.add("心理支持");
            servicelList.add("心理沟通和疏导");
            servicelList.add("看电视");
            servicelList.add("下棋");
            servicelList.add("看书(报)");
        } else if ("居家服务日常任务".equals(title)) {
            servicelList.add("查房");
            servicelList.add("1、关爱看护");
            servicelList.add("送餐-早餐");
            servicelList.add("送餐-午餐");
            servicelList.add("送餐-晚餐");
            servicelList.add("电影");
            servicelList.add("戏曲");
            servicelList.add("精神慰藉");
            servicelList.add("读报");
            servicelList.add("日间照料");
            servicelList.add("2、生活照护");
            servicelList.add("协助进食/水");
            servicelList.add("协助床上移动");
            servicelList.add("上门人工取便术");
            servicelList.add("个人卫生护理");
            servicelList.add("生活清洁");
            servicelList.add("上门理发");
            servicelList.add("生活采买");
            servicelList.add("排泄污物处理");
            servicelList.add("上门帮助洗头");
            servicelList.add("上门助浴");
            servicelList.add("3、健康医护");
            servicelList.add("上门常规指标检测");
            servicelList.add("肢体康复指导");
            servicelList.add("疾病日常观察");
            servicelList.add("日常保健按摩");
            servicelList.add("4、管家服务");
            servicelList.add("防护改造");
            servicelList.add("生活配送");
            servicelList.add("建立、管理健康档案");
        } else if ("自理".equals(title)) {
            servicelList.add("查房");
            servicelList.add("早间护理");
            servicelList.add("精神状态");
            servicelList.add("早餐");
            servicelList.add("午餐");
            servicelList.add("晚餐");
            servicelList.add("喂水");
            servicelList.add("亲友来访");
            servicelList.add("服药");
            servicelList.add("排尿");
            servicelList.add("排便");
            servicelList.add("洗浴");
            servicelList.add("皮肤");
            servicelList.add("户外活动");
            servicelList.add("个人卫生");
            servicelList.add("内务整理");
            servicelList.add("晚间护理");
            servicelList.add("睡眠质量");
        } else if ("半护".equals(title)) {
            servicelList.add("打扫室内卫生");
            servicelList.add("打开水到房间");
            servicelList.add("更换并清洗床上用品");
            servicelList.add("端送饭到房间");
            servicelList.add("端、倒洗脸水、洗脚水");
            servicelList.add("定期测量血压");
            servicelList.add("轻微协助老人洗头、洗脚、洗澡等");
        } else if ("全护".equals(title)) {
            servicelList.add("起床");
            servicelList.add("穿衣");
            servicelList.add("早餐");
            servicelList.add("午餐");
            servicelList.add("晚餐");
            servicelList.add("喂水");
            servicelList.add("服药");
            servicelList.add("排尿");
            servicelList.add("排便");
            servicelList.add("洗浴");
        } else if ("特护".equals(title)) {
            servicelList.add("打扫室内卫生");
            servicelList.add("打开水到房间");
            servicelList.add("协助老人吃饭、喝水");
            servicelList.add("定期更换并清洗床上用品");
            servicelList.add("整理抽屉、衣柜、床头柜等");
            servicelList.add("协助起卧");
            servicelList.add("协助老人入厕并便后擦洗");
            servicelList.add("便后身体、衣服清理");
            servicelList.add("擦身");
        } else {
            servicelList.add("打扫室内卫生");
            servicelList.add("打开水到房间");
            servicelList.add("协助老人吃饭、喝水");
            servicelList.add("定期更换并清洗床上用品");
            servicelList.add("整理抽屉、衣柜、床头柜等");
            servicelList.add("协助起卧");
            servicelList.add("协助老人入厕并便后擦洗");
            servicelList.add("便后身体、衣服清理");
            servicelList.add("擦身");
        }

        return servicelList;
    }

    /**
     * Returns a fresh nine-entry list on each call, independent of any title; unlike the lists
     * from getServiceList it has no headings and no "查房" entry.
     */
    public static List<String> getDailyServiceList() {
        List<String> servicelList = new ArrayList<>();
        servicelList.add("早间护理");
        servicelList.add("精神状态");
        servicelList.add("早餐");
        servicelList.add("午餐");
        servicelList.add("晚餐");
        servicelList.add("排尿情况");
        servicelList.add("个人卫生");
        servicelList.add("洗浴情况");
        servicelList.add("排便情况");
        return servicelList;
    }

    /**
     * One record; the same class serves records read from a response and records built through its
     * constructors, so an instance has only the fields its source set, with the rest null and
     * sort_time 0.
     */
    public static class DataBean implements Serializable {

        public String ELDERUSER_NAME;
        public String ELDERUSER_ID;
        //巡护录id
        public String recordId;
        public String ROLE_NAME;
        public String createDt;
        //巡护记录内容
        public String PATROL_CONTENT;
        //体检信息
        public ELDERCHECKUPBean ELDERCHECKUP;

        /**
         * Null unless assigned; its elements are ENCLOSURESBean, which is Serializable, so the
         * list's contents can be serialized along with the record.
         */
        public List<ENCLOSURESBean> ENCLOSURES;
        public String PATROL_USER_NAME;
        public String PATROL_TIME;
        public String PATROL_USER_ID;

        public String number;
        public String WORKORDER_ID;
        public String PATROL_RECORD_ID;
        /**
         * A primitive, so it reads 0 rather than null when never set.
         */
        public long sort_time;
        public String sheetId;
        //服务名称
        public String servicetype_name;
        public String DURATION;
        public String svcAddress;
        //开始服务时间
        public String preorderdt;
        //结束服务时间
        public String endtime;
        public String sheetno;
        public String user_name;
        public String assigndt;
        public String account;
        public String ACCOUNTID;
        public String SERVICES_ID;
        public String services_starttime;
        //工单状态
        public String workorder_status;

        /**
         * Fills only these four identifying fields, leaving every other field null and sort_time
         * 0. Because this class declares constructors, Java gives it no no-argument constructor.
         */
        public DataBean(String recordId, String PATROL_RECORD_ID, String PATROL_USER_NAME, String PATROL_USER_ID) {
            this.recordId = recordId;
            this.PATROL_RECORD_ID = PATROL_RECORD_ID;
            this.PATROL_USER_NAME = PATROL_USER_NAME;
            this.PATROL_USER_ID = PATROL_USER_ID;
        }

        /**
         * Builds a record to be saved: type goes into record_type and the other arguments into the
         * same-named lowercase fields below, which are separate from the upper-case ELDERUSER_NAME
         * and PATROL_CONTENT fields above; those stay null. For example, new DataBean("t", "c",
         * "n", urls, "s") sets record_type to "t", content to "c", elderuser_name to "n" and
         * startTime to "s". imgUrls keeps the list reference itself, so later changes to that list
         * show in the record.
         */
        public DataBean(String type, String content, String elderuser_name, List<String> imgUrls, String startTime) {
            this.startTime = startTime;
            this.record_type = type;
            this.content = content;
            this.elderuser_name = elderuser_name;
            this.imgUrls = imgUrls;
        }

        public String lrxm;//录入姓名
        public String yhry;//用户人员
        public String gdbm;//工单编码
        public String fwlr;
        public String grade;

        //保存巡护信息需要的东西
        public String record_type;
        public String content;
        public String elderuser_name;
        public String startTime;
        public List<String> imgUrls;
        /**
         * A separate field from preorderdt above; Java field names are case-sensitive, so the two
         * are read and written independently.
         */
        public String PREORDERDT;
        public String consumeId;

        /**
         * Unlike the checkup class in DailyWorkRecordItemDetailBean, these fields have no default,
         * so an unset reading is null.
         */
        public static class ELDERCHECKUPBean implements Serializable {
            public String TEMPER;
            public String PULSE;
            public String USERID;
            public String HEARTRATE;
            public String ARRHYTHMIA;
            public String BLOODFATONE;
            public String BLOODSUGARTWO;
            public String BLOODSUGARONE;
            public String LPRESS;
            public String ELDERCHECKUP_ID;
            public String DATE;
        }

        /**
         * Serializable, like the checkup class, because DataBean keeps instances of both in
         * non-transient fields, and Java serialization of a record fails on any non-null field
         * value whose class is not serializable.
         */
        public static class ENCLOSURESBean implements Serializable {
            public String CREATE_TIME;
            public String ENCLOSURE_TYPE;
            public String ANNEX;
            public String PATROL_RECORD_ID;
            public String ENCLOSURE_ID;
        }


    }

}
