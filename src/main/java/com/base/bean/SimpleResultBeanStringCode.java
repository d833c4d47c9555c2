/*
 * Reply holder whose code is a String and whose data is an untyped Object.
 */
package com.base.bean;

public class SimpleResultBeanStringCode {

    public Object data;
    public String msg;
    public String code;
    public String message;
    public boolean result;
}
