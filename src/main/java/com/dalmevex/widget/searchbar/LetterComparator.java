/*
 * Works on the index and name strings exactly as given, with no case folding and no locale
 * collation.
 */
package com.dalmevex.widget.searchbar;

import com.valritra.app.bean.ContactModel;

import java.util.Comparator;

/**
 * 按首字母排序，"#"排在最后，首字母相同时按名称排序
 */
public class LetterComparator implements Comparator<ContactModel> {

    @Override
    public int compare(ContactModel l, ContactModel r) {
        String left = l.getIndex();
        String right = r.getIndex();
        // Index strings compare by char code, so A sorts before B, and a lowercase index would
        // sort after every uppercase one.
        if (!left.equals(right)) {
            if ("#".equals(left)) {
                return 1;
            }
            if ("#".equals(right)) {
                return -1;
            }
            return left.compareTo(right);
        }
        return l.getName().compareTo(r.getName());
    }
}
