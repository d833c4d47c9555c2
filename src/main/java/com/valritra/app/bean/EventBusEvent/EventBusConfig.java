/*
 * Shared string keys for event-bus messages: list-refresh and selection actions, a login key,
 * numeric push-message tags and an edit-result key. Event classes in this package carry such a
 * string in a tag field (ActionTAG in RefreshDataEvent, pushType in JPushMessageEvent), so a
 * sender and a receiver must agree on the exact value. Every value here is distinct, so no two
 * keys collide.
 */
package com.valritra.app.bean.EventBusEvent;

public class EventBusConfig {

    public static String PROJECT_SELECT = "project_select";//项目选择

    public static String REFRESH_UNREAD_MEG_LIST = "refresh_unread_msg_list";//刷新未读消息列表

    public static String REFRESH_HP_NEWS = "refresh_hp_news";//通知列表

    public static String REFRESH_WORK_TASK_LIST = "refresh_work_task_list";//工作任务列表

    public static String REFRESH_WORK_EXCHANGE_LIST = "refresh_work_exchange_ist";//工作交接列表

    public static String REFRESH_REIMBURSEMENT_MANAGE_LIST = "refresh_reimbursement_manage_list";//报销管理列表

    public static String REFRESH_DATA_COLLECTION_LIST = "refresh_data_collection_list";//资料收集列表

    public static String REFRESH_DAILY_RECORD_LIST = "refresh_daily_record_list";//每日记录列表

    public static String REFRESH_STORE_ORDER_LIST = "refresh_store_order_list";//门店订单列表

    public static String REFRESH_GROUP_DETAIL = "refresh_group_detail";//小组详情跟新

    public static String REFRESH_WORKER_INFO = "refresh_worker_info";//工友详情跟新

    public static String REFRESH_CAR_FILING_RECORD = "refresh_car_filing_record";//车辆报备记录

    public static String REFRESH_LEARNING_RECORD = "refresh_rearning_record";//学习记录

    public static String SELECT_ACCEPT_ADDRESS = "select_accept_address";//选择收货地址

    /**
     * The only final member; unlike the other keys, its value is the Chinese label text itself
     * rather than a snake_case key.
     */
    public static final String MENU_FIRST_ADD_ACCEPT_ADDRESS = "首次添加收货地址";//首次添加收货地址

    /**
     * The value is camelCase, unlike the snake_case refresh keys, so it must be matched exactly as
     * written.
     */
    public static String AGED_DETAIL = "agedDetail";

    public static String LOGIN = "login";

    //推送消息类型
    public static String JPUSH_MSG_TAG_101 = "101";
    /**
     * Push tags are kept as numeric strings, not ints, so they are compared as strings against a
     * pushType value; a four- or five-digit tag such as 3030 is a separate key, not a variant of
     * 303.
     */
    public static String JPUSH_MSG_TAG_102 = "102";
    public static String JPUSH_MSG_TAG_103 = "103";
    public static String JPUSH_MSG_TAG_104 = "104";
    public static String JPUSH_MSG_TAG_201 = "201";
    public static String JPUSH_MSG_TAG_301 = "301";
    public static String JPUSH_MSG_TAG_302 = "302";
    public static String JPUSH_MSG_TAG_303 = "303";
    public static String JPUSH_MSG_TAG_3030 = "3030";
    public static String JPUSH_MSG_TAG_3031 = "3031";
    public static String JPUSH_MSG_TAG_304 = "304";
    public static String JPUSH_MSG_TAG_402 = "402";
    public static String JPUSH_MSG_TAG_502 = "502";
    public static String JPUSH_MSG_TAG_503 = "503";
    public static String JPUSH_MSG_TAG_5031 = "5031";
    public static String JPUSH_MSG_TAG_504 = "504";
    public static String JPUSH_MSG_TAG_605 = "605";
    public static String JPUSH_MSG_TAG_628 = "628";
    public static String JPUSH_MSG_TAG_629 = "629";
    public static String JPUSH_MSG_TAG_801 = "801";
    public static String JPUSH_MSG_TAG_802 = "802";
    public static String JPUSH_MSG_TAG_803 = "803";
    public static String JPUSH_MSG_TAG_8031 = "8031";
    public static String JPUSH_MSG_TAG_1103 = "1103";
    public static String JPUSH_MSG_TAG_11031 = "11031";
    public static String JPUSH_MSG_TAG_1003 = "1003";

    /**
     * These are declared apart from the block above but are the same kind of numeric push tag.
     */
    public static String JPUSH_MSG_TAG_636 = "636";
    public static String JPUSH_MSG_TAG_637 = "637";

    public static String AGED_INFO_EDIT_RESULT = "aged_info_edit_result";

}
