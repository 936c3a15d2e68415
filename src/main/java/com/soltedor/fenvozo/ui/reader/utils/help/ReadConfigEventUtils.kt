/*
 * Posts the given event on the LiveEventBus key change_day_night_event, typed as
 * ReadBookConfigEvent, so every observer of that key receives it.
 */
package com.soltedor.fenvozo.ui.reader.utils.help

import com.soltedor.fenvozo.event.ReadBookConfigEvent
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * Tells the open reader which parts of its configuration changed (codes handled in
 * BookReadActivity.createObserver).
 */
object ReadConfigEventUtils {

    fun sendEvent(event: ReadBookConfigEvent) {
        LiveEventBus.get("change_day_night_event", ReadBookConfigEvent::class.java).post(event)
    }
}
