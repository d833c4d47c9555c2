/*
 * Holds just the code and message of a response with no payload.
 */
package com.valritra.app.bean;

public class AddAgedBean {

    public int code;
    public String message;
}
