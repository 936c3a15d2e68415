/*
 * Suspends on the legacy service's positiveVoteAlert call and returns its RatingEntity result
 * unchanged, taking no parameters.
 */
package com.soltedor.fenvozo.ui.player.viewmodel

import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.fenvozo.net.legacyService
import com.fenvozo.baselibrary.entity.ResponseResult
import com.fenvozo.networklibrary.entity.RatingEntity

suspend fun fetchPositiveVoteAlert(): ResponseResult<RatingEntity> {
    return RetrofitClient.legacyService.positiveVoteAlert()
}
