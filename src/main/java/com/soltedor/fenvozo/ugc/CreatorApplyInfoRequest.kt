/*
 * Fetches the creator application info without parameters and returns the raw response for
 * creatorApplyInfoResult.
 */
package com.soltedor.fenvozo.ugc

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.UgcRetrofitClient
import com.soltedor.network.entity.UgcApplyInfoEntity

suspend fun UgcVM.creatorApplyInfoRequest(): ResponseResult<UgcApplyInfoEntity?> =
    UgcRetrofitClient.service.creatorApplyInfo()
