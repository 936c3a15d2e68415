/*
 * Remembers a single pending id. consumeReady returns true only once for a matching id, and each
 * register replaces the earlier id.
 */
package com.soltedor.fenvozo.util

class HomePagePopReadyRetryController {
    private var pendingId: Int? = null

    fun register(id: Int) {
        pendingId = id
    }

    fun consumeReady(id: Int): Boolean {
        return if (pendingId == id) {
            pendingId = null
            true
        } else {
            false
        }
    }

    fun clear() {
        pendingId = null
    }
}
