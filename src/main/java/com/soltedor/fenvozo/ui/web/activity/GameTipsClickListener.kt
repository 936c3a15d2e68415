/*
 * Handles the game tips dialog's callbacks: showing the dialog pushes one tracking event, and
 * confirming pushes another event and then closes the game activity.
 */
package com.soltedor.fenvozo.ui.web.activity

import com.soltedor.fenvozo.event.appevent.CommonEvent
import com.soltedor.fenvozo.ui.dialog.CommonTipsDialog

class GameTipsClickListener(private val activity: GameWebActivity) : CommonTipsDialog.TipsClickListener {
    override fun onShow() {
        CommonEvent.pushEvent("10465", "game")
    }

    override fun onConfirm() {
        CommonEvent.pushEvent("10466", "game")
        activity.finish()
    }
}
