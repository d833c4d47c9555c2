/*
 * Scrolls its content continuously by reposting one Runnable every 16ms once start is called,
 * pausing while a finger is down and resuming on release. mRunning records that start was called,
 * so the loop is restored when the view is attached again after a detach.
 */
package com.valritra.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 自动滚动的列表（新闻轮播）：start()后每16ms向上滚2px，按住时暂停，松手后继续
 */
public class AutoPollRecyclerView extends RecyclerView {
    private static final long TIME_AUTO_POLL = 16;
    private boolean mRunning;
    private final Runnable mPollTask = new Runnable() {
        @Override
        public void run() {
            // RecyclerView applies only the axis its layout manager can scroll; at 2px per 16ms
            // this is about 125px per second.
            scrollBy(2, 2);
            postDelayed(this, TIME_AUTO_POLL);
        }
    };

    public AutoPollRecyclerView(Context context) {
        super(context);
    }

    public AutoPollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        // Removing first keeps repeated start calls from running two loops at once.
        removeCallbacks(mPollTask);
        mRunning = true;
        postDelayed(mPollTask, TIME_AUTO_POLL);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (mRunning) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    removeCallbacks(mPollTask);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Resuming on cancel as well means a gesture taken over by a parent still
                    // restarts scrolling.
                    postDelayed(mPollTask, TIME_AUTO_POLL);
                    break;
                default:
                    break;
            }
        }
        return super.dispatchTouchEvent(e);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mRunning) {
            start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // mRunning is kept, so onAttachedToWindow can restart the loop.
        removeCallbacks(mPollTask);
    }
}
