/*
 * Turns the H5 ad-unlock dialog's callbacks into analytics and page changes. Every callback sends
 * VodPlayerEvent.h5AdUnlockDialog with the series id and episode number fixed at construction.
 * Only closing and finishing every task also change the page, through the activity passed in: they
 * toggle its unlock layout and touch lock, or unlock the video.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.fenvozo.event.appevent.VodPlayerEvent
import com.soltedor.fenvozo.ui.dialog.AdH5UnlockDialog

/**
 * Each callback reports its own task type: 1 resume, 2 go, 3 close, 4 task finished, 5 all
 * finished.
 */
class UgcH5AdUnlockClickListener(
    private val seriesId: Int,
    private val seriesNo: Int,
    private val activity: BaseUgcPlayPageActivity<*, *>,
    private val uiHandler: BaseUgcPlayPageActivity<*, *> // Not used but kept
) : AdH5UnlockDialog.UnlockClickListener {

    /**
     * Only sends the type 2 event; nothing on the page changes.
     */
    override fun onClickGo() {
        VodPlayerEvent.h5AdUnlockDialog(
            action = 2,
            seriesId = seriesId,
            episodeId = seriesNo
        )
    }

    /**
     * Closing restores the unlock layout and re-enables touch on the page.
     */
    override fun onClose() {
        activity.mPageView?.toggleUnlockLayout(true)
        activity.limitTouch(false)
        VodPlayerEvent.h5AdUnlockDialog(
            action = 3,
            seriesId = seriesId,
            episodeId = seriesNo
        )
    }

    override fun onFinishTask(isAllFinish: Boolean) {
        VodPlayerEvent.h5AdUnlockDialog(
            action = 4,
            seriesId = seriesId,
            episodeId = seriesNo
        )
        // Only when every task is done is the layout hidden and the video unlocked, after the type
        // 4 event is sent.
        if (isAllFinish) {
            activity.mPageView?.toggleUnlockLayout(false)
            // The unlock call comes before the type 5 event, so that event follows the unlock
            // rather than the task report.
            activity.unlockVideoByAd(true)
            VodPlayerEvent.h5AdUnlockDialog(
                action = 5,
                seriesId = seriesId,
                episodeId = seriesNo
            )
        }
    }

    /**
     * Only sends the type 1 event; the page is not touched.
     */
    override fun onResumeShow() {
        VodPlayerEvent.h5AdUnlockDialog(
            action = 1,
            seriesId = seriesId,
            episodeId = seriesNo
        )
    }
}
