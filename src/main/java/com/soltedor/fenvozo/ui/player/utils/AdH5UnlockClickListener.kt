/*
 * Turns H5 ad unlock dialog actions into callbacks and VodPlayerEvent.h5AdUnlockDialog logs. Each
 * log carries the constructor's series id and number, with code 1 for resume show, 2 for go, 3 for
 * close and 4 for each finished task.
 */
package com.soltedor.fenvozo.ui.player.utils

import com.soltedor.fenvozo.event.appevent.VodPlayerEvent
import com.soltedor.fenvozo.ui.dialog.AdH5UnlockDialog

class AdH5UnlockClickListener(
    private val seriesId: Int,
    private val seriesNo: Int,
    private val finishTaskCallback: () -> Unit,
    private val closeCallback: () -> Unit
) : AdH5UnlockDialog.UnlockClickListener {

    override fun onClickGo() {
        VodPlayerEvent.h5AdUnlockDialog(2, seriesId, seriesNo)
    }

    override fun onFinishTask(isAllFinish: Boolean) {
        VodPlayerEvent.h5AdUnlockDialog(4, seriesId, seriesNo)
        // Code 5 is logged after finishTaskCallback, and only when isAllFinish is true.
        if (isAllFinish) {
            finishTaskCallback()
            VodPlayerEvent.h5AdUnlockDialog(5, seriesId, seriesNo)
        }
    }

    override fun onResumeShow() {
        VodPlayerEvent.h5AdUnlockDialog(1, seriesId, seriesNo)
    }

    override fun onClose() {
        closeCallback()
        VodPlayerEvent.h5AdUnlockDialog(3, seriesId, seriesNo)
    }
}
