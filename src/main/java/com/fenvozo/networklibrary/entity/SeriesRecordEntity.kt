/*
 * Holds one mutable Long, showRetainTimeMils, which starts at zero.
 */
package com.fenvozo.networklibrary.entity

class SeriesRecordEntity(
    var showRetainTimeMils: Long = 0
)
