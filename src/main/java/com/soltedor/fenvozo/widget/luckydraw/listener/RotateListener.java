/*
 * Three rotation callbacks, taking an animator per frame, an ImageView, and a final position with
 * a string.
 */
package com.soltedor.fenvozo.widget.luckydraw.listener;

import android.animation.ValueAnimator;
import android.widget.ImageView;

public interface RotateListener {
    // 转动中
    void rotating(ValueAnimator valueAnimator);

    // 转动完成
    void rotateEnd(int position,String des);

    // 转动前
    void rotateBefore(ImageView goImg);

}
