/*
 * ViewPager whose touch interception catches IllegalArgumentException from the base class and
 * returns false, so the pager declines that event instead of letting the exception escape.
 */
package com.soltedor.imagepreviewlibrary.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class HackyViewPager : ViewPager {

    constructor(context: Context) : super(context)

    constructor(context: Context, set: AttributeSet?) : super(context, set)

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return try {
            super.onInterceptTouchEvent(ev)
        } catch (ignored: IllegalArgumentException) {
            false
        }
    }

}
