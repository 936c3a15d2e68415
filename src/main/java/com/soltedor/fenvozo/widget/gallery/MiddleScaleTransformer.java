/*
 * Shrinks each gallery item about its centre in proportion to its offset: scale is 1 −
 * 0.07·|offsetRatio|, so an offset of ±1 gives 0.93 and 2 gives 0.86.
 */
package com.soltedor.fenvozo.widget.gallery;

import android.view.View;

import androidx.annotation.NonNull;

public class MiddleScaleTransformer implements MiddlePositionGalleryLayoutManager.ItemTransformer {

    private static final String TAG = "CurveTransformer";

    @Override
    public void transformItem(@NonNull MiddlePositionGalleryLayoutManager layoutManager, View item, float offsetRatio) {
        item.setPivotX(item.getWidth() / 2f);
        item.setPivotY(item.getHeight() / 2f);
        float scale = 1 - 0.07f * Math.abs(offsetRatio);
        item.setScaleX(scale);
        item.setScaleY(scale);
    }
}
