/*
 * Ends a failed feed request by passing the Exception, if there is one, to BaseConstant.fetchCode
 * and then calling afterError with null.
 */
package com.soltedor.fenvozo.ugc

import com.soltedor.base.constant.BaseConstant
import com.soltedor.network.entity.FeedRecommendEntity

class FeedRecommendError(private val exception: Exception?, private val throwable:Throwable, private val afterError: (FeedRecommendEntity?)->Unit) {
    suspend fun run() {
        if (exception != null)
            BaseConstant.fetchCode(exception)
        throwable.message
        afterError(null)
    }
}
