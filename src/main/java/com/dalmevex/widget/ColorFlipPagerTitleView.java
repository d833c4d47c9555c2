/*
 * Leaves colour switching to the SimplePagerTitleView super calls and only swaps the typeface
 * after them.
 */
package com.dalmevex.widget;

import android.content.Context;
import android.graphics.Typeface;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 选中时变为选中色并加粗，未选中时恢复普通色和字重
 */
public class ColorFlipPagerTitleView extends SimplePagerTitleView {

    public ColorFlipPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        // DEFAULT_BOLD and DEFAULT replace any typeface set elsewhere on this title, so a custom
        // font does not survive a selection change.
        setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setTypeface(Typeface.DEFAULT);
    }
}
