/*
 * RecyclerView that decides, while intercepting touches, whether its parent may take over the
 * gesture. On down it records the start point and blocks the parent. Each move then compares
 * horizontal and vertical travel, keeping the block for mostly horizontal drags and lifting it
 * otherwise. Up or cancel always lifts it.
 */
package com.soltedor.fenvozo.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class HorizontalRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    private var startX = 0f
    private var startY = 0f

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = e.x
                startY = e.y
                // 首先请求父容器不要拦截
                parent?.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                // Travel is measured from the down point, not the previous move, so the decision
                // can flip mid-drag. Equal travel counts as vertical.
                val deltaX = e.x - startX
                val deltaY = e.y - startY

                // 如果水平滑动距离大于垂直滑动距离，认为是横向滑动
                if (abs(deltaX) > abs(deltaY)) {
                    parent?.requestDisallowInterceptTouchEvent(true)
                } else {
                    // 如果垂直滑动距离大于水平滑动距离，释放父容器
                    parent?.requestDisallowInterceptTouchEvent(false)
                }
            }

            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_UP -> {
                parent?.requestDisallowInterceptTouchEvent(false)
            }
        }

        // Interception itself is still left to RecyclerView; only the parent's permission changes
        // here.
        return super.onInterceptTouchEvent(e)
    }
}
