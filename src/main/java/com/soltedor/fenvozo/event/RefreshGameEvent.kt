package com.soltedor.fenvozo.event

/**
 * Carries an isRefresh flag that is true unless false is passed in.
 */
class RefreshGameEvent(
    val isRefresh: Boolean = true
) {
}
