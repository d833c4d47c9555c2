/*
 * Holds app-wide service-center lookups and fixed option lists in static fields that every caller
 * shares. setServiceCenterMap fills the center maps and the address list from a
 * ServiceCenterBean's stationList. For the station whose ID matches the one saved in shared
 * preferences, it also stores that station's details there. The getters hand out the same live
 * collections rather than copies, and several other methods clear and refill those same
 * collections with fixed entries on each call, so a later call changes what earlier callers hold.
 */
package com.valritra.app.utils;

import android.text.TextUtils;
import android.util.Log;

import com.valritra.app.bean.ServiceCenterBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OptionsUtil {

    public static String mServiceJson;
    public static ServiceCenterBean serviceCenterBean;
    public static Map<String, String> mServiceCenterUrlMap = new HashMap<>();
    /**
     * One map holds lookups in several directions: address to station ID, station ID to address,
     * and YLZIDUAN1 value to address. A key may therefore be any of these kinds.
     */
    public static Map<String, String> mServiceCenterMap = new HashMap<>();
    /**
     * Maps station ID to a contact number; it is filled by setServiceCenterMap.
     */
    public static Map<String, String> mServiceCenterTelMap = new HashMap<>();
    public static Map<String, Integer> mEmployeeRecordCount = new HashMap<>();
    /**
     * Addresses in the order the stations were added, used as display options.
     */
    public static List<String> mServiceCenterList = new ArrayList<>();
    public static List<String> mWorkTypeList = new ArrayList<>();
    public static List<String> DATA_COLLECTION_CONTENT_LIST = new ArrayList<>();

    public static ServiceCenterBean getServiceCenterBean() {
        return serviceCenterBean;
    }

    public static void setServiceJson(String mServiceJson) {
        OptionsUtil.mServiceJson = mServiceJson;
    }

    public static void setServiceCenterBean(ServiceCenterBean serviceCenterBean) {
        OptionsUtil.serviceCenterBean = serviceCenterBean;
    }

    /**
     * Logs the entry count and returns the shared map itself, so changes a caller makes are seen
     * by every other caller.
     */
    public static Map<String, String> getServiceCenterMap() {
        Log.e("ssss", "获取存储服务中心列表个数:" + mServiceCenterMap.size());
        return mServiceCenterMap;
    }

    /**
     * 存储信息服务中心地址
     */
    public static void setServiceCenterMap(ServiceCenterBean serviceCenterBean) {
        // With a null bean, a null list or an empty list, it returns before clearing, so the
        // earlier contents stay in place.
        if (serviceCenterBean == null || serviceCenterBean.stationList == null || serviceCenterBean.stationList.size() == 0) {
            return;
        }
        // This map and the address list are emptied before the loop; the phone map is not.
        mServiceCenterMap.clear();
        mServiceCenterList.clear();
        // The saved ID is compared with each station; when none matches, the preferences are left
        // unchanged. STATION_ID must not be null, since equals is called on it.
        String stationId = SharePrefsUtil.getInstance().getString("sp_station_id");
        for (int i = 0; i < serviceCenterBean.stationList.size(); i++) {
            if (serviceCenterBean.stationList.get(i).STATION_ID.equals(stationId)) {
                // For the matching station, STATION_ADDRESS is saved under the name key and
                // YLZIDUAN2 under the address key.
                SharePrefsUtil.getInstance().putString("sp_station_type", serviceCenterBean.stationList.get(i).TYPE);
                SharePrefsUtil.getInstance().putString("sp_station_name", serviceCenterBean.stationList.get(i).STATION_ADDRESS);
                SharePrefsUtil.getInstance().putString("sp_station_address", serviceCenterBean.stationList.get(i).YLZIDUAN2);
            }
            // All three puts go into one map, so a repeated address or YLZIDUAN1 value keeps only
            // the last station's entry. For example, a station with ID "A" and address "X" adds
            // X→A and A→X.
            mServiceCenterMap.put(serviceCenterBean.stationList.get(i).STATION_ADDRESS, serviceCenterBean.stationList.get(i).STATION_ID);
            mServiceCenterMap.put(serviceCenterBean.stationList.get(i).STATION_ID, serviceCenterBean.stationList.get(i).STATION_ADDRESS);
            mServiceCenterMap.put(serviceCenterBean.stationList.get(i).YLZIDUAN1, serviceCenterBean.stationList.get(i).STATION_ADDRESS);
            // TELEPHONE is used when it is non-empty; otherwise PHONE is stored, even if that is
            // also empty.
            mServiceCenterTelMap.put(serviceCenterBean.stationList.get(i).STATION_ID, !TextUtils.isEmpty(serviceCenterBean.stationList.get(i).TELEPHONE) ? serviceCenterBean.stationList.get(i).TELEPHONE : serviceCenterBean.stationList.get(i).PHONE);
            // Duplicate addresses are appended again, so the list can be longer than the map's
            // distinct keys.
            mServiceCenterList.add(serviceCenterBean.stationList.get(i).STATION_ADDRESS);
        }
        Log.e("ssss", "存储服务中心:" + mServiceCenterList.size());
    }

    public static List<String> getServiceCenterList() {
        Log.e("ssss", "获取服务中心:" + mServiceCenterList.size());
        return mServiceCenterList;
    }

    /**
     * Clears and refills the shared list with eight fixed labels. Every call returns the same
     * instance, so lists handed out earlier change too.
     */
    public static List<String> getmWorkTypeList(String useType) {
        mWorkTypeList.clear();
        mWorkTypeList.add("扫码打卡");
        mWorkTypeList.add("定位打卡");
        mWorkTypeList.add("扫码服务");
        mWorkTypeList.add("外勤工作");
        mWorkTypeList.add("mWorkerCountList");
        mWorkTypeList.add("工作计划");
        mWorkTypeList.add("工作总结");
        mWorkTypeList.add("任务安排");
        return mWorkTypeList;
    }

    public static Map<String, String> getServiceCenterTelMap() {
        return mServiceCenterTelMap;
    }

    /**
     * Clears the shared map and rebuilds a fixed station-ID-to-link table on every call. A later
     * put with the same key replaces the earlier value.
     */
    public static Map<String, String> getServiceCenterUrlMap() {
        mServiceCenterUrlMap.clear();
        mServiceCenterUrlMap.put("27e361511b344467b8540ca44401afbf", "https://mp.weixin.qq.com/s/bRu3K4221gBoOQ7wH0Oy6g");
        mServiceCenterUrlMap.put("5b148fdc50d4419d9671de58c080533f", "https://mp.weixin.qq.com/s/4hvr_qaxE9RfB6FSWd5ZIQ");
        mServiceCenterUrlMap.put("8d2f872e7ef24e6597582de8eb2a8b5b", "https://mp.weixin.qq.com/s/ZvnDde5V6LEFq4KeSh0OCg");
        mServiceCenterUrlMap.put("bf0717d035384d75bf1d8d36e1c3491d", "https://mp.weixin.qq.com/s/juPmlY5VpLvcy4ychtBUoA");
        mServiceCenterUrlMap.put("4a6ceaf5af0641a5b5ff04f9c5350f6f", "https://mp.weixin.qq.com/s/wET3foYE8yBvrIK-H2KyFA");
        mServiceCenterUrlMap.put("", "https://mp.weixin.qq.com/s/Rydqvq4UEmARJT5ncrth8Q");
        mServiceCenterUrlMap.put("", "https://mp.weixin.qq.com/s/8m0JQtr2nP5RqtiAiWNGrw");
        mServiceCenterUrlMap.put("", "");
        return mServiceCenterUrlMap;
    }

    public static void setServiceCenterUrlMap() {
    }

    /**
     * Adds fixed entries to the same map that setServiceCenterMap fills, without clearing it
     * first. It adds both name-to-code and code-to-name pairs. Where a key repeats, the last put
     * wins.
     */
    public static Map<String, String> addServiceCenterMap() {
        mServiceCenterMap.put("信丰县大塘埠镇居家养老服务中心(站)", "27e361511b344467b8540ca44401afbf");
        mServiceCenterMap.put("信丰县日间照料中心（中心）", "5b148fdc50d4419d9671de58c080533f");
        mServiceCenterMap.put("嘉定镇桃江龙城社区居家养老服务中心（站）", "5cdf464a3cae467994b56eeb56b824d2");
        mServiceCenterMap.put("嘉定镇府前路社区居家养老服务中心（站）", "73b469ae53db4bceafbee9646d09dd76");
        mServiceCenterMap.put("信丰县残疾人日间照料中心（中心）", "747a0f4f4e1a4305a4e71cd4a34825af");
        mServiceCenterMap.put("信丰县嘉定镇阳明苑居家养老服务点（点）", "8d2f872e7ef24e6597582de8eb2a8b5b");
        mServiceCenterMap.put("信丰县敬老院", "ae18755489df459f8d0218b31b38cfff");
        mServiceCenterMap.put("嘉定镇贵源新社区城居家养老服务中心（站）", "bf0717d035384d75bf1d8d36e1c3491d");
        mServiceCenterMap.put("深圳总公司", "SZZGS");
        mServiceCenterMap.put("DTBZ", "信丰县大塘埠镇居家养老服务中心(站)");
        mServiceCenterMap.put("JDZ", "信丰县日间照料中心（中心）");
        mServiceCenterMap.put("LCSQ", "嘉定镇桃江龙城社区居家养老服务中心（站）");
        mServiceCenterMap.put("FQL", "嘉定镇府前路社区居家养老服务中心（站）");
        mServiceCenterMap.put("JDZ", "信丰县残疾人日间照料中心（中心）");
        mServiceCenterMap.put("YMY", "信丰县嘉定镇阳明苑居家养老服务点（点）");
        mServiceCenterMap.put("JDZ", "信丰县敬老院");
        mServiceCenterMap.put("GY", "嘉定镇贵源新社区城居家养老服务中心（站）");
        mServiceCenterMap.put("SZZGS", "深圳总公司");
        return mServiceCenterMap;
    }

    /**
     * 默认服务中心
     */
    public static List<String> serviceCenterList() {
        // Appends to the shared list without clearing it, so each call adds these nine names again
        // after whatever is already there.
        mServiceCenterList.add("信丰县大塘埠镇居家养老服务中心(站)");
        mServiceCenterList.add("信丰县日间照料中心（中心）");
        mServiceCenterList.add("嘉定镇桃江龙城社区居家养老服务中心（站）");
        mServiceCenterList.add("嘉定镇府前路社区居家养老服务中心（站）");
        mServiceCenterList.add("信丰县残疾人日间照料中心（中心）");
        mServiceCenterList.add("信丰县嘉定镇阳明苑居家养老服务点（点）");
        mServiceCenterList.add("信丰县敬老院");
        mServiceCenterList.add("嘉定镇贵源新社区城居家养老服务中心（站）");
        mServiceCenterList.add("深圳总公司");
        return mServiceCenterList;
    }

    /**
     * Clears the shared list first, so repeated calls always return the same three fixed entries.
     */
    public static List<String> getDataCollectionContentList(){
        DATA_COLLECTION_CONTENT_LIST.clear();
        DATA_COLLECTION_CONTENT_LIST.add("常规上门完善老人档案");
        DATA_COLLECTION_CONTENT_LIST.add("社区活动中心摸牌");
        DATA_COLLECTION_CONTENT_LIST.add("派发传单");
        return DATA_COLLECTION_CONTENT_LIST;
    }

}
