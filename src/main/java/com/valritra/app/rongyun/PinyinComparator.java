/*
 * Orders workers by their first_letter string. "@" comes ahead of every other letter and "#" after
 * every other, and all remaining values follow String order; getInstance lazily creates one shared
 * comparator.
 */
package com.valritra.app.rongyun;

import com.valritra.app.bean.CenterWorkerListBean;

import java.util.Comparator;

/**
 * Description : 用于联系人的排序
 */
public class PinyinComparator implements Comparator<CenterWorkerListBean.DataBean> {


    public static PinyinComparator instance = null;

    public static PinyinComparator getInstance() {
        if (instance == null) {
            instance = new PinyinComparator();
        }
        return instance;
    }

    @Override
    public int compare(CenterWorkerListBean.DataBean o1, CenterWorkerListBean.DataBean o2) {
        //这里主要是用来对ListView里面的数据根据ABCDEFG…来排序
        if (o1.first_letter.equals(o2.first_letter)) {
            // Equal letters tie, so a stable sort keeps such items in their original order; both
            // first_letter values must be non-null.
            return 0;
        } else if (o1.first_letter.equals("@")
                || o2.first_letter.equals("#")) {
            // For example, "@" against "A" and "B" against "#" both give -1; because equal letters
            // were handled above, "@" against "#" also gives -1.
            return -1;
        } else if (o1.first_letter.equals("#")
                || o2.first_letter.equals("@")) {
            return 1;
        } else {
            // Plain character comparison; for example, "A" against "C" gives -2.
            return o1.first_letter.compareTo(o2.first_letter);
        }
    }

}
