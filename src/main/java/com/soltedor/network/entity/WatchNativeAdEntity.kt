/*
 * Mutable watch time and per-time count, both starting at zero.
 */
package com.soltedor.network.entity

data class WatchNativeAdEntity(
    var watchTime: Long = 0,
    var watchCountByTime: Int = 0,
)
