// Stand-in for EasyNavigationBar (com.next.easynavigation, not served by any registry): a page area
// over a bottom row of icon-and-text tabs. Fragment i is shown in the page area through the given
// FragmentManager; a tab shows a number badge (setMsgPointCount) or a dot (setHintPoint). Only the
// plain mode is built: no centre button and no swiping between pages.
package com.next.easynavigation.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

public class EasyNavigationBar extends LinearLayout {
    private static final String TAG_PREFIX = "easy_navigation_";
    private final FrameLayout mContainer;
    private final View mLine;
    private final LinearLayout mTabRow;
    private String[] mTitles;
    private int[] mNormalIcons;
    private int[] mSelectIcons;
    private List<Fragment> mFragments;
    private FragmentManager mFragmentManager;
    private int mIconSize = 24;
    private int mTabTextSize = 12;
    private int mTabTextTop = 2;
    private int mNormalTextColor = 0xFF666666;
    private int mSelectTextColor = 0xFF333333;
    private ImageView.ScaleType mScaleType = ImageView.ScaleType.CENTER_INSIDE;
    private int mNavigationBackground = 0xFFFFFFFF;
    private int mNavigationHeight = 60;
    private int mLineHeight = 1;
    private int mLineColor = 0xFFDDDDDD;
    private int mMsgPointSize = 18;
    private int mMsgPointTextSize = 10;
    private int mHintPointSize = 8;
    private OnTabClickListener mListener;
    private ImageView[] mIcons;
    private TextView[] mTexts;
    private TextView[] mMsgPoints;
    private View[] mHintPoints;
    private boolean[] mAdded;
    private int mCurrent = -1;

    public EasyNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The attrs go only to LinearLayout. None of the library's XML attributes are read, so
        // every setting comes from the builder methods before build().
        setOrientation(VERTICAL);
        mContainer = new FrameLayout(context);
        // A fixed id, so that fragments restored after a configuration change find their container.
        mContainer.setId(android.R.id.tabcontent);
        addView(mContainer, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        mLine = new View(context);
        addView(mLine, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        mTabRow = new LinearLayout(context);
        addView(mTabRow, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private static GradientDrawable redDot() {
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(0xFFFF3B30);
        return dot;
    }

    public EasyNavigationBar titleItems(String[] titleItems) {
        mTitles = titleItems;
        return this;
    }

    public EasyNavigationBar normalIconItems(int[] normalIconItems) {
        mNormalIcons = normalIconItems;
        return this;
    }

    public EasyNavigationBar selectIconItems(int[] selectIconItems) {
        mSelectIcons = selectIconItems;
        return this;
    }

    public EasyNavigationBar fragmentList(List<Fragment> fragmentList) {
        mFragments = fragmentList;
        return this;
    }

    public EasyNavigationBar fragmentManager(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
        return this;
    }

    /** dp */
    public EasyNavigationBar iconSize(int iconSize) {
        mIconSize = iconSize;
        return this;
    }

    /** sp */
    public EasyNavigationBar tabTextSize(int tabTextSize) {
        mTabTextSize = tabTextSize;
        return this;
    }

    /** dp between icon and text */
    public EasyNavigationBar tabTextTop(int tabTextTop) {
        mTabTextTop = tabTextTop;
        return this;
    }

    public EasyNavigationBar normalTextColor(int normalTextColor) {
        mNormalTextColor = normalTextColor;
        return this;
    }

    public EasyNavigationBar selectTextColor(int selectTextColor) {
        mSelectTextColor = selectTextColor;
        return this;
    }

    public EasyNavigationBar scaleType(ImageView.ScaleType scaleType) {
        mScaleType = scaleType;
        return this;
    }

    public EasyNavigationBar navigationBackground(int navigationBackground) {
        mNavigationBackground = navigationBackground;
        return this;
    }

    /** dp */
    public EasyNavigationBar navigationHeight(int navigationHeight) {
        mNavigationHeight = navigationHeight;
        return this;
    }

    /** px of the line above the tabs */
    public EasyNavigationBar lineHeight(int lineHeight) {
        mLineHeight = lineHeight;
        return this;
    }

    public EasyNavigationBar lineColor(int lineColor) {
        mLineColor = lineColor;
        return this;
    }

    /** dp */
    public EasyNavigationBar msgPointSize(int msgPointSize) {
        mMsgPointSize = msgPointSize;
        return this;
    }

    /** sp */
    public EasyNavigationBar msgPointTextSize(int msgPointTextSize) {
        mMsgPointTextSize = msgPointTextSize;
        return this;
    }

    /** dp */
    public EasyNavigationBar hintPointSize(int hintPointSize) {
        mHintPointSize = hintPointSize;
        return this;
    }

    // Without effect here: badges sit at the icon's top right corner, pages change only by tabs,
    // and the centre button belongs to the modes this stand-in does not build.

    public EasyNavigationBar msgPointLeft(int msgPointLeft) {
        return this;
    }

    public EasyNavigationBar msgPointTop(int msgPointTop) {
        return this;
    }

    public EasyNavigationBar hintPointLeft(int hintPointLeft) {
        return this;
    }

    public EasyNavigationBar hintPointTop(int hintPointTop) {
        return this;
    }

    public EasyNavigationBar smoothScroll(boolean smoothScroll) {
        return this;
    }

    public EasyNavigationBar canScroll(boolean canScroll) {
        return this;
    }

    public EasyNavigationBar hasPadding(boolean hasPadding) {
        return this;
    }

    public EasyNavigationBar mode(int mode) {
        return this;
    }

    public EasyNavigationBar centerImageRes(int centerImageRes) {
        return this;
    }

    public EasyNavigationBar centerTextStr(String centerTextStr) {
        return this;
    }

    public EasyNavigationBar centerIconSize(int centerIconSize) {
        return this;
    }

    public EasyNavigationBar centerLayoutHeight(int centerLayoutHeight) {
        return this;
    }

    public EasyNavigationBar centerLayoutRule(int centerLayoutRule) {
        return this;
    }

    public EasyNavigationBar centerLayoutBottomMargin(int centerLayoutBottomMargin) {
        return this;
    }

    public EasyNavigationBar centerAlignBottom(boolean centerAlignBottom) {
        return this;
    }

    public EasyNavigationBar centerNormalTextColor(int centerNormalTextColor) {
        return this;
    }

    public EasyNavigationBar centerSelectTextColor(int centerSelectTextColor) {
        return this;
    }

    public EasyNavigationBar setOnTabClickListener(OnTabClickListener listener) {
        mListener = listener;
        return this;
    }

    /** Lays out the tabs from the values set so far and shows the first page. */
    public EasyNavigationBar build() {
        mLine.setBackgroundColor(mLineColor);
        mLine.getLayoutParams().height = mLineHeight;
        mTabRow.setBackgroundColor(mNavigationBackground);
        mTabRow.getLayoutParams().height = dp(mNavigationHeight);
        mTabRow.removeAllViews();
        int count = mTitles.length;
        // Pages restored by the FragmentManager give way to the new fragment list.
        FragmentTransaction stale = mFragmentManager.beginTransaction();
        for (int i = 0; i < count; i++) {
            Fragment old = mFragmentManager.findFragmentByTag(TAG_PREFIX + i);
            if (old != null) {
                stale.remove(old);
            }
        }
        stale.commitAllowingStateLoss();
        mIcons = new ImageView[count];
        mTexts = new TextView[count];
        mMsgPoints = new TextView[count];
        mHintPoints = new View[count];
        mAdded = new boolean[count];
        mCurrent = -1;
        // Badge centres go to the icon's top right corner; the column is centred in the tab.
        float badgeX = dp(mIconSize / 2f);
        float badgeY = -dp((mIconSize + mTabTextTop + 1.2f * mTabTextSize) / 2f);
        for (int i = 0; i < count; i++) {
            final int position = i;
            LinearLayout column = new LinearLayout(getContext());
            column.setOrientation(VERTICAL);
            column.setGravity(Gravity.CENTER_HORIZONTAL);
            mIcons[i] = new ImageView(getContext());
            mIcons[i].setScaleType(mScaleType);
            column.addView(mIcons[i], new LayoutParams(dp(mIconSize), dp(mIconSize)));
            mTexts[i] = new TextView(getContext());
            mTexts[i].setText(mTitles[i]);
            mTexts[i].setTextSize(mTabTextSize);
            LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            textParams.topMargin = dp(mTabTextTop);
            column.addView(mTexts[i], textParams);

            FrameLayout tab = new FrameLayout(getContext());
            tab.addView(column, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            mMsgPoints[i] = new TextView(getContext());
            mMsgPoints[i].setTextSize(mMsgPointTextSize);
            mMsgPoints[i].setTextColor(0xFFFFFFFF);
            mMsgPoints[i].setGravity(Gravity.CENTER);
            mMsgPoints[i].setBackground(redDot());
            mMsgPoints[i].setVisibility(GONE);
            mHintPoints[i] = new View(getContext());
            mHintPoints[i].setBackground(redDot());
            mHintPoints[i].setVisibility(GONE);
            View[] badges = {mMsgPoints[i], mHintPoints[i]};
            int[] sizes = {dp(mMsgPointSize), dp(mHintPointSize)};
            for (int b = 0; b < 2; b++) {
                badges[b].setTranslationX(badgeX);
                badges[b].setTranslationY(badgeY);
                tab.addView(badges[b], new FrameLayout.LayoutParams(sizes[b], sizes[b], Gravity.CENTER));
            }
            tab.setOnClickListener(v -> onTabClick(v, position));
            mTabRow.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        requestLayout();
        selectTab(0, false);
        return this;
    }

    private void onTabClick(View view, int position) {
        if (position == mCurrent) {
            if (mListener != null) {
                mListener.onTabReSelectEvent(view, position);
            }
            return;
        }
        if (mListener != null && mListener.onTabSelectEvent(view, position)) {
            return;
        }
        selectTab(position, true);
    }

    public void selectTab(int position, boolean smoothScroll) {
        // The smoothScroll argument is ignored. The library pages with a ViewPager, but here each
        // fragment is added to the container on its first selection and is then only shown or
        // hidden.
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        for (int i = 0; i < mTitles.length; i++) {
            boolean selected = i == position;
            mIcons[i].setImageResource(selected ? mSelectIcons[i] : mNormalIcons[i]);
            mTexts[i].setTextColor(selected ? mSelectTextColor : mNormalTextColor);
            Fragment fragment = mFragments.get(i);
            if (selected) {
                if (!mAdded[i]) {
                    transaction.add(mContainer.getId(), fragment, TAG_PREFIX + i);
                    mAdded[i] = true;
                }
                transaction.show(fragment);
            } else if (mAdded[i]) {
                transaction.hide(fragment);
            }
        }
        transaction.commitAllowingStateLoss();
        mCurrent = position;
    }

    /** A number badge on tab position; 0 or less hides it. */
    public void setMsgPointCount(int position, int count) {
        mMsgPoints[position].setText(count > 99 ? "99+" : String.valueOf(count));
        mMsgPoints[position].setVisibility(count > 0 ? VISIBLE : GONE);
    }

    public void setHintPoint(int position, boolean isShow) {
        mHintPoints[position].setVisibility(isShow ? VISIBLE : GONE);
    }

    public interface OnTabClickListener {
        /** @return true to keep the current tab */
        boolean onTabSelectEvent(View view, int position);

        boolean onTabReSelectEvent(View view, int position);
    }
}
