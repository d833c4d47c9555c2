/*
 * Generic response holder; code starts at -250, so a response without "code" keeps -250 rather
 * than 0.
 */
package com.valritra.app.bean;

public class SimpleResultBean {

    public int code=-250;
    public boolean result;
    public String msg;
    public Object data;
    public String userSig;
    public String message;
}
