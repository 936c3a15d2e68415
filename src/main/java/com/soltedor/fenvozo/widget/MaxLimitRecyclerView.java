/*
 * Caps the size a RecyclerView reports from measuring at an optional maximum height and width read
 * from XML attributes. The constructors read the limits once, and every measure pass lets
 * RecyclerView measure normally and then lowers the result to any limit that is set.
 */
package com.soltedor.fenvozo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.soltedor.fenvozo.R;

public class MaxLimitRecyclerView extends RecyclerView {
    /**
     * Maximum height in pixels. It stays 0 when the attribute is absent, and 0 or less means no
     * cap.
     */
    private int mMaxHeight;
    private int mMaxWidth;

    public MaxLimitRecyclerView(Context context) {
        this(context, null);
    }

    public MaxLimitRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxLimitRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inti(attrs);
    }

    private void inti(AttributeSet attrs) {
        // Built from code with no attributes, both limits stay 0, so the view measures like a
        // plain RecyclerView.
        if (getContext() == null || attrs == null) return;
        TypedArray a = null;
        try {
            a = getContext().obtainStyledAttributes(attrs, R.styleable.MaxLimitRecyclerView);
            // index 0: max height, index 1: max width
            if (a.hasValue(0)) {
                mMaxHeight = a.getDimensionPixelOffset(0, -1);
            }
            if (a.hasValue(1)) {
                mMaxWidth = a.getDimensionPixelOffset(1, -1);
            }
        } catch (Exception e) {
            // If reading fails, any limit already read is kept and the other stays 0.
            e.printStackTrace();
        } finally {
            if (a != null) a.recycle();
        }
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        int height = getMeasuredHeight();
        int width = getMeasuredWidth();
        // For example, with a 300px limit a 500px measured height becomes 300; a 200px height is
        // left as it is.
        if (mMaxHeight > 0 && height > mMaxHeight) {
            height = mMaxHeight;
        }
        if (mMaxWidth > 0 && getMeasuredWidth() > mMaxWidth) {
            width = mMaxWidth;
        }
        setMeasuredDimension(width, height);
    }
}
