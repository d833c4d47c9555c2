/*
 * An EditText that hides its own text and instead draws a rounded box split into maxCount cells,
 * with one dot per entered digit. The constructor reads sizes and colors from attributes, limits
 * input to maxCount numeric password characters, and removes the background and cursor so only the
 * custom drawing shows. onTextChanged reports the full value once the last cell is filled.
 */
package com.valritra.app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.valritra.app.R;

/**
 * 支付密码输入框：maxCount个方格，每输入一位画一个圆点，输满时回调onComplete
 */
public class CustomPasswordInputView extends AppCompatEditText {
    private final Paint mStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDividePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final int mMaxCount;
    private final float mCircleRadius;
    private final float mRectAngle;
    private OnPasswordCompleteListener mListener;

    public CustomPasswordInputView(Context context) {
        this(context, null);
    }

    public CustomPasswordInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomPasswordInputView);
        mMaxCount = a.getInt(R.styleable.CustomPasswordInputView_maxCount, 6);
        mCircleRadius = a.getDimension(R.styleable.CustomPasswordInputView_pwdCircleRadius, 5 * density);
        mRectAngle = a.getDimension(R.styleable.CustomPasswordInputView_rectAngle, 4 * density);
        mCirclePaint.setColor(a.getColor(R.styleable.CustomPasswordInputView_pwdcircleColor, Color.BLACK));
        mStrokePaint.setColor(a.getColor(R.styleable.CustomPasswordInputView_strokeColor, Color.LTGRAY));
        mDividePaint.setColor(a.getColor(R.styleable.CustomPasswordInputView_divideLineColor, Color.LTGRAY));
        mDividePaint.setStrokeWidth(a.getDimension(R.styleable.CustomPasswordInputView_divideLineWidth, density));
        a.recycle();
        mStrokePaint.setStyle(Paint.Style.STROKE);
        mStrokePaint.setStrokeWidth(density);
        // The default EditText background would otherwise show behind the custom box.
        setBackground(null);
        setCursorVisible(false);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The length filter keeps the text from exceeding the cell count, so onDraw never draws
        // more dots than cells.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(mMaxCount)});
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insetting by half the stroke width keeps the border inside the view, since strokes are
        // centered on the path.
        float half = mStrokePaint.getStrokeWidth() / 2;
        mRect.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawRoundRect(mRect, mRectAngle, mRectAngle, mStrokePaint);
        // Example: width 300 with 6 cells gives 50px cells, divider lines at 50, 100 through 250,
        // and the third dot centered at x 125.
        float cell = (float) getWidth() / mMaxCount;
        for (int i = 1; i < mMaxCount; i++) {
            canvas.drawLine(cell * i, 0, cell * i, getHeight(), mDividePaint);
        }
        // super.onDraw is not called, so the typed digits themselves never appear, only one dot
        // per character.
        int length = length();
        for (int i = 0; i < length; i++) {
            canvas.drawCircle(cell * i + cell / 2, getHeight() / 2f, mCircleRadius, mCirclePaint);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // lengthAfter > lengthBefore limits the callback to insertions, so deleting from a full
        // box or replacing text with the same length does not fire it.
        if (mListener != null && text.length() == mMaxCount && lengthAfter > lengthBefore) {
            mListener.onComplete(text.toString());
        }
    }

    public void setOnCompleteListener(OnPasswordCompleteListener listener) {
        mListener = listener;
    }

    public interface OnPasswordCompleteListener {
        void onComplete(String content);
    }
}
