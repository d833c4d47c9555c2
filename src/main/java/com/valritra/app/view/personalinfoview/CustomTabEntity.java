/*
 * Declares what a tab supplies: a title, a subtitle, and int icon values for its selected and
 * unselected states.
 */
package com.valritra.app.view.personalinfoview;

/**
 * 用于构建Tab(Title和icon)的实体的接口, 如果自定义的title栏需要展示icon, 自定义的Entity需要实现这个接口
 */
public interface CustomTabEntity {
    String getTabTitle();

    String getSubTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
