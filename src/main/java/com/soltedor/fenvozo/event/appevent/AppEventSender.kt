/*
 * Passes a finished AppReportParameter unchanged to insertEvent together with the caller's
 * isRealTime flag.
 */
package com.soltedor.fenvozo.event.appevent

import com.soltedor.fenvozo.room.entity.AppReportParameter

/**
 * Sends an event built elsewhere (e.g. AppEventContext.buildElementEvent); isRealTime skips the
 * queue.
 */
object AppEventSender : BaseAppEvent() {
    fun sendElementEvent(appReportParameter: AppReportParameter, isRealTime: Boolean) {
        insertEvent(appReportParameter, isRealTime)
    }
}
