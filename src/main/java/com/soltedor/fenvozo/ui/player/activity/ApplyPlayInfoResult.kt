/*
 * Applies a play-info response to a video. On success it writes the play data into item, resets
 * the page's media source at position and passes item to the callback. On failure it clears
 * item2's request flag, re-enables touch and shows an error only when item2 is the current video,
 * then calls checkServerUpdate.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.base.entity.ResponseResult
import com.soltedor.base.viewmodel.checkServerUpdate
import com.soltedor.fenvozo.ui.player.utils.PlayerDataExt
import com.soltedor.fenvozo.ui.player.utils.PlayerOptionUtils
import com.soltedor.network.entity.PlayInfo
import com.soltedor.network.entity.VideoItem

fun BaseUgcPlayPageActivity<*, *>.applyPlayInfoResult(response: ResponseResult<PlayInfo>, item: VideoItem, position: Int, result: (VideoItem) -> Unit, item2: VideoItem) {
    if (response.code == 0 && response.data != null) {
        response.data
        response.info
        // Success needs code 0 and non-null data, and item is filled before resetItemToMediaSource
        // gets it.
        VideoItem.setPlayInfo(response.data!!, item)
        mPageView?.resetItemToMediaSource(position, item)
        result(item)
        return
    }
    val code = response.code
    var msgStr = response.msg
    if (msgStr.isEmpty()) {
        msgStr = "data is null"
    }
    item2.isRequestGetPlayInfo = false
    val isCurrent = mCurrentItem != null && mCurrentItem?.id == item2.id
    if (isCurrent) {
        limitTouch(false)
    }
    // Code 30002 never shows the error layer; only a vip-free item triggers the VIP refresh, 1080P
    // and item updates.
    if (code == 30002) {
        if (item2.is_vip_free == 1) {
            isVipExpired = true
            getUserInfo()
            isQueryFinishRecharge = false
            isQueryFinishVip = false
            PlayerDataExt.updateSourceData2Vip(mPageView?.getItems(), 0)
            getSeriesSectionFullListV2UpdateDetail()
            PlayerOptionUtils.ins.forcedSet1080P()
        }
    } else if (isCurrent) {
        mPageView?.showErrorLayer(msgStr)
    }
    checkServerUpdate(code, msgStr)
}
