/*
 * Allows auto-scroll only when resumed and visible, and allows exposure collection only when
 * visible and isScroll2LoadMore is false.
 */
package com.soltedor.fenvozo.ui.home.fragment

object SeriesListVisibilityGate {
    fun shouldRunAutoScroll(isResumed: Boolean, isFragmentVisible: Boolean): Boolean {
        return isResumed && isFragmentVisible
    }

    fun shouldCollectExpose(isScroll2LoadMore: Boolean, isFragmentActuallyVisible: Boolean): Boolean {
        return !isScroll2LoadMore && isFragmentActuallyVisible
    }
}
