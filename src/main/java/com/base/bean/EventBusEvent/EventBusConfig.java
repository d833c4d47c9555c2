/*
 * Shared string constants for the event messages. The first group holds action tags, such as the
 * login tag and the list-refresh tags. The second group holds push message type codes, kept as
 * strings. Every field is public static and not final, so any code can reassign a value at run
 * time and every reader then sees the new value.
 */
package com.base.bean.EventBusEvent;

public class EventBusConfig {
    //------------------------------ActionTAG-------------------------------------//
    public static String LOGIN = "login";
    public static String REFRESH_HP_NEWS ="refresh_hp_news";
    public static String REFRESH_UNREAD_MEG_LIST = "refresh_unread_msg_list";//刷新未读消息列表
    public static String REFRESH_DAILY_RECORD_LIST = "refresh_daily_record_list";
    public static String REFRESH_DATA_COLLECTION_LIST = "refresh_data_collection_list";
    public static String REFRESH_WORK_EXCHANGE_LIST = "refresh_work_exchange_list";
    public static String REFRESH_WORK_TASK_LIST = "refresh_work_task_list";
    //---------------------------JPush消息类型-------------------------------------//
    public static String JPUSH_MSG_TAG_101 = "101";
    public static String JPUSH_MSG_TAG_102 = "102";
    public static String JPUSH_MSG_TAG_103 = "103";
    public static String JPUSH_MSG_TAG_104 = "104";
    public static String JPUSH_MSG_TAG_201 = "201";
    public static String JPUSH_MSG_TAG_301= "301";
    public static String JPUSH_MSG_TAG_302 = "302";
    public static String JPUSH_MSG_TAG_303 = "303";
    public static String JPUSH_MSG_TAG_304 = "304";
    public static String JPUSH_MSG_TAG_402 = "402";
}
