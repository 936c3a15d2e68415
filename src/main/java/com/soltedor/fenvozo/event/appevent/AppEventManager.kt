/*
 * Forwards start to the report timer of GlobalAppEvent and holds no state itself.
 */
package com.soltedor.fenvozo.event.appevent

/**
 * Starts the periodic upload of queued events.
 */
object AppEventManager {
    fun getInstance(): AppEventManager = this

    fun start() {
        GlobalAppEvent.getInstance().startReportTimer()
    }
}
