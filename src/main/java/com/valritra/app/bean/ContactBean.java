/*
 * Holds one contact. Every field except name and relationship starts as the placeholder 未填写,
 * meaning not filled in, so those fields are never null unless set to null.
 */
package com.valritra.app.bean;

public class ContactBean {

    public String name;

    public String relationship;

    public String telephone = "未填写";

    public String position = "未填写";

    public String company = "未填写";

    public String workAddress = "未填写";

    public String liveAddress = "未填写";
}
