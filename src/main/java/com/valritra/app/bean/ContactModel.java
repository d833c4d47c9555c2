/*
 * Pairs a name with an index letter computed once by FirstLetterUtil.getFirstLetter in the
 * constructor. With no setters, the index cannot drift from the name.
 */
package com.valritra.app.bean;

import com.valritra.app.utils.FirstLetterUtil;

public class ContactModel {
    private String index;
    private String name;
    private String id;

    public ContactModel(String name, String id) {
        this.index = FirstLetterUtil.getFirstLetter(name);
        this.name = name;
        this.id = id;
    }

    public ContactModel(String name) {
        this.index = FirstLetterUtil.getFirstLetter(name);
        this.name = name;
        this.id = id;
    }


    public String getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }
}
