/*
 * Holds one mutable Long, showRetainTimeMils, which defaults to zero.
 */
package com.soltedor.network.entity

class RetainRecordEntity(
    var showRetainTimeMils: Long = 0
)
