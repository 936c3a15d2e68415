/*
 * Handles a failed play-info request by clearing the item's in-flight flag. It re-enables touch
 * and shows the error layer only when the item is still the activity's current one. For code 30002
 * it suppresses the layer, and for vip-free items it also refreshes VIP state and source data.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.viewmodel.checkServerUpdate
import com.soltedor.fenvozo.ui.player.utils.PlayerDataExt
import com.soltedor.fenvozo.ui.player.utils.PlayerOptionUtils
import com.soltedor.network.entity.VideoItem

internal fun handlePlayInfoFailure(
    exception: Exception?,
    throwable: Throwable,
    runItem: VideoItem,
    activity: BasePlayPageActivity<*, *>
) {
    // A Throwable that is not an Exception cannot go through fetchCode, so it gets -999, which
    // matches no branch below.
    val code = if (exception != null) BaseConstant.fetchCode(exception) else -999
    val errMsg: String = throwable.message ?: ""
    runItem.requestGetPlayInfo = false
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
