/*
 * Sends event names to the log with a fixed metrics prefix.
 */
package com.soltedor.base.util

object Metrics {
    fun record(event: String) {
        "[Metrics] -> $event".log()
    }
}
