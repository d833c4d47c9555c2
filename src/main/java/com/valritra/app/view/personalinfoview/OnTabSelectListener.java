/*
 * Callbacks that receive a tab position, one for a selection and one for a reselection.
 */
package com.valritra.app.view.personalinfoview;

public interface OnTabSelectListener {
    void onTabSelect(int position);
    void onTabReselect(int position);
}
