/*
 * Shows a delete icon in the end compound-drawable slot of an edit text, or puts back whatever end
 * drawable it was inflated with, depending on focus and whether there is text. A release over that
 * icon clears the text. Text changes and focus changes both go through updateDelIcon. onTouchEvent
 * recognises the icon by comparing the current end drawable with mDelDrawable by identity.
 */
package com.valritra.app.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.valritra.app.R;

/**
 * 带删除按钮的输入框：有焦点且有内容时右侧显示删除图标，点击图标清空内容
 */
public class EditTextWithDelAndClear extends AppCompatEditText {
    private Drawable mDelDrawable;
    /**
     * 布局里原有的右侧图标，不显示删除图标时还原
     */
    private Drawable mEndDrawable;

    public EditTextWithDelAndClear(Context context) {
        super(context);
        init();
    }

    public EditTextWithDelAndClear(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mDelDrawable = ContextCompat.getDrawable(getContext(), R.drawable.delete);
        // This is read after the superclass constructor has applied the layout attributes, so it
        // captures the XML end drawable, which may be null, for updateDelIcon to restore.
        mEndDrawable = getCompoundDrawablesRelative()[2];
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateDelIcon();
            }
        });
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateDelIcon();
    }

    private void updateDelIcon() {
        Drawable[] drawables = getCompoundDrawablesRelative();
        Drawable end = isFocused() && length() > 0 ? mDelDrawable : mEndDrawable;
        // The identity check skips resetting the drawables when nothing changes, such as on most
        // keystrokes; the other three slots are passed through unchanged.
        if (drawables[2] != end) {
            setCompoundDrawablesRelativeWithIntrinsicBounds(drawables[0], drawables[1], end, drawables[3]);
        }
    }

    /**
     * The hit test measures the icon's intrinsic width in from the right padding. Example: width
     * 500, right padding 20 and icon width 48 mean only an x above 432 clears the text.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 抬起位置落在删除图标上时清空内容
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawablesRelative()[2] == mDelDrawable
                && event.getX() > getWidth() - getPaddingRight() - mDelDrawable.getIntrinsicWidth()) {
            // setText fires afterTextChanged, and since the length is now 0, updateDelIcon swaps
            // the icon back out.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
