/*
 * Collects, as public static final strings, the network addresses the app reads: full addresses of
 * pages and outside services written as literals, and backend endpoints built by appending a path
 * to the string returned by Constants.getBaseUrl(false). No method runs here. Callers read a
 * field, sometimes append an id or path segment, and hand the result to their own request or
 * page-loading code. Fields are assigned once, in textual order, when the class is first
 * initialised, so anything the base-address call would return later never reaches them. Several
 * names resolve to identical addresses, so editing one leaves its twins unchanged.
 */
package com.valritra.app.config;

/**
 * Every member is a static string and there is no constructor, so Java supplies a public
 * no-argument one. An instance would carry no state; the class is used only through its fields.
 */
public class HttpUrls {
    /**
     * The two literals are folded by the compiler into one constant string. Because the whole
     * initialiser is constant, javac copies the text into each class that reads this field instead
     * of loading it from here, so editing it means recompiling those readers. The same holds for
     * every field built only from literals. Fields that call into Constants are not constants, and
     * reading any of them triggers this class's initialisation.
     */
    public static final String URL_VOICE_RECORDING = "https://www.app-host.example:8189/ZJLH/" + "api/tts/getOneSentenceText";
    /**
     * Absolute address of an outside chat-completions service in the common /v1/chat/completions
     * form. Unlike the fields built from the base address, it stays put when the backend base
     * changes.
     */
    public static final String URL_AI = "https://api.deepseek.com/v1/chat/completions";
    public static final String URL_COMPANY_INTRODUCTION = "https://x.eqxiu.com/s/NQ0lY9rk";//公司简介
    public static final String URL_COMPANY_CULTURE = "https://i.eqxiu.com/s/936M9asI";//公司文化
    /**
     * Chat endpoint on the app's own host, written out in full rather than built from
     * Constants.getBaseUrl(false). It keeps this host whichever base that call returns.
     */
    public static final String URL_AI_API = "https://www.app-host.example/api/chat";
    public static final String URL_SERVICE_MENU = "https://mp.weixin.qq.com/s/P4qtmmFnY2579b5Y_xLKrw";
    /**
     * A complete live-view address whose device and channel are fixed in its query string. To let
     * the caller choose what to show, the MONITOR_HEAD_URL and MONITOR_TOKEN pair further down is
     * joined around a segment instead.
     */
    public static final String URL_MONITOR = "https://open.ys7.com/ezopen/h5/live?autoplay=1&accessToken=YOUR_ACCESS_TOKEN&deviceSerial=D86105153&channelNo=1";
    public static final String URL_OTHER_NEWS = "http://mp.weixin.qq.com/mp/homepage?__biz=MzA5MDQyMTQyOA==&hid=1&sn=81dc033d67c3fcbae62a352318d5fffa&scene=18#wechat_redirect";
    /**
     * Holds the bare base address with nothing appended, so callers can prefix relative paths such
     * as URL_CONTACTS with it. This is the first initialiser that calls into Constants, so
     * Constants gets initialised while this class is still initialising. If Constants' own static
     * setup read a field of this class, it would see null for every field not yet assigned at that
     * point.
     */
    public static final String URL_PORTRAIT_HEADER = Constants.getBaseUrl(false);
    /**
     * A fixed picture address kept as a literal. It does not follow the base address.
     */
    public static final String DETAULT_PORTRAIT = "http://media.app-host.example/uploadFiles/informationRecord/20211202/e92958cdc8b645908b6e10ab84ca8889.jpeg";

    /**
     * Both pages are static HTML on the app host, addressed in full, so they load independently of
     * the API base.
     */
    public static final String URL_LEGAL = "https://www.app-host.example/serviceTerms.html";
    public static final String URL_PRIVACY = "https://www.app-host.example/privacyPolicy.html";

    /**
     * Relative path only, with no host, so callers must supply a prefix themselves. The trailing
     * slash leaves room for a further segment, e.g. URL_PORTRAIT_HEADER + URL_CONTACTS + segment.
     * GET_CONTACTS below holds the same path already joined to the base.
     */
    public static final String URL_CONTACTS = "appElderuser/elder-contact/";
    /**
     * Same relative form as the line above: no host and a trailing slash, so the caller supplies
     * both the prefix and the final segment.
     */
    public static final String URL_AGEDDETAIL = "appElderuser/";
    public static final String URL_RULE_DESCRIPTION = "http://www.app-host.example/loveExplain.html";

    /**
     * From here most endpoints follow one pattern. The call result is taken once per field at
     * class initialisation and directly followed by a path with no separator added. These paths
     * carry no leading slash, so the separator has to come from the end of the base string.
     */
    public static final String URL_VOLUNTEER_APPLICATION = Constants.getBaseUrl(false) + "appVolunteerApply/goAddApp.do";
    public static final String AGED_LOGIN = Constants.getBaseUrl(false) + "elderuser/checkLogin.do";
    public static final String APP_LOGIN = Constants.getBaseUrl(false) + "appuser/appLogin";
    /**
     * Uses a different Constants method, getBaseVersionUrl(false), with nothing appended. The
     * version address can therefore differ from the base used by the endpoints around it.
     */
    public static final String APP_VERSION = Constants.getBaseVersionUrl(false);

    /**
     * The four fields from here differ only in the TYPE value, 1 to 4, and all hit the same server
     * path. Each ends with "ELDERUSER_ID=", so the caller appends the id. For example,
     * AGED_BASE_INFO + "42" sends TYPE=1 with ELDERUSER_ID=42. The value is appended raw, so
     * anything needing URL encoding must be encoded by the caller.
     */
    public static final String AGED_BASE_INFO = Constants.getBaseUrl(false) + "appSubport/getAppBasicsByUserid.do?TYPE=1&ELDERUSER_ID=";
    public static final String AGED_HEALTH_FILE = Constants.getBaseUrl(false) + "appSubport/getAppBasicsByUserid.do?TYPE=2&ELDERUSER_ID=";
    public static final String AGED_INSPECTION_RECORD = Constants.getBaseUrl(false) + "appSubport/getAppBasicsByUserid.do?TYPE=3&ELDERUSER_ID=";
    public static final String AGED_CONTACT = Constants.getBaseUrl(false) + "appSubport/getAppBasicsByUserid.do?TYPE=4&ELDERUSER_ID=";
    /**
     * Ends with "userid=" and is completed the same way, by appending the user id to the string.
     */
    public static final String PURCHASE_HISTORY = Constants.getBaseUrl(false) + "appConsumption/getAppListByUserid.do?userid=";
    /**
     * Also sends TYPE=1 with a trailing ELDERUSER_ID=, but on a different path from the four
     * above. Its TYPE value is read by that other endpoint, not theirs.
     */
    public static final String PURCHASE_SERVICE = Constants.getBaseUrl(false) + "appSubport/getCompanyIntroduction.do?TYPE=1&ELDERUSER_ID=";
    public static final String CHECK_ACCOUNT_IS_EXIST = Constants.getBaseUrl(false) + "elderuser/checkExist.do";
    /**
     * Same address as ADD_OR_EDIT_ELDER_INFO further down. The two are separate constants, so
     * changing one does not change the other.
     */
    public static final String ADD_ELDER_ACCOUNT = Constants.getBaseUrl(false) + "appSubport/addElderByApp.do";
    public static final String VOLUNTEER_REGISTER = Constants.getBaseUrl(false) + "appVolunteerApply/noaudit/save.do";
    public static final String SERVICE_CENTER_LIST = Constants.getBaseUrl(false) + "api/station/ObtainAddressDetails";
    public static final String VOLUNTEER_ACTIVITY_LIST = Constants.getBaseUrl(false) + "api/activity/list";
    public static final String VOLUNTEER_ACTIVITY_FILE_UPLOAD = Constants.getBaseUrl(false) + "api/activity/saveActivityFile";
    public static final String VOLUNTEER_ACTIVITY_SIGNIN = Constants.getBaseUrl(false) + "api/activity/signIn";
    /**
     * The only field in this run that expects an appended value. It ends with "user_id=", spelled
     * with an underscore unlike "userid=" above, and the caller appends the id to complete it.
     */
    public static final String VOLUNTEER_ACTIVITY_INTEGRAL = Constants.getBaseUrl(false) + "api/activity/heart/log?user_id=";
    public static final String VOLUNTEER_ACTIVITY_JOINED_PEOPLE = Constants.getBaseUrl(false) + "api/activity/joined/persons";
    /**
     * SERVICE_LIST, TOTAL_WORK_ACCOUNT1 and ALREADY_BOUGHT_SERVICES_LIST all hold this same
     * address.
     */
    public static final String SERVICE_LIST = Constants.getBaseUrl(false) + "appWorkorder/getAlreadyBoughtServiceByUserid.do";
    public static final String START_SERVICE = Constants.getBaseUrl(false) + "appWorkrecord/saveJobLoggingByWorkOrder";
    /**
     * Same address as HOME_RECORD_FILE further down.
     */
    public static final String UPLOAD_SERVICE_FILE = Constants.getBaseUrl(false) + "appEnclosure/saveWorkEnclosure";
    public static final String NURSE_ORDER_LIST = Constants.getBaseUrl(false) + "appWorkorder/getTheRepairOrderDataByAccountId.do";
    public static final String NURSE_ORDER_RECORD_LIST = Constants.getBaseUrl(false) + "appWorkrecord/getWorkRecordDataByAccountId";
    public static final String DAILY_WORK_RECORD_UPLOAD = Constants.getBaseUrl(false) + "api/record/patrolrecord/save";
    public static final String DAILY_WORK_RECORD_LIST = Constants.getBaseUrl(false) + "api/record/patrolRecordList";
    /**
     * Same address as WORK_RECORD_DETAIL_HEALTH below.
     */
    public static final String DAILY_WORK_RECORD_ITEM_DETAIL = Constants.getBaseUrl(false) + "api/record/detail";
    public static final String DAILY_WORK_RECORD_ITEM_DELETE = Constants.getBaseUrl(false) + "api/record/patrolInspectionRecordDelete";
    public static final String WORKER_DETAIL = Constants.getBaseUrl(false) + "api/record/getUserInfo";
    public static final String TOTAL_WORK_ACCOUNT = Constants.getBaseUrl(false) + "api/record/servicesTotal";
    /**
     * Despite its name, this is not a variant of TOTAL_WORK_ACCOUNT on the line above. It points
     * at a different path, the same one as SERVICE_LIST.
     */
    public static final String TOTAL_WORK_ACCOUNT1 = Constants.getBaseUrl(false) + "appWorkorder/getAlreadyBoughtServiceByUserid.do";
    /**
     * Same address as HOME_RECORD_DETAIL below.
     */
    public static final String WORK_RECORD_DETAIL_MEDIA = Constants.getBaseUrl(false) + "appEnclosure/findByRecordId.do";
    public static final String WORK_RECORD_DETAIL_HEALTH = Constants.getBaseUrl(false) + "api/record/detail";
    public static final String WORK_RECORD_HOSPITAL_MARK = Constants.getBaseUrl(false) + "api/record/patrolrecord/recordByMonth";
    public static final String WORK_RECORD_HOME_MARK_UNDO = Constants.getBaseUrl(false) + "api/record/serviceRecord/notStartCount";
    public static final String WORK_RECORD_HOME_MARK_DONING = Constants.getBaseUrl(false) + "api/record/serviceRecord/startAndEndCount";
    /**
     * The commentary fields down to WORK_RECORD_CLEAR_LIKE_MESSAGE share one path prefix and
     * differ only in the final segment. A server-side rename of one operation touches only the
     * matching field.
     */
    public static final String WORK_RECORD_POINT_EDIT = Constants.getBaseUrl(false) + "api/commentary/editPointsInfo";
    public static final String WORK_RECORD_ITEM_COMMENT_DETAIL = Constants.getBaseUrl(false) + "api/commentary/findByTargetId";
    public static final String WORK_RECORD_ITEM_COMMENT_ADD = Constants.getBaseUrl(false) + "api/commentary/insertOneTopic";
    public static final String WORK_RECORD_ITEM_COMMENT_DELETE = Constants.getBaseUrl(false) + "api/commentary/deleteTopic";
    public static final String WORK_RECORD_ITEM_COMMENT_REPLY = Constants.getBaseUrl(false) + "api/commentary/insertOneReplay";
    public static final String WORK_RECORD_ITEM_COMMENT_DELETE_REPLY = Constants.getBaseUrl(false) + "api/commentary/deleteOneReplay";
    public static final String WORK_RECORD_UNREAD_MESSAGE_COUNT = Constants.getBaseUrl(false) + "api/commentary/unreadMessageInfo";
    public static final String WORK_RECORD_CLEAR_UNREAD_MESSAGE = Constants.getBaseUrl(false) + "api/commentary/modifyCommentStatus";
    public static final String WORK_RECORD_CLEAR_LIKE_MESSAGE = Constants.getBaseUrl(false) + "api/commentary/editPointsStatusById";
    public static final String FINISH_HOME_SERVICE = Constants.getBaseUrl(false) + "appWorkrecord/editJobLoggingByRecordId";
    public static final String HOME_RECORD_DETAIL = Constants.getBaseUrl(false) + "appEnclosure/findByRecordId.do";
    public static final String HOME_RECORD_COMPLETED_DETAIL = Constants.getBaseUrl(false) + "appWorkorder/getWorkRecordsInTheServiceById";

    /**
     * Third field with the same address as SERVICE_LIST. Callers using any of the three reach the
     * same endpoint.
     */
    public static final String ALREADY_BOUGHT_SERVICES_LIST = Constants.getBaseUrl(false) + "appWorkorder/getAlreadyBoughtServiceByUserid.do";
    public static final String PWD_RESET = Constants.getBaseUrl(false) + "appuser/changePassword";
    public static final String EDIT_PERSONAL_INFO = Constants.getBaseUrl(false) + "appuser/editingUserInfo";
    public static final String WORK_PLAN_ADD = Constants.getBaseUrl(false) + "api/taskArrangement/taskSave";
    public static final String WORK_PLAN_LIST = Constants.getBaseUrl(false) + "api/taskArrangement/taskList";
    public static final String WORK_PLAN_OPERATE = Constants.getBaseUrl(false) + "api/taskArrangement/taskPlanComplete";
    public static final String LIST_OF_WORKER = Constants.getBaseUrl(false) + "api/taskArrangement/taskPersonnelList";
    public static final String WORK_PLAN_MARK = Constants.getBaseUrl(false) + "api/taskArrangement/taskRecordListByMonth";
    public static final String WORK_PLAN_DELETE = Constants.getBaseUrl(false) + "api/taskArrangement/taskDelete";
    public static final String WORK_ORDER_APPEAL = Constants.getBaseUrl(false) + "appWorkorder/editWorkOrder";
    public static final String KITCHEN_RECORD_ADD = Constants.getBaseUrl(false) + "api/kitchen/saveKitchenRecord";
    public static final String KITCHEN_RECORD_LIST = Constants.getBaseUrl(false) + "api/kitchen/getKitchenRecordList";
    public static final String KITCHEN_RECORD_DETAIL = Constants.getBaseUrl(false) + "api/kitchen/getKitchenRecordInfo";
    public static final String KITCHEN_RECORD_DELETE = Constants.getBaseUrl(false) + "api/kitchen/delKitchenRecord";
    public static final String DATA_COLLECTION_ADD = Constants.getBaseUrl(false) + "api/informationRecord/saveInformation";
    public static final String DATA_COLLECTION_MARK = Constants.getBaseUrl(false) + "api/informationRecord/informationRecordListByMonth";
    public static final String DATA_COLLECTION_RECORD_LIST = Constants.getBaseUrl(false) + "api/informationRecord/informationList";
    public static final String DATA_COLLECTION_RECORD_DELETE = Constants.getBaseUrl(false) + "api/informationRecord/deleteInformation";
    public static final String DATA_COLLECTION_RECORD_ITEM = Constants.getBaseUrl(false) + "api/informationRecord/getInformationData";
    public static final String CUSTOMER_SEARCH = Constants.getBaseUrl(false) + "appElderuser/queryElderlyListByIdOrName";
    public static final String ADD_OR_EDIT_ELDER_INFO = Constants.getBaseUrl(false) + "appSubport/addElderByApp.do";
    public static final String EMPLOYEE_LIST = Constants.getBaseUrl(false) + "appuser/userAllList";
    public static final String EMPLOYEE_ITEM = Constants.getBaseUrl(false) + "appuser/getUserInfo";
    public static final String CUSTOMER_LIST = Constants.getBaseUrl(false) + "appElderuser/getElderUserList";
    public static final String EMPLOYEE_DAILY_WORK_RECORD_LIST = Constants.getBaseUrl(false) + "api/dailyRecord/dailyRecordList";
    /**
     * BALANCE_PAY_GOODS and the next field lead to different server paths. Choosing the field is
     * what selects which server handler runs for a purchase.
     */
    public static final String BALANCE_PAY_GOODS = Constants.getBaseUrl(false) + "api/commodityOrder/saveCommodityOrderRecord";
    public static final String WECHAT_PAY_GOODS = Constants.getBaseUrl(false) + "api/weChatPayment/buyCommodityCreateOrder";
    public static final String CHECK_WECHAT_PAY_PWD_IS_EXIST = Constants.getBaseUrl(false) + "appuser/determinePaymentPassword";
    public static final String CHECK_WECHAT_PAY_PWD_IS_RIGHT = Constants.getBaseUrl(false) + "appuser/verifyPaymentPassword";
    public static final String CHECK_WECHAT_PAY_PWD_RESET = Constants.getBaseUrl(false) + "appuser/editPaymentPassword";
    public static final String PAY_PWD_SET = Constants.getBaseUrl(false) + "appuser/savePaymentPassword";
    public static final String STORE_ORDER_CANCEL = Constants.getBaseUrl(false) + "api/weChatPayment/cancelCommodityOrder";
    public static final String STORE_NOTICE_LIST = Constants.getBaseUrl(false) + "api/mall/notice/list";
    public static final String STORE_NOTICE_EDIT = Constants.getBaseUrl(false) + "api/mall/notice/read";
    public static final String STORE_SAVE_ORDER_REVIEWS = Constants.getBaseUrl(false) + "api/reviews/saveOrderReviews";
    public static final String STORE_PRODUCT_REVIEWS_LIST = Constants.getBaseUrl(false) + "api/reviews/getOrderReviews";
    public static final String STORE_PRODUCT_REVIEWS_ITEM = Constants.getBaseUrl(false) + "api/reviews/getCommodityEsteem";
    /**
     * Shares its path prefix with WECHAT_PAY_GOODS and STORE_ORDER_CANCEL but has its own final
     * segment, so all three reach different handlers.
     */
    public static final String WECHAT_PAY_ORDER = Constants.getBaseUrl(false) + "api/weChatPayment/createOrder";
    public static final String RECHARFE_RECORD = Constants.getBaseUrl(false) + "api/transactionRecords/rechargeRecordList";
    public static final String EXPENSE_RECORD = Constants.getBaseUrl(false) + "api/transactionRecords/recordsConsumptionList";
    public static final String CONTRACT_UPLOAD = Constants.getBaseUrl(false) + "api/contract/contractSave";
    public static final String CONTRACT_LIST = Constants.getBaseUrl(false) + "api/contract/contractList";
    public static final String CHECK_IN = Constants.getBaseUrl(false) + "api/punchClock/savePunchClock";
    public static final String CHECK_IN_LIST = Constants.getBaseUrl(false) + "api/punchClock/getPunchClockListByDay";
    public static final String CHECK_IN_SENTENCE = Constants.getBaseUrl(false) + "appPush/punchPhraseList";
    public static final String CHECK_IN_DELETE = Constants.getBaseUrl(false) + "api/punchClock/deletePunchClock";
    public static final String VIDEO_LIST = Constants.getBaseUrl(false) + "api/videoUpload/videoList";
    public static final String HOMEPAGE_NEWS = Constants.getBaseUrl(false) + "api/news/getNewsList";
    public static final String HOMEPAGE_NEWS_ADD_READ_COUNT = Constants.getBaseUrl(false) + "api/news/addReadingVolume";
    public static final String AGED_DAILY_SERVICE_RECORD = Constants.getBaseUrl(false) + "api/dailyRecord/getElderPolymerization";
    public static final String EASY_REGISTER_GET_CODE = Constants.getBaseUrl(false) + "api/touristRegister/sendSmsAndCheckUserExist";
    public static final String EASY_REGISTER = Constants.getBaseUrl(false) + "api/touristRegister/register";
    public static final String CUSTOMER_REGISTER = Constants.getBaseUrl(false) + "appElderuser/customRegister";
    public static final String WORKER_REGISTER = Constants.getBaseUrl(false) + "appuser/saveUser";
    public static final String USER_BALANCE = Constants.getBaseUrl(false) + "api/transactionRecords/getUserBalance";
    public static final String TASK_ARRANGEMENT_STATUS = Constants.getBaseUrl(false) + "api/taskArrangement/editTaskMessageStatus";
    public static final String SAVE_CALL = Constants.getBaseUrl(false) + "api/videoTRTC/saveCall";
    public static final String IS_CALL_AVAILABLE = Constants.getBaseUrl(false) + "api/videoTRTC/getUserSigByUser";
    public static final String HOME_RECORD_FILE = Constants.getBaseUrl(false) + "appEnclosure/saveWorkEnclosure";
    public static final String DAILY_RECORD_COUNT = Constants.getBaseUrl(false) + "api/dailyRecord/dailyRecordCount";
    public static final String PUNISHMENT_RECORD = Constants.getBaseUrl(false) + "api/awardManagement/getAwardList";
    public static final String SERVICE_PACKAGE = Constants.getBaseUrl(false) + "/api/housing/getHousingList";
    public static final String SERVICE_ITEM = Constants.getBaseUrl(false) + "api/services/getServicesList";
    public static final String SET_ALIAS = Constants.getBaseUrl(false) + "appuser/saveUserAlias";
    public static final String GET_TRIANING_FILE_LIST = Constants.getBaseUrl(false) + "api/tinymce/getTinymceUserList";
    public static final String GET_TRIANING_FILE_DETAIL = Constants.getBaseUrl(false) + "api/tinymce/getTinymceInfo";
    public static final String SAVE_TRIANING_RECORD = Constants.getBaseUrl(false) + "api/tinymce/saveTinymceUserStudyRecord";
    public static final String EVALUATION_RESULT_LIST = Constants.getBaseUrl(false) + "api/survey/getResultList";
    public static final String EVALUATION_LIST = Constants.getBaseUrl(false) + "api/survey/getSurveyList";
    public static final String EVALUATION_QUESTION = Constants.getBaseUrl(false) + "api/survey/getQuestionsList";
    public static final String EVALUATION_ANSWER_UPLOAD = Constants.getBaseUrl(false) + "api/survey/saveResults";
    /**
     * Same address as PROJECT_RECORD further down.
     */
    public static final String GET_ORDER_LIST = Constants.getBaseUrl(false) + "appWorkorder/getWorkOrderList";
    public static final String GET_ORDER_DETAIL = Constants.getBaseUrl(false) + "appWorkorder/getWorkOrderInfo";
    /**
     * Same address as GET_WORKER_LIST a few lines below.
     */
    public static final String GET_TEAM_MEMBERS = Constants.getBaseUrl(false) + "appWorkorder/getHealthcareList";
    public static final String ORDER_DELETE = Constants.getBaseUrl(false) + "appWorkorder/editWorkOrderFailure";
    public static final String ORDER_OPERATE = Constants.getBaseUrl(false) + "appWorkorder/dispatchWorderOrder";
    public static final String GET_WORKER_LIST = Constants.getBaseUrl(false) + "appWorkorder/getHealthcareList";
    public static final String GET_WORKER_SCHEDULE = Constants.getBaseUrl(false) + "api/scheduling/getUserSchedulingMonth";
    public static final String SAVE_SCHEDULE = Constants.getBaseUrl(false) + "api/scheduling/editUserScheduling";
    public static final String SAVE_CONTACTS = Constants.getBaseUrl(false) + "api/appElderEmergenContact/saveContacts";
    /**
     * The base-joined form of URL_CONTACTS. It ends with a slash so the caller appends the final
     * segment, and it follows the base address while URL_CONTACTS needs a caller-supplied prefix.
     */
    public static final String GET_CONTACTS = Constants.getBaseUrl(false) + "appElderuser/elder-contact/";
    public static final String PROJECT_LIST = Constants.getBaseUrl(false) + "api/subsidy/getSubsidyList";
    public static final String PROJECT_ALL_CUSTOMER = Constants.getBaseUrl(false) + "api/subsidy/getSubsidyAllElderuser";
    public static final String PROJECT_CUSTOMER = Constants.getBaseUrl(false) + "api/subsidy/getSubsidyElderuser";
    public static final String PROJECT_WORKER = Constants.getBaseUrl(false) + "api/subsidy/getSubsidyUserList";
    public static final String PROJECT_CONTENT = Constants.getBaseUrl(false) + "api/services/getSubsidyServiceItem";
    public static final String PROJECT_CUSTOMER_COUNT = Constants.getBaseUrl(false) + "api/subsidy/getSubsidyElderuserCount";
    public static final String PROJECT_RECORD = Constants.getBaseUrl(false) + "appWorkorder/getWorkOrderList";
    public static final String EDIT_EVALUATE = Constants.getBaseUrl(false) + "appWorkorder/editWorkOrderEvaluate";
    public static final String PROJECT_EXPENSE = Constants.getBaseUrl(false) + "appConsumption/getSubsidyConsumpitionList";
    public static final String PROJECT_RECHARGE = Constants.getBaseUrl(false) + "appRecharge/getSubsidyElderRecharge";
    public static final String PROJECT_REFORM = Constants.getBaseUrl(false) + "api/subsidyreform/saveSubsidyReform";
    public static final String PROJECT_REFORM_LIST = Constants.getBaseUrl(false) + "api/subsidyreform/getSubsidyReform";
    public static final String PROJECT_REFORM_LIST_ITEM = Constants.getBaseUrl(false) + "api/subsidyreform/getSubsidyReformInfo";
    public static final String PUBLISH_DAILY_LIFE = Constants.getBaseUrl(false) + "api/textrecord/saveLifeRecord";
    public static final String GET_DAILY_LIFE = Constants.getBaseUrl(false) + "api/textrecord/getTextRecordList";
    public static final String GET_CENTER_DATA = Constants.getBaseUrl(false) + "api/station/getStationData";
    /**
     * Same address as PROJECT_RECHARGE, and the next field matches PROJECT_EXPENSE. Each pair
     * stays separate constants.
     */
    public static final String GET_CENTER_RECHARGE = Constants.getBaseUrl(false) + "appRecharge/getSubsidyElderRecharge";
    public static final String GET_CENTER_EXPENSE = Constants.getBaseUrl(false) + "appConsumption/getSubsidyConsumpitionList";
    public static final String GET_CENTER_HOME_RECORD = Constants.getBaseUrl(false) + "appWorkrecord/getStationHomeList";
    public static final String GET_CENTER_OUTDOOR_RECORD = Constants.getBaseUrl(false) + "api/informationRecord/getStationInformationList";
    public static final String GET_CENTER_INTRODUCTION = Constants.getBaseUrl(false) + "api/station/getStationInfo";
    public static final String WORK_REVIEW_RECORD_ADD = Constants.getBaseUrl(false) + "api/examine/saveExamine";
    public static final String WORK_REVIEW_RECORD_SEARCH = Constants.getBaseUrl(false) + "api/examine/getExamineList";
    public static final String WORK_REVIEW_RECORD_DELETE = Constants.getBaseUrl(false) + "/api/examine/delExamine";
    public static final String GET_NOTICE = Constants.getBaseUrl(false) + "api/notice/getNoticeList";
    public static final String ADD_NOTICE = Constants.getBaseUrl(false) + "api/notice/saveNoticeRecord";
    public static final String GET_RECORD_DAYS_BY_MONTH = Constants.getBaseUrl(false) + "api/dailyRecord/getRecordDaysByMonth";
    public static final String GET_RECORDS_BY_DAY = Constants.getBaseUrl(false) + "api/dailyRecord/getRecordByDay";
    /**
     * Same address as CHANGE_ORDER_CONTENT_TYPE further down.
     */
    public static final String CHANGE_ORDER_TYPE = Constants.getBaseUrl(false) + "appWorkorder/editWorkOrderService";
    public static final String GET_WORKER_CERTIFICATE_FILE = Constants.getBaseUrl(false) + "appuser/getUserFileList";
    public static final String SAVE_WORKER_CERTIFICATE_FILE = Constants.getBaseUrl(false) + "appuser/saveUserFile";
    public static final String GET_CENTER_MONITOR_LIST = Constants.getBaseUrl(false) + "api/monitor/getMonitorListByStationId";
    public static final String GET_CENTER_MONITOR_TOKEN = Constants.getBaseUrl(false) + "api/monitor/getAccessToken";
    public static final String CHANGE_ORDER_CONTENT_TYPE = Constants.getBaseUrl(false) + "appWorkorder/editWorkOrderService";
    public static final String CENTER_STOCK_LIST = Constants.getBaseUrl(false) + "api/stock/getStockList";
    public static final String CENTER_STOCK_EDIT = Constants.getBaseUrl(false) + "api/stock/saveStockRecord";
    public static final String REIMBURSEMENT_SAVE = Constants.getBaseUrl(false) + "api/reimbursement/saveReimbursement";
    public static final String REIMBURSEMENT_LIST = Constants.getBaseUrl(false) + "api/reimbursement/getReimbursementByUser";
    /**
     * Same address as REIMBURSEMENT_DETAIL on the next line.
     */
    public static final String REIMBURSEMENT_AUDITED_LIST = Constants.getBaseUrl(false) + "api/reimbursement/getReimbursementInfo";
    public static final String REIMBURSEMENT_DETAIL = Constants.getBaseUrl(false) + "api/reimbursement/getReimbursementInfo";
    public static final String REIMBURSEMENT_PAYMENT = Constants.getBaseUrl(false) + "api/reimbursement/auditingReimbursement";
    public static final String REIMBURSEMENT_PENDING_LIST = Constants.getBaseUrl(false) + "/api/reimbursement/getReimbursementRecord";
    public static final String CAR_FILING_SAVE_BASE_INFO = Constants.getBaseUrl(false) + "api/car/saveCarRecord";
    public static final String CAR_FILING_SAVE_OTHER_INFO = Constants.getBaseUrl(false) + "api/car/saveCarRecordFile";
    public static final String CAR_FILING_GET_BASE_INFO = Constants.getBaseUrl(false) + "api/car/getCarRecords";
    public static final String CAR_FILING_GET_OTHER_INFO = Constants.getBaseUrl(false) + "api/car/getCarRecordFiles";
    /**
     * Token endpoint on the backend. The group operations just below go to a fixed outside host
     * instead.
     */
    public static final String GET_RONGYUN_TOKEN = Constants.getBaseUrl(false) + "api/im/getImToken";
    /**
     * These four group endpoints use an absolute outside host and so ignore the base address.
     * IM_CREATE_GROUP and IM_SIGN, by contrast, go through the backend.
     */
    public static final String IM_JOIN_GROUP = "https://api-cn.ronghub.com/group/join.json";
    public static final String IM_EXIT_GROUP = "https://api-cn.ronghub.com/group/quit.json";
    public static final String IM_JOIN_GROUP_LIST = "https://api-cn.ronghub.com/user/group/query.json";
    public static final String IM_GROUP_MEMBER = "https://api-cn.ronghub.com/group/user/query.json";
    public static final String IM_CREATE_GROUP = Constants.getBaseUrl(false) + "api/im/saveImGroup";
    public static final String IM_SIGN = Constants.getBaseUrl(false) + "api/im/getImSignature";
    public static final String HP_MEDIA = Constants.getBaseUrl(false) + "api/cityRecord/getCityRecords";
    public static final String CSSQ_ADD_COMMUNITY = Constants.getBaseUrl(false) + "api/village/saveVillage";
    public static final String CLIENT_REVIEW_UPLOAD = Constants.getBaseUrl(false) + "api/accessRecord/saveSubsidyAccessRecord";
    public static final String CLIENT_REVIEW_LIST = Constants.getBaseUrl(false) + "api/accessRecord/getSubsidyAccessRecord";
    public static final String CLIENT_REVIEW_ITEM_DETAIL = Constants.getBaseUrl(false) + "api/accessRecord/getSubsidyAccessRecordInfo";
    public static final String CENTER_ADD = Constants.getBaseUrl(false) + "api/station/saveStation";
    public static final String CENTER_EDIT = Constants.getBaseUrl(false) + "api/station/editStation";
    public static final String STORE_PRODUCT_SEARCH_COMMODITY = Constants.getBaseUrl(false) + "api/commodity/getProxyCommodityList";
    public static final String STORE_PRODUCT_SEARCH = Constants.getBaseUrl(false) + "api/commodity/getCommodityList";
    public static final String STORE_PRODUCTS_DETAIL = Constants.getBaseUrl(false) + "api/commodity/getCommodityInfo";
    public static final String STORE_PRODUCTS_SKU = Constants.getBaseUrl(false) + "api/commodity/getCommoditySuk";
    public static final String STORE_SAVE_RECEIVE_ADDRESS = Constants.getBaseUrl(false) + "api/commodityOrder/saveUserReceiveAddress";
    public static final String STORE_ACCEPT_ADDRESS_LIST = Constants.getBaseUrl(false) + "api/commodityOrder/getUserReceiveAddressList";
    public static final String STORE_ORDER_RECORD = Constants.getBaseUrl(false) + "api/commodityOrder/getCommodityOrderRecord";
    public static final String STORE_ORDER_RECORD_DETAIL = Constants.getBaseUrl(false) + "api/commodityOrder/getCommodityOrderInfo";
    public static final String STORE_ORDER_RECORD_EDIT_STATUS = Constants.getBaseUrl(false) + "api/commodityOrder/editCommodityOrderStatus";
    public static final String STORE_DELETE_ACCEPT_ADDRESS = Constants.getBaseUrl(false) + "api/commodityOrder/delUserReceiveAddress";
    public static final String GET_RECORD_DAYS_BY_MONTH_CUSTOMER = Constants.getBaseUrl(false) + "api/record/getElderUserRecordDaysByMonth";
    public static final String DELETE_ACCOUNT = Constants.getBaseUrl(false) + "appElderuser/delete";
    public static final String PERSONAL_COMMODITY = Constants.getBaseUrl(false) + "api/user/commodity/save";
    /**
     * Same address as PERSONAL_COMMODITY_COMMISSION below.
     */
    public static final String COMMISSION_DETAIL = Constants.getBaseUrl(false) + "api/order/commission/information";
    public static final String ADD_ADMISSION_RECORD = Constants.getBaseUrl(false) + "api/admissionRecord/save";
    public static final String DOOR_CODE = Constants.getBaseUrl(false) + "api/mqtt/getBoorCode";
    public static final String PERSONAL_COMMODITY_STATUS = Constants.getBaseUrl(false) + "api/user/commodity/getQuantityPresent";
    public static final String PERSONAL_COMMODITY_LIST = Constants.getBaseUrl(false) + "api/user/commodity/getCommodityList";
    public static final String PERSONAL_COMMODITY_CATEGORY_LIST = Constants.getBaseUrl(false) + "api/user/commodity/getCategoryAll";
    public static final String PERSONAL_COMMODITY_DELETE = Constants.getBaseUrl(false) + "api/user/commodity/del";
    public static final String PERSONAL_COMMODITY_COMMISSION = Constants.getBaseUrl(false) + "api/order/commission/information";
    public static final String STORE_PRODUCT_CATEGORY = Constants.getBaseUrl(false) + "api/commodity/category/listAll";
    public static final String CENTER_SMART_DEVICES = Constants.getBaseUrl(false) + "api/device/socket/getSocketDevice";
    public static final String CENTER_SMART_DEVICES_START = Constants.getBaseUrl(false) + "api/device/socket/getOnSend";
    public static final String CENTER_SMART_DEVICES_STATUS = Constants.getBaseUrl(false) + "api/device/socket/getSocketDeviceStatus";
    public static final String PERSONAL_BILL_LIST = Constants.getBaseUrl(false) + "api/bill/getBillRecordList";
    public static final String CENTER_FUNCTION = Constants.getBaseUrl(false) + "api/station/function/getFunctions";
    public static final String STATION_JOIN_USER_LIST = Constants.getBaseUrl(false) + "api/stationJoin/getJoinUserList";//站点加入申请列表

    ////监护
    public static final String MONITOR_HEAD_URL ="https://open.ys7.com/ezopen/h5/iframe?url=ezopen://open.ys7.com/";

    /**
     * The tail starts with "/1.live" and continues with "&" parameters rather than a new "?",
     * because MONITOR_HEAD_URL has already opened the query string. It only forms a valid address
     * when appended after the head and the caller's segment, in that order.
     */
    public static final String MONITOR_TOKEN ="/1.live&autoplay=1&accessToken=YOUR_ACCESS_TOKEN";

    /**
     * Status endpoint written in full on the app host, like URL_VOICE_RECORDING, rather than built
     * from the base call.
     */
    public static final String URL_AI_STATUS = "https://www.app-host.example/ZJLH/api/wxmap/getAppOpen";


    /**
     * The seven pages from here are static HTML on the app host, addressed in full, so they load
     * independently of the API base.
     */
    public static final String URL_HTML_LOADING_CONTRACT="https://www.app-host.example/lodgingContract.html";
    public static final String URL_HTML_CHECKIN_APPLY_TABLE="https://www.app-host.example/checkInApplyTable.html";
    public static final String URL_HTML_CHECKIN_KNOW="https://www.app-host.example/checkInKnow.html";
    public static final String URL_HTML_RESTRAINT_BAND_BOOK="https://www.app-host.example/restraintBandBook.html";
    public static final String URL_HTML_HABIT_HEALTHY_BOOK="https://www.app-host.example/habitHealthyBook.html";
    public static final String URL_HTML_EMERGENCY_RISK_BOOK="https://www.app-host.example/emergencyRiskBook.html";
    public static final String URL_HTML_MEDICATION_MANAGEMENT="https://www.app-host.example/medicationManagement.html";

    public static final String URL_COMPANY_VIDEO = "https://www.app-host.example/ZJLH/uploadFiles/videoFiles/smallVideo/20211027/75488ebc14124937966128fe098f603a.mp4";//企业视频

    /**
     * This homepage address and the next differ only in their hid and sn query values.
     */
    public static final String URL_WEIXI_DYNAMIC = "https://mp.weixin.qq.com/mp/homepage?__biz=Mzg5NDA2MDY2Nw==&hid=8&sn=925c847789deb6b65443e77fffd6eb04&scene=18";//微信公众号-最新动态
    public static final String URL_WEIXI_SERVICE_CENTER = "https://mp.weixin.qq.com/mp/homepage?__biz=Mzg5NDA2MDY2Nw==&hid=9&sn=30f1f3c34f6d916f29bf4f9409b7cc7b&scene=18";//微信公众号-服务中心
    public static final String URL_WEIXI_RECRUITMENT = "https://mp.weixin.qq.com/s/byIIEhjRRRLOZdyz6YheMw";//微信公众号-招聘信息

}
