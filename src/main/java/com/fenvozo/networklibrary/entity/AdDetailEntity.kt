/*
 * Read-only record of which ad source and placement filled an ad, with revenue and eCPM as strings
 * defaulting to "0.00".
 */
package com.fenvozo.networklibrary.entity

data class AdDetailEntity(
    val source_name: String = "",                   // 广告源
    val placement_id: String = "",                 // 广告填充id
    val ad_revenue: String = "0.00",                  // 广告费用
    val ad_ecpm: String = "0.00"                     // 广告ecpm
)
