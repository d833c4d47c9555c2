/*
 * Orders contact entries by their first_letter string for an indexed list: "@" sorts before
 * everything, "#" sorts after everything, and any other letters fall back to String.compareTo. A
 * single shared instance is created lazily by getInstance, with no synchronization.
 */
package com.valritra.app.rongyun.pinyin;

import com.valritra.app.bean.CenterWorkerListBean;

import java.util.Comparator;

/**
 * Description:contact排序
 */
public class PinyinComparator implements Comparator<CenterWorkerListBean.DataBean> {
    public static PinyinComparator instance = null;

    public static PinyinComparator getInstance() {
        if (instance == null) {
            instance = new PinyinComparator();
        }
        return instance;
    }

    public int compare(CenterWorkerListBean.DataBean o1, CenterWorkerListBean.DataBean o2) {

        // Equal letters tie, so a stable sort keeps the input order inside a letter group.
        // Examples: "@" vs "A" gives -1, "B" vs "#" gives -1, and "#" vs "A" gives 1.
        if (o1.first_letter.equals(o2.first_letter)) {
            return 0;
        } else if (o1.first_letter.equals("@")
                || o2.first_letter.equals("#")) {
            return -1;
        } else if (o1.first_letter.equals("#")
                || o2.first_letter.equals("@")) {
            return 1;
        } else {
            return o1.first_letter.compareTo(o2.first_letter);
        }
    }
}
