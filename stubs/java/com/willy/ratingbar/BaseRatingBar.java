// Stands in for com.willy.ratingbar.BaseRatingBar (willy's SimpleRatingBar, served only from jitpack, not from
// Maven Central): a row of five stars; a tap sets the rating to the tapped star and tells the listener.
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class BaseRatingBar extends LinearLayout {

    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser);
    }

    private static final int NUM_STARS = 5;

    private float rating;
    private OnRatingChangeListener onRatingChangeListener;

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    public BaseRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Attributes are ignored: always five stars with the platform's star drawables, where the
     * library reads srb_numStars, srb_rating, srb_stepSize and its own drawables.
     */
    public BaseRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        for (int i = 0; i < NUM_STARS; i++) {
            ImageView star = new ImageView(context);
            addView(star, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        showStars();
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        onRatingChangeListener = listener;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        setRating(rating, false);
    }

    protected void setRating(float value, boolean fromUser) {
        float clamped = Math.max(0f, Math.min(NUM_STARS, value));
        if (clamped == rating) return;
        rating = clamped;
        showStars();
        if (onRatingChangeListener != null) {
            onRatingChangeListener.onRatingChange(this, rating, fromUser);
        }
    }

    private void showStars() {
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageResource(
                    i < rating ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int width = getWidth();
            if (width > 0) {
                // Whole stars on lift-off only; the library also follows drags and its step size.
                int star = (int) (event.getX() * NUM_STARS / width) + 1;
                setRating(star, true);
            }
            performClick();
        }
        return true;
    }
}
