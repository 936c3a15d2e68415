/*
 * Builds the parameters for a follow or unfollow request to the UGC backend and returns its raw
 * response.
 */
package com.soltedor.fenvozo.ui.foryou.viewmodel

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.UgcRetrofitClient
import com.soltedor.network.entity.EmptyEntity

internal suspend fun ForYouVM.followAuthorRequest(
    followUid: Int,
    objId: Int,
    videoType: Int,
    isFollow: Boolean
): ResponseResult<EmptyEntity> {
    val map = mutableMapOf<String, String>()
    map["followee_uid"] = followUid.toString()
    // Ids of zero or below are left out of the map, so only followee_uid is sure to be sent.
    if (objId > 0) {
        map["obj_id"] = objId.toString()
    }
    if (videoType > 0) {
        map["obj_type"] = videoType.toString()
    }
    // isFollow only chooses the endpoint; both calls receive the same map.
    return if (isFollow) {
        UgcRetrofitClient.service.follow(
            param = map
        )
    } else {
        UgcRetrofitClient.service.unfollow(
            param = map
        )
    }
}
