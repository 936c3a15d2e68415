/*
 * Draws a horizontal progress bar made of a rounded background, a rounded fill from the left edge
 * to mLPLeft, and a row of mIntervalSum small white dots on the vertical centre line. init reads
 * colours and counts once, when the view is built. onSizeChanged derives every pixel position from
 * the view size, and onDraw only paints those stored values. Each slide method computes a target
 * edge, animates mLPLeft to it from its current value and invalidates on every frame. They need a
 * laid-out view: before onSizeChanged the width is 0, so slideIntervalPos and slideRangePos both
 * aim at 0.
 */
package com.soltedor.fenvozo.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soltedor.base.util.DensityUtils;
import com.soltedor.fenvozo.R;

public class TaskSeekBar extends View {

    private int mProgressColor;
    private int mBackgroundColor;
    private Paint mNormalPaint;
    private Paint mProgressPaint;
    private int mViewWidth;
    private int mViewHeight;
    private int mBgRadius; //background 的圆角半徑
    /**
     * Progress value that maps to the full bar width in slideRangePos; default 100.
     */
    private int mRange;
    private OnRangeProgressListener mListener;
    private float mSbRight;
    private float mSbBottom;
    private float mSbTop;
    private float baseX, baseY;
    private int mSeekBarWidth, mSeekBarHeight;
    private int mIntervalSum; // 進度條刻度個數
    private static final String TAG = "TaskSeekBar";
    /**
     * Right edge of the fill in pixels; it starts at 0, so no fill shows until a slide method
     * animates it.
     */
    private float mLPLeft;
    private float mSbLeft;
    /**
     * X of the first dot's centre; each later dot steps right by mCircleGap, and both are set in
     * onSizeChanged.
     */
    private int mCircleStartX;
    private int mCircleGap;
    private int mCircleRadius;

    public TaskSeekBar(Context context) {
        super(context);
        init(null);
    }

    public TaskSeekBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public TaskSeekBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(@Nullable AttributeSet attrs) {
        // Defaults are set first so the attribute-less constructor gets the same values as the
        // fallbacks used when attributes are read.
        this.mRange = 100;
        this.mBgRadius = 5;
        this.mIntervalSum = 7;
        this.mProgressColor = Color.parseColor("#FFFB3867");
        this.mBackgroundColor = Color.parseColor("#FFF3F4F5");

        if (null != attrs) {
            TypedArray attr = getContext().obtainStyledAttributes(attrs,R.styleable.TaskSeekBar);

            // Attributes are read by index into the TaskSeekBar styleable array, each with the
            // same fallback as its default above; recycle must come after the last read.
            this.mProgressColor = attr.getColor(3, Color.parseColor("#FFFB3867"));
            this.mBackgroundColor = attr.getColor(0,Color.parseColor("#FFF3F4F5"));
            this.mRange = attr.getInt(5,100);
            this.mBgRadius = attr.getInt(4, 5);
            this.mIntervalSum = attr.getInt(1, 7);

            attr.recycle();
        }

        this.mNormalPaint = new Paint();
        this.mNormalPaint.setAntiAlias(true);
        this.mNormalPaint.setDither(true);
        this.mNormalPaint.setColor(this.mBackgroundColor);

        this.mProgressPaint = new Paint();
        this.mProgressPaint.setAntiAlias(true);
        this.mProgressPaint.setDither(true);
        this.mProgressPaint.setColor(mProgressColor);
    }

    @Override
    public void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);

        // The corner radius is recomputed from mBgRadius through DensityUtils on every draw.
        int radius = DensityUtils.dip2px(getContext(), this.mBgRadius);

        // 背景
        this.mNormalPaint.setStyle(Paint.Style.FILL);
        // The colour is reset each frame because the dot loop below leaves mNormalPaint white;
        // without this the background would be painted white from the second draw on.
        this.mNormalPaint.setColor(mBackgroundColor);
        RectF backgroundRect = new RectF();
        backgroundRect.left = this.mSbLeft;
        backgroundRect.right = this.mSbRight;
        backgroundRect.top = this.mSbTop;
        backgroundRect.bottom = this.mSbBottom;
        canvas.drawRoundRect(backgroundRect, radius, radius, mNormalPaint);


        // 進度
        this.mProgressPaint.setStyle(Paint.Style.FILL);
        RectF progressRect = new RectF();
        progressRect.left = this.mSbLeft;
        // The fill shares the background's left, top and bottom, and only its right edge moves, so
        // at mLPLeft 0 it has zero width.
        progressRect.right = this.mLPLeft;
        progressRect.top = this.mSbTop;
        progressRect.bottom = this.mSbBottom;
        canvas.drawRoundRect(progressRect, radius, radius, mProgressPaint);


        // 球
        this.mNormalPaint.setColor(Color.WHITE);
        for (int i = 0; i < this.mIntervalSum; i++) {
            int circleCenterX1 = mCircleStartX + i * mCircleGap;
            canvas.drawCircle(circleCenterX1, baseY, mCircleRadius, mNormalPaint);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        this.mViewWidth = w;
        this.mViewHeight = h;
        this.mSeekBarWidth = w;
        this.mSeekBarHeight = h;

        // Integer division happens before the float assignment, so an odd height of 15 gives baseY
        // 7, not 7.5.
        this.baseX = mViewWidth / 2;
        this.baseY = mViewHeight / 2;

        int paddingRight = DensityUtils.dip2px(getContext(),14f);

        int circleRadius = DensityUtils.dip2px(getContext(),7f);

        // Example: width 700, with the 14 dp padding converting to 42 px, circleRadius to 21 px
        // and seven intervals, gives gap (700+42)/7 = 106 and start 53-21 = 32, so dot centres
        // fall at 32, 138, … 668.
        this.mCircleGap = (mSeekBarWidth + paddingRight) / this.mIntervalSum;
        this.mCircleStartX = mCircleGap / 2  - circleRadius;
        // The radius is the smaller of 2.5 dp and half the width minus 20, so a view 40 px wide
        // gets radius 0.
        this.mCircleRadius = Math.min(DensityUtils.dip2px(getContext(),2.5f), (this.mViewWidth / 2) - 20);

        this.mSbLeft = 0;
        this.mSbTop = 0;
        this.mSbBottom = this.mViewHeight;
        this.mSbRight = this.mViewWidth;
    }

    public void setOnRangeProgressListener(OnRangeProgressListener listener) {
        this.mListener = listener;
    }

    public void setRange(int range) {
        this.mRange = range;
    }

    /**
     * 通過下標控制進度
     */
    public void slideIntervalPos(int intervalPos) {
        // The index is clamped to 0..mIntervalSum, both ends inclusive.
        if (intervalPos >= mIntervalSum) {
            intervalPos = mIntervalSum;
        }

        if (intervalPos <= 0) {
            intervalPos = 0;
        }

        // mRange cancels out, so the target is intervalPos/mIntervalSum of the width: index 3 of 7
        // on a 700 px bar gives 300 px.
        float p = (float) mRange / mIntervalSum;
        float r = intervalPos * p * 1.0f;
        float backgroundPos =  r / mRange * mSeekBarWidth;
        float newLeading = mSbLeft + backgroundPos;

        // Starting from the current mLPLeft lets a new call continue from wherever the edge is;
        // each frame stores the value, and invalidate brings onDraw.
        ValueAnimator v = ValueAnimator.ofFloat(mLPLeft, newLeading);
        v.setDuration(500);
        v.setInterpolator(new AccelerateDecelerateInterpolator());
        v.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                setLPLeft(TaskSeekBar.this, (float) animation.getAnimatedValue());
                invalidate();
            }
        });
        v.start();
    }

    /**
     * Static setter the animator listeners use to write mLPLeft on the given bar; it does not
     * redraw, so callers invalidate.
     */
    public static void setLPLeft(TaskSeekBar seekBar, float value) {
        seekBar.mLPLeft = value;
    }

    /** Range set by setRange, the value the fill would reach at full width. */
    public int getMaxProgress() {
        return mRange;
    }

    /** Width of the bar in pixels, taken in onSizeChanged. */
    public int getBarWidth() {
        return mSeekBarWidth;
    }

    /** Current pixel position of the fill edge. */
    public float getProgressPosition() {
        return mLPLeft;
    }

    /**
     * 通過下標控制進度
     */
    public void slideIntervalPosV2(int intervalPos) {
        if (intervalPos >= mIntervalSum) {
            intervalPos = mIntervalSum;
        }

        if (intervalPos <= 0) {
            intervalPos = 0;
        }

        // Aims a third of a gap (integer division) past the centre of dot intervalPos-1, counted
        // from 0: with the onSizeChanged example, index 3 gives 32 + 2*106 + 35 = 279. The last
        // index snaps to the full width.
        float newLeading = mCircleStartX + (intervalPos - 1) * mCircleGap + (mCircleGap / 3);
        if (intervalPos >= mIntervalSum) {
            newLeading = mSeekBarWidth;
        }

        ValueAnimator v = ValueAnimator.ofFloat(mLPLeft, newLeading);
        v.setDuration(500);
        v.setInterpolator(new AccelerateDecelerateInterpolator());
        v.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                setLPLeft(TaskSeekBar.this, (float) animation.getAnimatedValue());
                invalidate();
            }
        });
        v.start();
    }

    /**
     * 通過progress進度範圍控制進度
     */
    public void slideRangePos(int progress) {
        // Progress is not clamped, so values above mRange push the edge past the right side; 50 of
        // 100 on a 700 px bar gives 350. This animation runs 800 ms.
        float backgroundPos = progress * 1f / mRange * mSeekBarWidth;
        float newLeading = mSbLeft + backgroundPos;
        ValueAnimator v = ValueAnimator.ofFloat(mLPLeft, newLeading);
        v.setDuration(800);
        v.setInterpolator(new AccelerateDecelerateInterpolator());
        v.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                setLPLeft(TaskSeekBar.this ,(float) animation.getAnimatedValue());
                invalidate();
            }
        });
        v.start();
    }

    public interface OnRangeProgressListener {
        void onSeekProgress(int progress, int range);
    }
}
