/*
 * Callbacks a payment flow uses to report cancellation, failure or success.
 */
package com.valritra.app.wxapi;

public interface OnPayListener {
    void payCancel();
    void payError();
    void payOk();
}
