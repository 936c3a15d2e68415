/*
 * Sends a series follow or unfollow request off the main thread and reports the result on the main
 * thread. The class wraps the top-level function as a suspend block that takes a CoroutineScope,
 * and forwards its constructor values to it in a fixed order.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.ui.player.utils.requestSeriesFollow
import com.soltedor.fenvozo.util.ToastUtils
import com.soltedor.network.entity.VideoItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun changeSeriesFollowCoroutine(
    videoType: Int,
    seriesId: Int,
    delete: Int,
    isDelete: Int,
    isAuto: Boolean,
    activity: BaseUgcPlayPageActivity<*, *>,
    item: VideoItem
) {
    try {
        // Without a network the call ends with no request and no toast.
        if (!NetworkMonitor.hasNet) return
        // Only the third argument, delete, is sent with the request; isDelete and isAuto only
        // choose what happens on success.
        val response =
            withContext(Dispatchers.IO) { requestSeriesFollow(videoType, seriesId, delete) }
        withContext(Dispatchers.Main) {
            // Any other code, or null data, ends silently with no toast.
            if (response.code == 0 && response.data != null) {
                val data = response.data
                val msg = response.info

                if (isDelete == 0) {
                    // An auto follow shows no toast and notifies the page view instead, which does
                    // nothing if mPageView is null.
                    if (isAuto.not()) {
                        ToastUtils.show(activity.getString(R.string.toast_added_to_my_list))
                    } else {
                        activity.mPageView?.autoFollow(item)
                    }
                } else {
                    ToastUtils.show(activity.getString(R.string.toast_removed_from_my_list))
                }
            }
        }
    } catch (exception: Throwable) {
        // Only Exception instances are passed to fetchCode, on the main thread; other Throwables
        // are caught and dropped.
        withContext(Dispatchers.Main) {
            (exception as? Exception)?.let { BaseConstant.fetchCode(it) }
        }
    }
}

/**
 * The UGC play page's follow request as a coroutine block: collectionId is the is_delete sent,
 * isFollow picks the message.
 */
class ChangeSeriesFollowCoroutine(
    private val scope: CoroutineScope?,
    private val videoType: Int,
    private val seriesId: Int,
    private val collectionId: Int,
    private val isFollow: Int,
    private val isAuto: Boolean,
    private val pageActivity: BaseUgcPlayPageActivity<*, *>,
    private val currentItem: VideoItem,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        changeSeriesFollowCoroutine(videoType, seriesId, collectionId, isFollow, isAuto, pageActivity, currentItem)
    }
}
