/*
 * Sorts service stations in place by a first-letter key computed from each station's address,
 * putting the "#" group after all letters, and returns the same list it was given.
 */
package com.valritra.app.utils;

import com.valritra.app.bean.ServiceCenterBean;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 服务站点按地址首字母排序，"#" 排最后
 */
public class SortUtil {

    public static List<ServiceCenterBean.StationListBean> sort(List<ServiceCenterBean.StationListBean> list) {
        for (ServiceCenterBean.StationListBean bean : list) {
            // The key is stored on each bean, so the comparator reads it instead of recomputing it
            // for every comparison.
            bean.SortLetters = FirstLetterUtil.getFirstLetter(bean.STATION_ADDRESS);
        }
        Collections.sort(list, new Comparator<ServiceCenterBean.StationListBean>() {
            @Override
            public int compare(ServiceCenterBean.StationListBean o1, ServiceCenterBean.StationListBean o2) {
                if (o1.SortLetters.equals(o2.SortLetters)) {
                    return 0;
                }
                // Example: keys "#" and "B" return 1 here, so "#" lands after "B"; two "#" keys
                // have already returned 0 above.
                if ("#".equals(o1.SortLetters)) {
                    return 1;
                }
                if ("#".equals(o2.SortLetters)) {
                    return -1;
                }
                return o1.SortLetters.compareTo(o2.SortLetters);
            }
        });
        return list;
    }
}
