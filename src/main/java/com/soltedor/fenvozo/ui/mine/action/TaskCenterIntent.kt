/*
 * One request type, carrying an event's id, type and click time as text; pageFrom may be left out.
 */
package com.soltedor.fenvozo.ui.mine.action

/**
 * Requests of the older H5 task centre (TaskCenterWebActivity).
 */
sealed class TaskCenterIntent {
    data class TaskCenterEvent(
        val eventId: String,
        val eventType: String,
        val clickTime: String,
        val pageFrom: String = ""
    ) : TaskCenterIntent()
}
