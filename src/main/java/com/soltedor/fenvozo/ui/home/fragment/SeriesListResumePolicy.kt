/*
 * Decides what the series list redoes on resume: the exposure refresh always happens, and the
 * banner is restored only under the same resumed-and-visible rule that gates auto-scroll.
 */
package com.soltedor.fenvozo.ui.home.fragment

object SeriesListResumePolicy {
    fun shouldRefreshExposeOnResume(): Boolean = true

    fun shouldRestoreBannerOnResume(
        currentFragmentIsOnResume: Boolean,
        isFragmentActuallyVisible: Boolean
    ): Boolean {
        return SeriesListVisibilityGate.shouldRunAutoScroll(
            isResumed = currentFragmentIsOnResume,
            isFragmentVisible = isFragmentActuallyVisible
        )
    }
}
