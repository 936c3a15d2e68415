/*
 * Sends like entries to the unlike endpoint; failures propagate to the caller instead of becoming
 * null.
 */
package com.soltedor.fenvozo.ui.watching.viewmodel

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.network.entity.HandleResultEntity
import com.soltedor.network.entity.LikeBodyEntity

suspend fun unLikeRequest(ids: List<LikeBodyEntity>): ResponseResult<List<HandleResultEntity>> =
    RetrofitClient.service.unlike(ids)
