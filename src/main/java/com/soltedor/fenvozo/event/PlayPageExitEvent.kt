/*
 * Carries a Long intoTime, which is zero unless a value is passed in.
 */
package com.soltedor.fenvozo.event

class PlayPageExitEvent(
    val intoTime: Long = 0L
) {
}
