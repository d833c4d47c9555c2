// Stand-in for Android-PullToRefresh (com.handmark.pulltorefresh, not served by any registry): the
// code only binds the view, so a plain ScrollView without the pull gesture.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class PullToRefreshScrollView extends ScrollView {
    public PullToRefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
