/*
 * Fetches one page of the feed for the selected tab and chooses the endpoint and parameters by
 * navId, with paging carried by the cursor string.
 */
package com.soltedor.fenvozo.ui.foryou.viewmodel

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.event.appevent.expose.PageExposeUtils
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.fenvozo.net.UgcRetrofitClient
import com.soltedor.network.entity.FeedRecommendEntity

internal suspend fun ForYouVM.getListRequest(
    navId: Int,
    cursor: String,
    isNotFirstRequest: Boolean,
    productId: Int,
    direction: String
): ResponseResult<FeedRecommendEntity> {
    // navId is compared with two tab view ids, and any other value is treated as a user id.
    return when (navId) {
        // The recommend feed sends is_first as "1" only when isNotFirstRequest is false.
        R.id.tabForYou -> {
            //foryou
            val map = hashMapOf(
                Pair("cursor", cursor),
                Pair("is_first", if (isNotFirstRequest) "0" else "1")
            )
            RetrofitClient.service.feedRecommend(
                param = map
            )
        }

        R.id.tabFollow -> {
            // An empty cursor marks the first page of the follow feed, and only then is the page
            // exposure reported.
            if (cursor.isEmpty()) {
                PageExposeUtils.feedFollow(true)
            }
            //follow
            val map = hashMapOf(
                Pair("cursor", cursor)
            )
            UgcRetrofitClient.service.feedFollowing(
                param = map
            )
        }

        else -> {
            //public
            val map = hashMapOf(
                Pair("cursor", cursor),
                Pair("uid", navId.toString()),
                Pair("item_id", productId.toString()),
                Pair("direction", direction)
            )
            // The public feed uses the UGC client, as the follow feed does.
            UgcRetrofitClient.service.feedPublic(
                param = map
            )
        }
    }
}
