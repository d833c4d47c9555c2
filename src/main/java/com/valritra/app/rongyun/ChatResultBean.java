/*
 * Gson target holding a status code, a URL and an error message, each bound to the JSON key of the
 * same name.
 */
package com.valritra.app.rongyun;

import com.google.gson.annotations.SerializedName;

public class ChatResultBean {
    @SerializedName("code")
    public int code;
    @SerializedName("url")
    public String url;
    @SerializedName("errorMessage")
    public String errorMessage;


}
