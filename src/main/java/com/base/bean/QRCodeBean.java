/*
 * Pairs a type string with an id string, both public and unchecked.
 */
package com.base.bean;

public class QRCodeBean {

    public String type;
    public String id;
}
