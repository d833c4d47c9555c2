/*
 * Holds a work-record response (two message fields, a numeric code, a success flag and a list of
 * DataBean records) and also supplies fixed checklists of care-service labels. The static getters
 * build new lists from string literals on every call and share no state between calls. Each
 * DataBean can be built through two constructors that fill different field subsets. A record may
 * also carry an ELDERCHECKUPBean and a list of ENCLOSURESBean entries, both null until assigned.
 */
package com.valritra.app.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DailyWorkRecordBean implements Serializable{

    /**
     * msg and message are separate fields, and nothing in this class copies one into the other.
     */
    public String msg;
    public String message;
    public int code;
    public boolean result;
    public List<DataBean> data;

    /**
     * Builds a fresh nine-entry ArrayList on each call, so a caller may add or remove entries
     * without affecting later calls. The entries come in fixed order, from "早间护理" to "排便情况".
     */
    public static List<String> getDailyServiceList() {
        List<String> listRet = new ArrayList<>();
        listRet.add("早间护理");listRet.add("精神状态");listRet.add("早餐");listRet.add("午餐");listRet.add("晚餐");
        listRet.add("排尿情况");listRet.add("个人卫生");listRet.add("洗浴情况");listRet.add("排便情况");
        return listRet;
    }
    /**
     * Picks a checklist by exact, case-sensitive match of what against eight keys and fills a new
     * ArrayList. The test is written literal.equals(what), so a null argument matches no key and
     * falls to the final else instead of throwing. Section headings, which begin with a number
     * followed by "、" or ".", sit in the same flat list as the items under them, in display order.
     * For example, getServiceList("全护") returns ten entries, from "起床" to "洗浴".
     */
    public static List<String> getServiceList(String what){
        List<String> list = new ArrayList<>();
        // This is the longest branch: 61 entries, with "查房" first, then six numbered sections
        // ending with "散步".
        if("日常任务".equals(what)){
            list.add("查房");
            list.add("1、精神状态");
            list.add("良好");
            list.add("好");
            list.add("一般");
            list.add("差");
            list.add("2、饮食状态");
            list.add("早餐");
            list.add("午餐");
            list.add("晚餐");
            list.add("正常");
            list.add("少");
            list.add("无");
            list.add("自己进食");
            list.add("喂食");
            list.add("喂食，拒食");
            list.add("流质");
            list.add("鼻饲");
            list.add("3、生活护理类");
            list.add("翻身扣背");
            list.add("翻身（左边）");
            list.add("翻身（右边）");
            list.add("头面部清洁.梳理（包括洗脸.剃须.梳头等）");
            list.add("头发清洁");
            list.add("口腔清洁（包括刷牙.漱口.清洁义齿等）");
            list.add("手部/足部清洁");
            list.add("指/趾甲护理");
            list.add("会阴清洁");
            list.add("温水擦浴");
            list.add("沐浴");
            list.add("协助进食（水）及指导");
            list.add("协助更衣及指导");
            list.add("协助小便");
            list.add("协助大便");
            list.add("换纸尿裤");
            list.add("换尿袋(男性)");
            list.add("失禁照护及指导");
            list.add("整理床单");
            list.add("协助有效咳嗽");
            list.add("协助床上体位移动");
            list.add("协助使用辅助器具移动");
            list.add("协助使用热水袋等物品保暖");
            list.add("安全防护及指导（包括跌倒.坠床.烫伤.噎食.误吸.窒息.走失等防护及指导）");
            list.add("压力性损伤预防及指导");
            list.add("4、心理护理类");
            list.add("心理评估");
            list.add("心理支持");
            list.add("心理沟通和疏导");
            list.add("5.文娱");
            list.add("看电视");
            list.add("下棋");
            list.add("看书(报)");
            list.add("6、康复保健");
            list.add("坐起训练");
            list.add("站立训练");
            list.add("行走训练");
            list.add("平衡训练");
            list.add("肢体训练");
            list.add("晒太阳");
            list.add("做操");
            list.add("散步");
        }else if("护士长".equals(what)){
            list.add("查房");
            list.add("1、心理护理类");
            list.add("心理评估");
            list.add("心理支持");
            list.add("心理沟通和疏导");
            list.add("2.文娱");
            list.add("看电视");
            list.add("下棋");
            list.add("看书(报)");
            list.add("3、康复保健");
            list.add("晒太阳");
            list.add("做操");
            list.add("散步");
        }else if("护士".equals(what)){
            list.add("查房");
            list.add("1、护理与康复类");
            list.add("生命体征监测");
            list.add("口服给药");
            list.add("吸氧");
            list.add("吸痰");
            list.add("鼻饲");
            list.add("用药指导");
            list.add("导尿");
            list.add("失禁护理");
            list.add("冷疗和热");
            list.add("雾化吸入");
            list.add("留置尿管护理");
            list.add("静脉注射");
            list.add("肌肉注射");
            list.add("留置引流管护理");
            list.add("胰岛素皮下注射");
            list.add("静脉留置针护理");
            list.add("局部给药");
            list.add("压力性损伤/伤口护理");
            list.add("身体健康评估及评估后教育");
            list.add("协助选择/使用辅助器具指导");
            list.add("坐起训练");
            list.add("站立训练");
            list.add("行走训练");
            list.add("平衡训练");
            list.add("肢体训练");
            list.add("认知训练");
            list.add("语言训练");
            list.add("卧床老人的皮肤、管道观察情况");
            list.add("临终关怀老人生命体征情况登记");
            list.add("瞳孔变化（左边）");
            list.add("瞳孔变化（右边）");
            list.add("2、心理护理类 及康娱活动");
            list.add("健康教育");
            list.add("心理评估");
            list.add("心理支持");
            list.add("心理沟通和疏导");
            list.add("看电视");
            list.add("下棋");
            list.add("看书(报)");
        }else if("居家服务日常任务".equals(what)){
            list.add("查房");
            list.add("1、关爱看护");
            list.add("送餐-早餐");
            list.add("送餐-午餐");
            list.add("送餐-晚餐");
            list.add("电影");
            list.add("戏曲");
            list.add("精神慰藉");
            list.add("读报");
            list.add("日间照料");
            list.add("2、生活照护");
            list.add("协助进食/水");
            list.add("协助床上移动");
            list.add("上门人工取便术");
            list.add("个人卫生护理");
            list.add("生活清洁");
            list.add("上门理发");
            list.add("生活采买");
            list.add("排泄污物处理");
            list.add("上门帮助洗头");
            list.add("上门助浴");
            list.add("3、健康医护");
            list.add("上门常规指标检测");
            list.add("肢体康复指导");
            list.add("疾病日常观察");
            list.add("日常保健按摩");
            list.add("4、管家服务");
            list.add("防护改造");
            list.add("生活配送");
            list.add("建立、管理健康档案");
        }else if("自理".equals(what)){
            list.add("查房");
            list.add("早间护理");
            list.add("精神状态");
            list.add("早餐");
            list.add("午餐");
            list.add("晚餐");
            list.add("喂水");
            list.add("亲友来访");
            list.add("服药");
            list.add("排尿");
            list.add("排便");
            list.add("洗浴");
            list.add("皮肤");
            list.add("户外活动");
            list.add("个人卫生");
            list.add("内务整理");
            list.add("晚间护理");
            list.add("睡眠质量");
        }else if("半护".equals(what)){
            list.add("打扫室内卫生");
            list.add("打开水到房间");
            list.add("更换并清洗床上用品");
            list.add("端送饭到房间");
            list.add("端、倒洗脸水、洗脚水");
            list.add("定期测量血压");
            list.add("轻微协助老人洗头、洗脚、洗澡等");
        }else if("全护".equals(what)){
            list.add("起床");
            list.add("穿衣");
            list.add("早餐");
            list.add("午餐");
            list.add("晚餐");
            list.add("喂水");
            list.add("服药");
            list.add("排尿");
            list.add("排便");
            list.add("洗浴");
        }else if("特护".equals(what)){
            list.add("打扫室内卫生");
            list.add("打开水到房间");
            list.add("协助老人吃饭、喝水");
            list.add("定期更换并清洗床上用品");
            list.add("整理抽屉、衣柜、床头柜等");
            list.add("协助起卧");
            list.add("协助老人入厕并便后擦洗");
            list.add("便后身体、衣服清理");
            list.add("擦身");
        }else {
            list.add("打扫室内卫生");
            list.add("打开水到房间");
            list.add("协助老人吃饭、喝水");
            list.add("定期更换并清洗床上用品");
            list.add("整理抽屉、衣柜、床头柜等");
            list.add("协助起卧");
            list.add("协助老人入厕并便后擦洗");
            list.add("便后身体、衣服清理");
            list.add("擦身");
        }
        return list;
    }

    /**
     * This class and its nested ELDERCHECKUPBean and ENCLOSURESBean are all Serializable.
     */
    public static class DataBean implements Serializable  {
        /**
         * Sets only the four identity fields. Every other field keeps its default: Strings such as
         * content stay null, sort_time stays 0, and eldercheckup and enclosures stay null.
         */
        public DataBean(String recordId, String patrol_record_id, String patrol_user_name, String patrol_user_id) {
            this.recordId = recordId;
            this.patrol_record_id = patrol_record_id;
            this.patrol_user_name = patrol_user_name;
            this.patrol_user_id = patrol_user_id;
        }

        /**
         * The parameters come as type, content, name, images, start time, which differs from the
         * assignment order. Four of the five are Strings, so swapped arguments still compile.
         * imgUrls keeps the reference that was passed in, so later changes to that list show
         * through this record.
         */
        public DataBean(String record_type, String content, String elderuser_name, List<String> imgUrls,String startTime) {
            this.startTime = startTime;
            this.record_type = record_type;
            this.content = content;
            this.elderuser_name = elderuser_name;
            this.imgUrls = imgUrls;
        }

        public String servicetype_name;
        public String role_name;
        public String recordId;
        public String patrol_record_id;
        public String patrol_time;
        public String elderuser_name;
        public String number;
        public String patrol_user_id;
        public String elderuser_id;
        public String patrol_user_name;
        public String patrol_content;


        public String user_name;
        public String record_type;
        public List<String> imgUrls;
        public String content;
        public String startTime;
        public String sheetno;
        public String assigndt;
        public String preorderdt;
        public String svcAddress;
        public String workorder_status;
        public String gdbm;
        public String fwlr;
        public String grade;
        public String consumeId;
        public String lrxm;
        public String yhry;
        public String SERVICES_ID;
        public String endtime;
        /**
         * This is the only numeric field in DataBean, and it stays 0 unless something assigns it.
         */
        public long sort_time;
        public String DURATION;
        public String WORKORDER_ID;
        public String services_starttime;
        public String ACCOUNTID;
        /**
         * PREORDERDT and preorderdt are distinct fields because Java names are case-sensitive, so
         * setting one leaves the other untouched.
         */
        public String PREORDERDT;
        public String sheetId;
        public String account;
        public String createDt;
        /**
         * Neither constructor creates enclosures or eldercheckup, so both stay null until
         * assigned.
         */
        public List<ENCLOSURESBean> enclosures;
        public ELDERCHECKUPBean eldercheckup;

        /**
         * Every field except date starts as "/", so a field that is never assigned reads as "/"
         * instead of null. date alone starts null, and code that formats it has to allow for that.
         */
        public static class ELDERCHECKUPBean implements Serializable {
            public String bloodfatone ="/";
            public String eldercheckup_id ="/";//体检id
            public String userid ="/";//体检人
            public String bloodfatthree ="/";
            public String date ;//体检时间
            public String bloodfatfour ="/";
            public String breath ="/";
            public String accountid ="/";
            public String bloodsugartwo ="/";//血糖2
            public String noise ="/";
            public String sheetid ="/";
            public String rale ="/";//啰音
            public String breathnoise ="/";//呼吸音
            public String heartrate ="/";//心率
            public String raleremark ="/";//啰音备注
            public String bloodsugarone ="/";//血糖1
            public String bloodfattwo ="/";
            public String noiseremark ="/";
            public String breathnoiseremark ="/";//呼吸音备注
            public String temper ="/";//体温
            public String arrhythmia ="/";//心律失常
            public String pulse ="/";//脉搏
            public String rpress ="/";//右压
            public String lpress ="/";//左压
            public String barrelchest ="/";//桶状胸
        }

        /**
         * All five fields start null. patrol_record_id shares its name with a DataBean field, but
         * nothing in this class links the two.
         */
        public static class ENCLOSURESBean implements Serializable {
            public String annex;
            public String create_time;
            public String enclosure_id;
            public String enclosure_type;
            public String patrol_record_id;
        }
    }
}
