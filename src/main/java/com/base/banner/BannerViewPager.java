/*
 * Shows a horizontally paged row of images loaded by URL with Glide, with a row of dots along the
 * bottom marking the current page. Configuration is chained: initBanner stores the URL list, the
 * add methods set margins, padding and corner radius, and finishConfig builds the adapter and dots
 * from the list as it is at that moment. Clicks and page changes go to the listener from
 * addBannerListener, which is read at event time and so may also be set after finishConfig.
 */
package com.base.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片轮播：ViewPager显示网络图片，底部圆点指示当前页。
 * 用法：initBanner(...).addPageMargin(...).addPointBottom(...).addRoundCorners(...).finishConfig().addBannerListener(...)
 * 尺寸单位均为px
 */
public class BannerViewPager extends RelativeLayout {

    private final ViewPager mPager;
    private final LinearLayout mPoints;
    private List<String> mUrls = new ArrayList<>();
    private int mRoundCorners;
    private OnClickBannerListener mListener;

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With clipping off here and clipToPadding off on the pager, pages drawn in the pager's
        // side padding stay visible.
        setClipChildren(false);
        mPager = new ViewPager(context);
        mPager.setClipToPadding(false);
        addView(mPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mPoints = new LinearLayout(context);
        mPoints.setGravity(Gravity.CENTER);
        LayoutParams pointsParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pointsParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(mPoints, pointsParams);
    }

    /**
     * @param urls      图片地址
     * @param isGallery true时相邻页面在两侧露出（画廊效果）
     * @param tag       轮播的用途标记
     */
    public BannerViewPager initBanner(List<String> urls, boolean isGallery, String tag) {
        // The list is kept by reference and read later by finishConfig and the adapter.
        mUrls = urls;
        // In gallery mode the pager stops clipping its pages, so neighbouring pages can show
        // beside the current one.
        mPager.setClipChildren(!isGallery);
        setTag(tag);
        return this;
    }

    /**
     * 页面间距和两侧露出的宽度
     */
    public BannerViewPager addPageMargin(int pageMargin, int sidePadding) {
        mPager.setPageMargin(pageMargin);
        // Side padding narrows each page; because clipToPadding is off, the neighbouring pages
        // fill the padding.
        mPager.setPadding(sidePadding, 0, sidePadding, 0);
        return this;
    }

    /**
     * 圆点距底部的距离
     */
    public BannerViewPager addPointBottom(int bottom) {
        ((LayoutParams) mPoints.getLayoutParams()).bottomMargin = bottom;
        return this;
    }

    public BannerViewPager addRoundCorners(int radius) {
        // Read when each page is created, so it applies only to pages built after this call; a
        // value of 0 or less loads images without rounding.
        mRoundCorners = radius;
        return this;
    }

    /**
     * 配置完成，生成页面和圆点
     */
    public BannerViewPager finishConfig() {
        mPager.setAdapter(new BannerAdapter());
        // Clearing old dots here, and old page listeners below, lets finishConfig be called again
        // without duplicating either.
        mPoints.removeAllViews();
        // Dots are 6 dp: at density 3 that is 18 px, with 9 px margins on each side.
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < mUrls.size(); i++) {
            View point = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            mPoints.addView(point, params);
        }
        // The first page is highlighted at the start.
        showPoint(0);
        mPager.clearOnPageChangeListeners();
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPoint(position);
                if (mListener != null) {
                    mListener.onSelectedIndex(position);
                }
            }
        });
        return this;
    }

    public BannerViewPager addBannerListener(OnClickBannerListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * Makes a fresh oval for every dot on each call: white for the selected one, half-transparent
     * white for the rest. A position outside the dots leaves them all dim.
     */
    private void showPoint(int selected) {
        for (int i = 0; i < mPoints.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == selected ? Color.WHITE : Color.parseColor("#80FFFFFF"));
            mPoints.getChildAt(i).setBackground(dot);
        }
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mUrls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the ImageView itself as the page key, so an identity
            // comparison is enough.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (mRoundCorners > 0) {
                // Centre-crop runs before rounding, so the corners are cut on the cropped image.
                Glide.with(imageView).load(mUrls.get(position)).transform(new CenterCrop(), new RoundedCorners(mRoundCorners)).into(imageView);
            } else {
                Glide.with(imageView).load(mUrls.get(position)).into(imageView);
            }
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        // position is the page index captured when the page was created.
                        mListener.onBannerClick(position);
                    }
                }
            });
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // object is the ImageView returned by instantiateItem.
            container.removeView((View) object);
        }
    }

    /**
     * onBannerClick fires for a tap on a page, and onSelectedIndex when the pager selects a new
     * page.
     */
    public interface OnClickBannerListener {
        void onBannerClick(int position);

        void onSelectedIndex(int selectedIndex);
    }
}
