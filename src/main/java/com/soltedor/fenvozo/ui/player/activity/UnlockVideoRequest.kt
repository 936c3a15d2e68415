/*
 * Sends video unlock requests and applies the outcome to the play page. The two small request
 * helpers use the UGC service when videoType.isUgcVideo() holds and the main service otherwise;
 * they differ only in the type of their parameter map. The main function checks connectivity,
 * calls fetchUnlockVideo on the IO dispatcher, then updates the activity on the main dispatcher.
 * Every exit path dismisses loading and clears item.isRequestUnlockVideo.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.entity.ResponseResult
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.fenvozo.event.appevent.VodPlayerEvent
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.fenvozo.net.UgcRetrofitClient
import com.soltedor.fenvozo.ugc.UgcHelper
import com.soltedor.fenvozo.ui.player.utils.PlayerDataExt
import com.soltedor.fenvozo.ui.player.utils.fetchUnlockVideo
import com.soltedor.network.entity.UnlockVideoEntity
import com.soltedor.network.entity.VideoItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.soltedor.fenvozo.ugc.UgcHelper.isUgcVideo

internal suspend fun unlockVideoRequest(
    videoType: Int,
    map: MutableMap<String, String>
): ResponseResult<UnlockVideoEntity> {
    return if (videoType.isUgcVideo()) {
        UgcRetrofitClient.service.unlockVideo(map)
    } else {
        RetrofitClient.service.unlockVideo(map)
    }
}

class UnlockVideoRequest(private val videoType: Int, private val map: Map<String, Any>) {
    suspend fun request(): ResponseResult<UnlockVideoEntity> {
        return if (videoType.isUgcVideo()) {
            UgcRetrofitClient.service.unlockVideo(map)
        } else {
            RetrofitClient.service.unlockVideo(map)
        }
    }
}

internal suspend fun unlockVideoRequest(
    activity: BasePlayPageActivity<*, *>,
    videoType: Int,
    params: Map<String, String>,
    item: VideoItem,
    isFloatOperation: Boolean,
    floatPosition: Int?,
    currentItem: VideoItem,
    getPosition: Int,
    onSuccess: (VideoItem) -> Unit,
    autoUnlockNext: Boolean,
    unlockItem: VideoItem
) {
    try {
        // Without a connection nothing is sent and the same cleanup as a failure runs; a float
        // operation also sets activity.isNoPipUnlock.
        if (!NetworkMonitor.hasNet) {
            activity.dismissLoading()
            item.isRequestUnlockVideo = false
            if (isFloatOperation) {
                activity.isNoPipUnlock = true
            }
            return
        }
        val response = withContext(Dispatchers.IO) {
            fetchUnlockVideo(videoType, params)
        }
        withContext(Dispatchers.Main) {
            val resultData = response.data
            if (response.code == 0 && resultData != null) {
                resultData as UnlockVideoEntity
                val balance = response.info
                activity.dismissLoading()
                activity.mPageView?.toggleUnlockLayout(false)
                // The current item is marked paid before its play info is requested with the
                // caller's position and onSuccess callback.
                currentItem.has_pay = 1
                item.isRequestUnlockVideo = false
                activity.getPlayInfo(currentItem, getPosition, onSuccess)
                activity.followSeries()
                activity.getUserInfo()
                if (autoUnlockNext) {
                    // Auto-unlock looks at the next slot, so position 4 checks position 5. A
                    // missing item, or a price that PlayerDataExt.isAutoUnlockNext rejects, stops
                    // the chain there.
                    val nextPosition = getPosition + 1
                    val seriesItem = activity.getItem(nextPosition)
                    if (seriesItem != null && PlayerDataExt.isAutoUnlockNext(seriesItem.origin_unit_price)) {
                        activity.unlockVideo(seriesItem, nextPosition)
                    }
                }
                // Raises the playable limit to this episode's series_no; skipped when mDetail is
                // null.
                activity.mDetail?.max_can_play_series_no = currentItem.series_no
                // The reported price comes from unlockItem, while coin and bonus come from the
                // unlock response.
                VodPlayerEvent.unlockShow(
                    currentItem.series_id,
                    currentItem.series_no,
                    "coin",
                    unlockItem.origin_unit_price.toString(),
                    resultData.coin.toString(),
                    resultData.bonus.toString(),
                )
            } else {
                val code = response.code
                val msg = response.msg
                activity.dismissLoading()
                item.isRequestUnlockVideo = false
                // Float operations only set isNoPipUnlock. return@withContext leaves the main
                // block and nothing follows it, so no recharge dialog or refetch happens.
                if (isFloatOperation) {
                    activity.isNoPipUnlock = true
                    return@withContext
                }
                when (code) {
                    // these codes lead to the recharge dialog for the item on screen
                    in listOf(30008, 30009) -> {
                        // The recharge dialog appears only if the failed item is still the one on
                        // screen.
                        if (activity.mCurrentItem?.id == item.id) {
                            activity.showRechargeDialog()
                        }
                    }
                    30012 -> {
                        // Code 30012 reloads play info for the failed item at floatPosition, which
                        // may be null. Other codes only get the cleanup above.
                        activity.getPlayInfo(item, floatPosition)
                    }
                }
            }
        }
    } catch (e: Throwable) {
        val ex = e as? Exception
        withContext(Dispatchers.Main) {
            // Non-Exception throwables get -999, which matches no branch below, so they only get
            // the cleanup.
            val code = if (ex != null) BaseConstant.fetchCode(ex) else -999
            val msg = e.message
            activity.dismissLoading()
            item.isRequestUnlockVideo = false
            if (isFloatOperation) {
                activity.isNoPipUnlock = true
                return@withContext
            }
            when (code) {
                in listOf(30008, 30009) -> {
                    if (activity.mCurrentItem?.id == item.id) {
                        activity.showRechargeDialog()
                    }
                }
                30012 -> {
                    activity.getPlayInfo(item, floatPosition)
                }
            }
        }
    }
}
