/*
 * Builds preconfigured view animations (fade, rotate, scale, move) and animates a TextView
 * counting between two integers. The Animation builders do not start anything: each returns an
 * object the caller attaches to a view. Rotation and scaling pivot on the view's own centre, scale
 * and move slow down toward the end, and an offset delays the start.
 */
package com.soltedor.fenvozo.util

import android.animation.ValueAnimator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.RotateAnimation
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.TextView

object AnimUtils {
    fun alphaAnim(fromAlpha: Float, toAlpha: Float, duration: Long, offsetTime: Long): AlphaAnimation {
        val alpha = AlphaAnimation(fromAlpha, toAlpha)
        alpha.duration = duration
        alpha.startOffset = offsetTime
        return alpha
    }

    /**
     * Each animation frame writes the current integer into the text. For example, 3 to 8 runs
     * 500ms, while 3 to 20, 8 to 3 or 5 to 5 all run 1000ms.
     */
    fun numberAnim(textview: TextView, startNum: Int, endNum: Int) {
        // Small upward steps run 100ms per step, everything else takes one second
        val durationTime = if (endNum > startNum && (endNum - startNum) < 10) (endNum - startNum) * 100L else 1000.toLong()
        val animator = ValueAnimator.ofInt(startNum, endNum)
        animator.duration = durationTime
        animator.addUpdateListener { animation ->
            textview.text = animation.animatedValue.toString()
        }
        animator.start()
    }

    /**
     * The pivot is half the view's own width and height, so the view spins about its centre; the
     * start angle is an Int converted to Float.
     */
    fun rotateAnim(time: Long, fromDegrees: Int, toDegrees: Float): RotateAnimation {
        val rotate = RotateAnimation(fromDegrees.toFloat(), toDegrees,
            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        rotate.duration = time
        return rotate
    }

    fun scaleAnim(time: Long, from: Float, to: Float, offsetTime: Long): ScaleAnimation {
        // The same from and to factors are used on both axes, so the view scales evenly about its
        // centre.
        val translate = ScaleAnimation(from, to, from, to, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        translate.startOffset = offsetTime
        translate.interpolator = DecelerateInterpolator()
        translate.duration = time
        return translate
    }

    fun translationAnim(time: Long, fromX: Float, toX: Float, fromY: Float, toY: Float, offsetTime: Long): TranslateAnimation {
        // This four-value constructor treats the values as absolute pixel offsets from the view's
        // laid-out position.
        val translate = TranslateAnimation(fromX, toX, fromY, toY)
        translate.duration = time
        translate.interpolator = DecelerateInterpolator()
        translate.startOffset = offsetTime
        return translate
    }
}
