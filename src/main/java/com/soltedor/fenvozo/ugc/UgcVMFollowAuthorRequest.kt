/*
 * Sends a follow or unfollow request for one user, choosing the endpoint by isFollow; both
 * endpoints receive the same single-field map.
 */
package com.soltedor.fenvozo.ugc

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.UgcRetrofitClient
import com.soltedor.network.entity.EmptyEntity

internal suspend fun followAuthorRequest(followUid: Int, isFollow: Boolean): ResponseResult<EmptyEntity> {
    val map = mutableMapOf("followee_uid" to followUid.toString())
    return if (isFollow) {
        UgcRetrofitClient.service.follow(map)
    } else {
        UgcRetrofitClient.service.unfollow(map)
    }
}
