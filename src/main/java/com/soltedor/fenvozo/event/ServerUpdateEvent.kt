package com.soltedor.fenvozo.event

/**
 * Carries a required updateMsg String that is set once at construction.
 */
class ServerUpdateEvent(
    val updateMsg: String
) {
}
