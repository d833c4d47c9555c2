// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served by any registry): a
// rounded line at the bottom that slides between titles; its start and end edges move by their
// own interpolators.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {
    /** Line of the width given by setLineWidth; by default (mode 0) the line is as wide as its title. */
    public static final int MODE_EXACTLY = 2;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mLine = new RectF();
    private List<Rect> mBounds = new ArrayList<>();
    private List<Integer> mColors = new ArrayList<>();
    private int mMode;
    private float mLineHeight;
    private float mLineWidth;
    private float mRoundRadius;
    private Interpolator mStartInterpolator = new LinearInterpolator();
    private Interpolator mEndInterpolator = new LinearInterpolator();

    public LinePagerIndicator(Context context) {
        super(context);
        mLineHeight = 3 * context.getResources().getDisplayMetrics().density;
        mLineWidth = 10 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    public void onPositionDataProvide(List<Rect> titleBounds) {
        mBounds = titleBounds;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mBounds.isEmpty()) {
            return;
        }
        Rect current = mBounds.get(Math.min(position, mBounds.size() - 1));
        Rect next = mBounds.get(Math.min(position + 1, mBounds.size() - 1));
        float currentLeft = left(current);
        float nextLeft = left(next);
        // Any mode other than MODE_EXACTLY gets the title's full width in this stub, whereas the
        // library's MODE_WRAP_CONTENT uses the width of the title's content.
        float width = mMode == MODE_EXACTLY ? mLineWidth : current.width();
        float nextWidth = mMode == MODE_EXACTLY ? mLineWidth : next.width();
        mLine.left = currentLeft + (nextLeft - currentLeft) * mStartInterpolator.getInterpolation(positionOffset);
        mLine.right = currentLeft + width + (nextLeft + nextWidth - currentLeft - width) * mEndInterpolator.getInterpolation(positionOffset);
        mLine.bottom = getHeight();
        mLine.top = getHeight() - mLineHeight;
        // This stub picks the colour by page only, so it changes at once, whereas the library
        // blends the current and next page's colours by positionOffset while scrolling.
        if (!mColors.isEmpty()) {
            mPaint.setColor(mColors.get(position % mColors.size()));
        }
        invalidate();
    }

    private float left(Rect bounds) {
        return mMode == MODE_EXACTLY ? bounds.centerX() - mLineWidth / 2 : bounds.left;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRoundRect(mLine, mRoundRadius, mRoundRadius, mPaint);
    }

    public void setMode(int mode) {
        mMode = mode;
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
    }

    public void setRoundRadius(float roundRadius) {
        mRoundRadius = roundRadius;
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        mStartInterpolator = startInterpolator;
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        mEndInterpolator = endInterpolator;
    }

    public void setColors(Integer... colors) {
        mColors = Arrays.asList(colors);
    }
}
