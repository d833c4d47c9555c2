/*
 * Holds an id and a type; with no annotations, the JSON keys are "id" and "type".
 */
package com.valritra.app.bean;

public class QRCodeBean {

    public String id;
    public String type;
}
