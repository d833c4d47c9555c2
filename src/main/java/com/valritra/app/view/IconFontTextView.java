/*
 * A TextView that draws its text with the icon font loaded from the "iconfont.ttf" asset, so icon
 * characters set as text show as icons. Both constructors load the font and apply it.
 */
package com.valritra.app.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * 使用图标字体的TextView
 */
public class IconFontTextView extends AppCompatTextView {
    /**
     * Static, so every instance shares one field, which each new instance overwrites with a
     * freshly loaded typeface.
     */
    private static Typeface typeface;

    public IconFontTextView(Context context) {
        super(context);
        typeface = Typeface.createFromAsset(getContext().getAssets(), "iconfont.ttf");
        setTypeface(typeface);
    }

    public IconFontTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        typeface = Typeface.createFromAsset(getContext().getAssets(), "iconfont.ttf");
        setTypeface(typeface);
    }
}
