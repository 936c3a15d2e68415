/*
 * Refresh reloads the member centre; Track carries an event id, key and timestamp, all as strings.
 */
package com.soltedor.fenvozo.ui.mine.action

/**
 * Requests of the older member centre (MemberCenterActivity).
 */
sealed class MemberIntent {
    object Refresh : MemberIntent()

    data class Track(
        val eventId: String,
        val eventKey: String,
        val timestamp: String
    ) : MemberIntent()
}
