/*
 * Handles a failed recommendation request by passing any Exception to BaseConstant.fetchCode,
 * flagging that no recommended series exists and calling showPorPlayPageLayer when mPageView is
 * set.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.base.constant.BaseConstant

fun BasePlayPageActivity<*, *>.applyRecommendError(exception: Exception?, e: Throwable) {
    @Suppress("UNUSED_EXPRESSION")
    exception?.let { BaseConstant.fetchCode(it) }

    e.message
    setNoRecommendSeries(true)
    mPageView?.showPorPlayPageLayer()
}

/**
 * Runs the same steps as applyRecommendError, deferred until invoked, for a
 * BaseUgcPlayPageActivity.
 */
class RecommendSeriesErrorHandler(
    private val exception: Exception?,
    private val error: Throwable,
    private val activity: BaseUgcPlayPageActivity<*, *>
) : Function0<Unit> {
    override fun invoke(): Unit {
        if (exception != null) BaseConstant.fetchCode(exception)
        activity.isNoRecommendSeries = true
        activity.mPageView?.showPorPlayPageLayer()
    }
}
