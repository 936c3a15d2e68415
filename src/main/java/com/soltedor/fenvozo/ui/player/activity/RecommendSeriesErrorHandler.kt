package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.base.constant.BaseConstant

/**
 * Every failure ends in the fallback layer; the code and message are read but not kept.
 */
fun BasePlayPageActivity<*, *>.applyRecommendError(exception: Exception?, e: Throwable) {
    @Suppress("UNUSED_EXPRESSION")
    exception?.let { BaseConstant.fetchCode(it) }

    e.message
    noRecommendSeries = true
    mPageView?.showPorPlayPageLayer()
}
