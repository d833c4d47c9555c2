/*
 * Collapses a TextView to a line limit and lets a second TextView toggle between the collapsed and
 * full text. The expanded flag lives on the instance and is shared with the click listener, so
 * each content and button pair needs its own TextUtils object.
 */
package com.valritra.app.utils;

import android.view.View;
import android.widget.TextView;

/**
 * 长文本折叠/展开
 */
public class TextUtils {

    private boolean mExpanded;

    /**
     * 内容超过 maxLines 行时显示“展开/收起”按钮，点击切换
     *
     * @param expanded   初始是否展开
     * @param content    内容
     * @param expandView 展开/收起按钮
     * @param maxLines   折叠时显示的行数
     */
    public void viewExpand(boolean expanded, final TextView content, final TextView expandView, final int maxLines) {
        mExpanded = expanded;
        // Posting defers the check until after layout, when getLineCount reports the real number
        // of lines instead of 0.
        content.post(new Runnable() {
            @Override
            public void run() {
                if (content.getLineCount() <= maxLines) {
                    expandView.setVisibility(View.GONE);
                    return;
                }
                expandView.setVisibility(View.VISIBLE);
                apply(content, expandView, maxLines);
                expandView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mExpanded = !mExpanded;
                        apply(content, expandView, maxLines);
                    }
                });
            }
        });
    }

    private void apply(TextView content, TextView expandView, int maxLines) {
        // Integer.MAX_VALUE removes the limit; example: maxLines 3 on a 10-line text shows 3 lines
        // while collapsed.
        content.setMaxLines(mExpanded ? Integer.MAX_VALUE : maxLines);
        expandView.setText(mExpanded ? "收起" : "展开");
    }
}
