/*
 * Same fill and revenue details as the ad detail record, plus the series id and series number,
 * which stay mutable and default to zero.
 */
package com.fenvozo.networklibrary.entity

data class AdSeriesDetailEntity(
    val source_name: String = "",                   // 广告源
    val placement_id: String = "",                 // 广告填充id
    val ad_revenue: String = "0.00",                  // 广告费用
    val ad_ecpm: String = "0.00",                     // 广告ecpm
    var series_id: Int = 0,
    var series_no: Int = 0
)
