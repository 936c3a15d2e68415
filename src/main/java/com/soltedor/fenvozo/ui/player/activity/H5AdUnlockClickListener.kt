/*
 * Reports each stage of the H5 ad unlock dialog to VodPlayerEvent as a stage number from 1 to 5,
 * with the series id and episode number. It also updates the play page when the dialog closes or
 * when every task is done.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.fenvozo.event.appevent.VodPlayerEvent
import com.soltedor.fenvozo.ui.dialog.AdH5UnlockDialog

internal class H5AdUnlockClickListener(
    private val seriesId: Int,
    private val seriesNo: Int,
    private val activity: BasePlayPageActivity<*, *>): AdH5UnlockDialog.UnlockClickListener {
    override fun onResumeShow() {
        //弹窗恢复展示
        VodPlayerEvent.h5AdUnlockDialog(1, seriesId, seriesNo)
    }

    override fun onClickGo() {
        //去完成-跳转页面前
        VodPlayerEvent.h5AdUnlockDialog(2, seriesId, seriesNo)
    }

    override fun onClose() {
        //关闭弹窗
        activity.mPageView?.toggleUnlockLayout(true)
        activity.limitTouch(false)
        VodPlayerEvent.h5AdUnlockDialog(3, seriesId, seriesNo)
    }

    override fun onFinishTask(isAllFinish: Boolean) {
        //点击完成任务后
        VodPlayerEvent.h5AdUnlockDialog(4, seriesId, seriesNo)
        // Stage 5 is sent only when all tasks are finished, after the unlock layout is hidden and
        // unlockVideoByAd(true) is called.
        if (isAllFinish) {
            activity.mPageView?.toggleUnlockLayout(false)
            activity.unlockVideoByAd(true)
            VodPlayerEvent.h5AdUnlockDialog(5, seriesId, seriesNo)
        }
    }
}
