/*
 * Vertical drag-to-close container for an image preview page, which takes its first child as a
 * SubsamplingScaleImageView and its second as a PhotoView. It intercepts a vertical move only when
 * ImagePreview enables drag-close and the visible image sits at minimum scale. After that, each
 * touch event sets its own scrollY from the finger's offset to downY and passes that offset to
 * alphaChangeListener. On release, the shared dragY picks an animator that either carries the
 * content to the view height or returns it to zero.
 */
package com.soltedor.imagepreviewlibrary.view.helper

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout

import com.soltedor.imagepreviewlibrary.view.listener.AlphaChangeListener
import com.soltedor.imagepreviewlibrary.view.helper.AnimatorEndListener
import com.soltedor.imagepreviewlibrary.view.helper.DragAnimatorUpdateListener

import com.soltedor.imagepreviewlibrary.view.photoview.PhotoView
import com.soltedor.imagepreviewlibrary.view.subsampling.SubsamplingScaleImageView


import com.soltedor.imagepreviewlibrary.ImagePreview

open class FingerDragHelper : LinearLayout {

    // 最小滑动距离
    val touchSlop: Int = ViewConfiguration.getTouchSlop()

    // 绘制大图的 view
    var photoView: PhotoView? = null

    // 绘制大图的 view
    var imageView: SubsamplingScaleImageView? = null

    // 是否正在拖拽
    var isDragging = false
    /**
     * Raw screen Y of the last ACTION_DOWN, set in both touch methods and used as the origin for
     * every drag distance and slop check.
     */
    var downY = 0f
    /**
     * Current drag distance, positive when the finger has moved down; onTouchEvent reads it on
     * ACTION_UP to choose the release animation.
     */
    var dragY = 0f
    /**
     * Added to every computed drag distance; nothing in this class changes it from zero.
     */
    var scrollOffset = 0f
    /**
     * Receives each touch event and its dragY while a drag is handled.
     */
    var alphaChangeListener: AlphaChangeListener? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    final override fun onFinishInflate() {
        super.onFinishInflate()
        // The children must be ordered subsampling view then PhotoView: a missing child gives
        // null, and a child of another type throws ClassCastException.
        imageView = getChildAt(0) as SubsamplingScaleImageView?
        photoView = getChildAt(1) as PhotoView?
    }

    final override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // ANDing action with actionMasked yields actionMasked, so pointer-down and pointer-up
        // events fall to the else branch and are never intercepted.
        when (event.action and event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downY = event.rawY
            }

            MotionEvent.ACTION_MOVE -> {
            }

            else -> return false
        }

        // On ACTION_DOWN, absY is false because rawY equals the freshly stored downY, so only an
        // ACTION_MOVE can start interception.
        var intercept = false
        val settings: ImagePreview = ImagePreview.instance
        if (settings.isEnableDragClose) {
            if (photoView != null && photoView!!.visibility == VISIBLE) {
                // The 0.001 tolerance absorbs float error at minimum scale; PhotoView is checked
                // first, so it wins when both views are visible.
                intercept = photoView!!.scale <= photoView!!.minimumScale + 0.001f &&
                        (photoView!!.maxTouchCount == 0 || photoView!!.maxTouchCount == 1) && absY(event)
            } else if (imageView != null && imageView!!.visibility == VISIBLE) {
                // 大图未初始化好不允许拖拽
                intercept = if (settings.isSubsamplingFirst) {
                    (imageView!!.scale <= imageView!!.minScale + 0.001f || imageView!!.isDragLocked) &&
                            (imageView!!.maxTouchCount == 0 || imageView!!.maxTouchCount == 1) && absY(event)
                } else {
                    // Here the view must be both at minimum scale and drag-locked, while the
                    // subsampling-first branch above accepts either condition.
                    imageView!!.scale <= imageView!!.minScale + 0.001f &&
                            (imageView!!.maxTouchCount == 0 || imageView!!.maxTouchCount == 1) &&
                            absY(event) && imageView!!.isDragLocked
                }
            }
        }
        return intercept
    }

    final override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action and event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downY = event.rawY
            }

            MotionEvent.ACTION_MOVE -> {
            }

            MotionEvent.ACTION_UP -> {
                // Example: a 600 px downward drag exceeds 500 and animates from 600 to the view
                // height in 200 ms, while a 300 px drag animates back to 0.
                if (dragY > 500f) {
                    if (dragY > 0) {
                        val downAnim = ValueAnimator.ofFloat(dragY, height.toFloat())
                            .apply {
                                addUpdateListener(DragAnimatorUpdateListener(this@FingerDragHelper, 0))
                                addListener(AnimatorEndListener(this@FingerDragHelper, 0))
                                duration = 200
                                interpolator = LinearInterpolator()
                            }
                        downAnim.start()
                    } else {
                        val upAnim = ValueAnimator.ofFloat(dragY, -height.toFloat())
                            .apply {
                                addUpdateListener(DragAnimatorUpdateListener(this@FingerDragHelper, 1))
                                addListener(AnimatorEndListener(this@FingerDragHelper, 1))
                                duration = 200
                                interpolator = LinearInterpolator()
                            }
                        upAnim.start()
                    }
                } else {
                    // Both listeners get mode 2 and this animator keeps the default interpolator,
                    // unlike the linear one above.
                    ValueAnimator.ofFloat(dragY, 0f)
                        .apply {
                            duration = 200
                            addUpdateListener(DragAnimatorUpdateListener(this@FingerDragHelper, 2))
                            addListener(AnimatorEndListener(this@FingerDragHelper, 2))
                        }.start()
                }
                return true
            }

            else -> return true
        }
        // Only ACTION_DOWN and ACTION_MOVE reach this point; on DOWN, dragY resets to scrollOffset
        // because rawY equals downY.
        if (ImagePreview.instance.isEnableDragClose) {
            if (photoView != null && photoView!!.visibility == VISIBLE) {
                handleDragEvent(event)
            } else if (imageView != null && imageView!!.visibility == VISIBLE) {
                handleDragEvent(event)
            }
        }
        return true
    }

    fun handleDragEvent(event: MotionEvent) {
        // Example: with downY 300, rawY 450 and scrollOffset 0, dragY is 150 and scrollY becomes
        // -150, shifting the content down 150 px.
        dragY = event.rawY - downY + scrollOffset

        alphaChangeListener?.onAlphaChange(event, dragY)
        scrollY = -dragY.toInt()
    }

    private fun absY(event: MotionEvent): Boolean {
        // Requires vertical travel beyond twice the system touch slop, for example more than 16 px
        // when the slop is 8; horizontal motion does not count.
        return Math.abs(event.rawY - downY) > touchSlop * 2
    }

    fun setOnAlphaChangeListener(listener: AlphaChangeListener?) {
        this.alphaChangeListener = listener
    }

}
