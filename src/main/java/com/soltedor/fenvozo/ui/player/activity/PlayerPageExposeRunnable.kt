/*
 * A stateless runnable that reports a player page exposure with isFrame set to true.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.fenvozo.event.appevent.expose.PageExposeUtils

internal object PlayerPageExposeRunnable : Runnable {
    override fun run() {
        PageExposeUtils.playerPage(isFrame = true)
    }
}
