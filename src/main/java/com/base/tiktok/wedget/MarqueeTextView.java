/*
 * A TextView that always reports itself focused, so a marquee set on it keeps scrolling even when
 * another view holds focus, since TextView runs marquee only while focused or selected.
 */
package com.base.tiktok.wedget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 跑马灯文本的TextView
 */
public class MarqueeTextView extends TextView {

    public MarqueeTextView(Context context) {
        super(context);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean isFocused() {
        // Always true, regardless of real focus.
        return true;
    }
}
