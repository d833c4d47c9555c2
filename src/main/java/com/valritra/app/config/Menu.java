/*
 * Holds the string constants shared across the app: page and menu keys, store category ids, order
 * status codes and bill types. Nothing is computed here. Callers compare or pass these values, so
 * each value matters more than its field name, and changing a value changes every place that
 * matches on it.
 */
package com.valritra.app.config;

/**
 * 菜单
 */
public class Menu {

    /**
     * 地图
     */
    public static final String MENU_MAP_COMMUNITY = "map_community";// 社区事务
    /**
     * Keys in this map group all start with "map_", and each is distinct except for the two work
     * keys noted below.
     */
    public static final String MENU_MAP_COMMUNITY_SERVICE = "map_community_service";// 社区服务
    public static final String MENU_MAP_COMMUNITY_PRODUCTS = "map_community_products";// 社区到家
    public static final String MENU_MAP_MINE_ELDER = "map_community_mine_elder";// 长者页面
    public static final String MENU_MAP_MINE = "map_community_mine";// 我的
    public static final String MENU_MAP_WORK = "map_work";// 劳工
    /**
     * Has the same value as MENU_MAP_WORK, so a check on the value cannot tell which of the two
     * constants was meant.
     */
    public static final String MENU_MAP_WORK_MORE = "map_work";// 劳工更多
    public static final String MENU_MAP_WORK_SCAN = "map_work_scan";// 劳工扫码
    /**
     * The value is written in camel case as "checkIn", unlike the lower-case keys around it, and
     * string comparison is case-sensitive.
     */
    public static final String MENU_MAP_WORK_CHECKIN = "map_work_checkIn";// 劳工签到
    public static final String MENU_MAP_WORK_CONTACT = "map_work_contact";// 劳工联系我们
    public static final String MENU_MAP_WORK_RECORD = "map_work_record";// 劳工考勤记录
    public static final String MENU_MAP_WORK_ADD_FILE = "map_work_add_file";// 劳工添加劳务合同
    public static final String MENU_MAP_SETTING = "map_setting";// 设置
    /* 配送中心入住站点*/
    public static final String MENU_MAP_SERVICE_CENTER_CARE = "map_service_center_care";// 站点上门护理
    public static final String MENU_MAP_SERVICE_HOME_CARE = "map_service_home_care";// 站点居家护理


    /**
     * 商城商品分类
     */
    public static final String MENU_MY_STORE = "my_store";// 我的商城
    /**
     * This is a word key, not a category id, even though it sits among the store entries.
     */
    public static final String MENU_SELECT_ACCEPT_ADDRESS = "select_accept_address";
    public static final String MENU_MY_STORE_PRODUCTS = "my_store_products";// 我的组货
    public static final String MENU_PERSONAL_STORE = "personal_store";// 个人商城
    public static final String MENU_PERSONAL_STORE_GROUPS = "personal_store_groups";// 个人商城组货
    /**
     * From here the store values are numeric strings, grouped after 47, 48 and 49 in turn. Compare
     * them with equals rather than by parsing them, because "047" or a value with a trailing space
     * would not match.
     */
    public static final String MENU_STORE_SERVICES = "47";// 上门服务
    public static final String MENU_STORE_SERVICES_RECOMMEND = "119";// 特约推荐
    public static final String MENU_STORE_SERVICES_JUJIA = "53";
    public static final String MENU_STORE_SERVICES_BAOMU= "168";
    public static final String MENU_STORE_SERVICES_DAIMAI= "170";// 跑腿送货
    public static final String MENU_STORE_SERVICES_JIATING= "169";// 家庭服务

    public static final String MENU_STORE_PRODUCTS = "48";// 社区商品
    public static final String MENU_STORE_PRODUCTS_JIADIAN = "110";// 小家电
    public static final String MENU_STORE_PRODUCTS_SHENGXIAN = "76";// 生鲜食品
    public static final String MENU_STORE_PRODUCTS_YOU = "61";// 粮油调味
    public static final String MENU_STORE_PRODUCTS_JIU = "62";// 酒水饮料
    public static final String MENU_STORE_PRODUCTS_RIHUA = "99";// 日化用品
    public static final String MENU_STORE_PRODUCTS_FUZHUANG = "129";// 服装鞋帽
    /**
     * This id is "120" and is kept with the product group, while the service group's
     * MENU_STORE_SERVICES_RECOMMEND is "119". The two are different ids even though they carry the
     * same trailing comment.
     */
    public static final String MENU_STORE_RECOMMEND = "120";// 特约推荐
    public static final String MENU_STORE_PRODUCTS_WUJIN = "122";// 五金用具
    public static final String MENU_STORE_PRODUCTS_LINGSHI = "90";// 包装零食
    /**
     * This health group follows the same pattern, with "49" first and the ids listed under it
     * after.
     */
    public static final String MENU_STORE_HEALTH = "49";// 健康保健
    public static final String MENU_STORE_HEALTH_BAOJIAN = "139";// 保健用品
    public static final String MENU_STORE_HEALTH_QIXIE = "140";// 康复器械
    public static final String MENU_STORE_HEALTH_YAO = "141";// 保健用药
    public static final String MENU_STORE_HEALTH_YOUJI = "142";// 有机食品


    /**
     * 已参与项目
     */
    public static final String MENU_JOINED_PROJECT_LIST = "joined_project_list";// 已参与项目
    public static final String MENU_CLIENT_REVIEW_LIST = "client_review_list";// 考核列表
    public static final String MENU_CLIENT_REVIEW = "client_review";  // 服务指标考核
    /**
     * The value "joined_project_detail" belongs to the joined-project keys rather than the
     * client_review ones, so code that matches on a "client_review" prefix does not catch it.
     */
    public static final String MENU_CLIENT_REVIEW_DETAIL = "joined_project_detail";// 考核详情


    /**
     * 社区事件
     */
    public static final String MENU_COMMUNITY_EVENT_LIST = "community_event_list";// 社区事件列表
    public static final String MENU_COMMUNITY_EVENT_DETAIL = "community_event_detail";// 社区事件详情
    public static final String MENU_COMMUNITY_EVENT_UPLOAD = "community_event_upload";// 社区事件上报

    /**
     * 个中心
     */
    public static final String MENU_CENTER_ADD = "center_add";// 个中心添加
    /**
     * The value is "center_manager", not "center_manage", and any matching must use the value
     * exactly as written.
     */
    public static final String MENU_CENTER_MANAGE = "center_manager";// 个中心管理
    public static final String MENU_CENTER_EDIT = "center_edit";// 个中心编辑
    /**
     * 个人主页
     */
    public static final String MENU_PERSONAL_PORTRAIT = "personal_portrait";// 设置头像
    public static final String MENU_PERSONAL_BG = "personal_bg";// 设置背景
    /**
     * 智能家居
     */
    public static final String CENTER_SMART_DEVICES = "center_smart_devices";// 家居

    /**
     * 商家列表
     */
    public static final String MENU_STORE_RECORD_LIST_UNDO = "store_record_list_undo";// 列表
    public static final String MENU_STORE_RECORD_DETAIL_UNDO = "store_record_detail_undo";// 详情

    public static final String MENU_STORE_RECORD_LIST = "store_record_list";// 列表
    public static final String MENU_STORE_RECORD_DETAIL = "store_record_detail";// 详情
    /**
     * These two values are Chinese text rather than ASCII keys, and they only match when compared
     * character for character.
     */
    public static final String MENU_HOUSEHOLD_LIST = "住户列表";// 住户列表
    public static final String MENU_HOUSEHOLD_ITEM = "住户详情";// 住户详情
    public static final String MENU_STATION_JOIN_USER = "station_join_user";// 站点注册用户

    /**
     * Order status codes are single-digit strings. For example, a status of "4" equals
     * MENU_STATUS_FINISH. Code "0" covers both pending and cancelled orders according to its
     * comment, while "9" is a separate cancel code.
     */
    public static final String MENU_STATUS_UNDO = "0";          // 待处理，取消订单
    public static final String MENU_STATUS_NOT_RECEIVE = "1";   // 待接单
    public static final String MENU_STATUS_SENDING = "2";       // 待送单，送货中
    public static final String MENU_STATUS_RECEIVED = "3";       // 待验收
    public static final String MENU_STATUS_FINISH = "4";        // 已完成
    public static final String MENU_STATUS_RETURN = "5";        // 已退货
    public static final String MENU_STATUS_NOT_PAY = "8";        // 未付款
    public static final String MENU_STATUS_CANCEL = "9";        // 单据取消

    /**
     * Both values spell "oder", so any code that builds or matches these keys has to use that
     * exact spelling.
     */
    public static final String MENU_STORE_ORDER_REVIEWS_LIST= "store_oder_reviews_list";// 订单评论商品列表
    public static final String MENU_STORE_ORDER_REVIEWS= "store_oder_reviews";// 订单评论

    /**
     * Bill types are lower-case words and are compared as plain strings.
     */
    public static final String BILL_TYPE_CONSUME = "consume";//消费
    public static final String BILL_TYPE_RECHARGE = "recharge";//充值
    public static final String BILL_TYPE_REFUND = "refund";//退款
    public static final String BILL_TYPE_GIFT = "gift";//领/赠

}
