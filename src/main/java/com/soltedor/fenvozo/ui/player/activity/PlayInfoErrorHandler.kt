/*
 * Turns a failed play-info request into activity state changes on the main thread. It clears the
 * item's request flag and unlocks touch if the item is the one on screen. A 30002 code on a
 * vip-free item starts a VIP refresh; otherwise only the on-screen item gets an error layer.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.viewmodel.checkServerUpdate
import com.soltedor.fenvozo.ui.player.utils.PlayerDataExt
import com.soltedor.fenvozo.ui.player.utils.PlayerOptionUtils
import com.soltedor.network.entity.VideoItem

class PlayInfoErrorHandler(
    private val exception: Exception?,
    private val error: Throwable,
    private val item: VideoItem,
    private val activity: BaseUgcPlayPageActivity<*, *>
) : Function0<Unit> {
    override fun invoke(): Unit {
        // Falls back to -999 when the failure was not an Exception, so neither server-code branch
        // can match.
        val code = exception?.let { BaseConstant.fetchCode(it) } ?: -999
        val msg = error.message ?: ""
        item.isRequestGetPlayInfo = false
        val isPlay = activity.mCurrentItem?.id == item.id
        if (isPlay) activity.limitTouch(false)
        when {
            // Code 30002 is checked first, so it never shows the error layer, even for a
            // non-vip-free item where this branch does nothing.
            code == 30002 -> if (item.is_vip_free == 1) {
                activity.isVipExpired = true
                activity.getUserInfo()
                activity.isQueryFinishRecharge = false
                activity.isQueryFinishVip = false
                PlayerDataExt.updateSourceData2Vip(activity.mPageView?.items, 0)
                activity.getSeriesSectionFullListV2UpdateDetail()
                PlayerOptionUtils.ins.forcedSet1080P()
            }

            isPlay -> activity.mPageView?.showErrorLayer(msg)
        }
        // Runs after every branch, including the silent ones.
        checkServerUpdate(code, msg)
    }
}
