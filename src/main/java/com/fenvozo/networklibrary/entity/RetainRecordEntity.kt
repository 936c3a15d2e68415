/*
 * Stores a single time value in milliseconds, zero when not given.
 */
package com.fenvozo.networklibrary.entity

class RetainRecordEntity(
    var showRetainTimeMils: Long = 0L
)
