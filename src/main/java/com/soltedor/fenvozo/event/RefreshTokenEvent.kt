package com.soltedor.fenvozo.event

/**
 * Accepts a refresh flag, default true, but keeps no property from it.
 */
class RefreshTokenEvent(
    refresh: Boolean = true
) {
}
