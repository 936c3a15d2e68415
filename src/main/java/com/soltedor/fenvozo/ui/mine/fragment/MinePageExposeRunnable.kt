package com.soltedor.fenvozo.ui.mine.fragment

import com.soltedor.fenvozo.event.appevent.expose.PageExposeUtils

/**
 * 曝光
 */
internal object MinePageExposeRunnable : Runnable {
    /**
     * As an object, this is one shared instance, so posting and removing it always refer to the
     * same Runnable.
     */
    override fun run() {
        // Only the second argument is passed; the others keep their defaults
        PageExposeUtils.minePage(isFrame = true)
    }
}
