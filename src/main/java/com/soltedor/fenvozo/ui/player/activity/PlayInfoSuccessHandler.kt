/*
 * Handles a completed play-info response. A zero code with data copies the play info into the
 * item, rebuilds the media source at that page position and calls onSuccess. Any other response
 * follows the failure handler's steps, using the server message.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.base.entity.ResponseResult
import com.soltedor.base.viewmodel.checkServerUpdate
import com.soltedor.fenvozo.ui.player.utils.PlayerDataExt
import com.soltedor.fenvozo.ui.player.utils.PlayerOptionUtils
import com.soltedor.network.entity.PlayInfo
import com.soltedor.network.entity.VideoItem

internal fun handlePlayInfoSuccess(
    response: ResponseResult<PlayInfo>,
    videoItem: VideoItem,
    activity: BasePlayPageActivity<*, *>,
    position: Int,
    onSuccess: (VideoItem) -> Unit,
    runItem: VideoItem
) {
    // Both checks are needed, because a zero code with null data still goes to the error branch.
    if (response.code == 0 && response.data != null) {
        val data = response.data!!
        val msg = response.info
        VideoItem.setPlayInfo(data, videoItem)
        activity.mPageView?.resetItemToMediaSource(position, videoItem)
        onSuccess.invoke(videoItem)
    } else {
        val code = response.code
        // An empty server message becomes "data is null", so the error layer gets non-empty text.
        val errMsg = response.msg.ifEmpty { "data is null" }
        runItem.requestGetPlayInfo = false
        // Compared by id, so a response for an item that is no longer current only clears its flag
        // and still reaches checkServerUpdate.
        val isCurrentItem = activity.mCurrentItem != null && activity.mCurrentItem!!.id == runItem.id
        var mayShowErrorLayer = isCurrentItem
        if (mayShowErrorLayer) {
            activity.limitTouch(false)
        }
        if (code == 30002) {
            if (runItem.is_vip_free == 1) {
                activity.setVipExpired(true)
                activity.getUserInfo()
                activity.setQueryFinishRecharge(false)
                activity.setQueryFinishVip(false)
                PlayerDataExt.updateSourceData2Vip(activity.mPageView?.items, 0)
                activity.getSeriesSectionFullListV2UpdateDetail()
                PlayerOptionUtils.ins.forcedSet1080P()
            }
            mayShowErrorLayer = false
        }
        if (mayShowErrorLayer) {
            activity.mPageView?.showErrorLayer(errMsg)
        }
        checkServerUpdate(code, errMsg)
    }
}
