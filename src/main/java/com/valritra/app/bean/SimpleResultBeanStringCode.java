/*
 * Generic response holder with code as a String, so it stays null when absent and a numeric code
 * binds as its text.
 */
package com.valritra.app.bean;

public class SimpleResultBeanStringCode {

    public boolean result;
    public String msg;
    public Object data;
    public String code;
    public String message;
}
