package com.base.tiktok.bean;

/**
 * 主页切换事件，page为要切换到的页面
 */
public class MainPageChangeEvent {

    private final int page;

    public MainPageChangeEvent(int page) {
        this.page = page;
    }

    public int getPage() {
        return page;
    }
}
