/*
 * Carries an ad source's placement and earnings; revenue and ecpm are text that defaults to
 * "0.00".
 */
package com.soltedor.network.entity

data class AdDetailEntity(
    // 广告源名称
    val source_name: String = "",
    // 广告位id
    val placement_id: String = "",
    // 广告收益
    val ad_revenue: String = "0.00",
    // ecpm
    val ad_ecpm: String = "0.00"
)
