package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.base.constant.BaseConstant

/**
 * Any failure ends in the no-recommendation state and shows the play page layer.
 */
class RecommendSeriesErrorHandler(
    private val exception: Exception?,
    private val error: Throwable,
    private val activity: BaseUgcPlayPageActivity<*, *>
) : Function0<Unit> {
    override fun invoke(): Unit {
        // The fetched code is not used here.
        if (exception != null) BaseConstant.fetchCode(exception)
        activity.noRecommendSeries = true
        activity.mPageView?.showPorPlayPageLayer()
    }
}
