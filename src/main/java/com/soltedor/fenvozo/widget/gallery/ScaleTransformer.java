/*
 * Shrinks each gallery item toward its bottom-right corner, the pivot, by 0.13 per unit of offset:
 * offsetRatio ±1 gives scale 0.87, and 2 gives 0.74.
 */
package com.soltedor.fenvozo.widget.gallery;

import android.view.View;

import androidx.annotation.NonNull;

public class ScaleTransformer implements StartPositionGalleryLayoutManager.ItemTransformer {

    private static final String TAG = "CurveTransformer";

    @Override
    public void transformItem(@NonNull StartPositionGalleryLayoutManager layoutManager, View item, float offsetRatio) {
        item.setPivotX(item.getWidth());
        item.setPivotY(item.getHeight());
        float scale = 1 - 0.13f * Math.abs(offsetRatio);
        item.setScaleX(scale);
        item.setScaleY(scale);
    }
}
