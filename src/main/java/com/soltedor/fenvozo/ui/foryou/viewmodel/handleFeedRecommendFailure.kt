/*
 * Failure step of the feed-recommend request: it passes a non-null exception to
 * BaseConstant.fetchCode and reads the throwable's message, returning nothing.
 */
package com.soltedor.fenvozo.ui.foryou.viewmodel

import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.viewmodel.BaseViewModel

suspend fun BaseViewModel.handleFeedRecommendFailure(exception: Exception?, error: Throwable) {
    if (exception != null) {
        BaseConstant.fetchCode(exception)
    }
    error.message
}
