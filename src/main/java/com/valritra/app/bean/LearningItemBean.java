/*
 * Reply that carries one content item's body text in data.content, plus a result flag.
 */
package com.valritra.app.bean;

/**
 * 内容详情（正文 content）
 */
public class LearningItemBean {

    public boolean result;
    public DataBean data;

    public static class DataBean {

        public String content;// 正文
    }
}
