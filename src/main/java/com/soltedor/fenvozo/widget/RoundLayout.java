/*
 * Clips a ConstraintLayout, including its background and children, to a rounded rectangle. The
 * constructor reads either one radius for all corners or four separate corner radii. onMeasure
 * records the measured size, and draw builds the clip path from that size on each pass.
 */
package com.soltedor.fenvozo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.soltedor.fenvozo.R;

public class RoundLayout extends ConstraintLayout {

    private final float mCorners;
    private final float mLeftTopCorner;
    private final float mRightTopCorner;
    private final float mRightBottomCorner;
    private final float mLeftBottomCorner;
    private final Context mContext;
    private int mWidth;
    private int mHeight;

    public RoundLayout(Context context) {
        this(context, null);
    }

    public RoundLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        TypedArray ta = mContext.obtainStyledAttributes(attrs, R.styleable.RoundLayout);
        // indices: 0 all, 1 left bottom, 2 left top, 3 right bottom, 4 right top
        mCorners = ta.hasValue(0) || !(ta.hasValue(1) || ta.hasValue(2) || ta.hasValue(3) || ta.hasValue(4))
                ? ta.getDimension(0, 20) : 0;
        mLeftTopCorner = ta.getDimension(2, 0);
        mRightTopCorner = ta.getDimension(4, 0);
        mRightBottomCorner = ta.getDimension(3, 0);
        mLeftBottomCorner = ta.getDimension(1, 0);
        ta.recycle();
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        final Path path = new Path();
        // The size comes from the last onMeasure call, so draw relies on measuring having run
        // first.
        RectF rectF = new RectF(0, 0, mWidth, mHeight);
        // A positive shared radius wins. Otherwise the array gives an x and y radius per corner,
        // clockwise from top left; unset corners are 0 and stay square.
        if (mCorners > 0) {
            path.addRoundRect(rectF, mCorners, mCorners, Path.Direction.CCW);
        } else {
            path.addRoundRect(rectF, new float[]{
                    mLeftTopCorner, mLeftTopCorner,
                    mRightTopCorner, mRightTopCorner,
                    mRightBottomCorner, mRightBottomCorner,
                    mLeftBottomCorner, mLeftBottomCorner,
            }, Path.Direction.CCW);
        }
        // Clipping before super.draw makes the background and every child respect the rounded
        // outline.
        canvas.clipPath(path);
        super.draw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mWidth = getMeasuredWidth();
        mHeight = getMeasuredHeight();
        setMeasuredDimension(mWidth, mHeight);
    }
}
