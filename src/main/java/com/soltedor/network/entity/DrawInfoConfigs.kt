/*
 * Holds four integer settings, each defaulting to zero when not passed.
 */
package com.soltedor.network.entity

data class DrawInfoConfigs(
    val scene: Int = 0,
    val min_interval: Int = 0,
    val max_interval: Int = 0,
    /**广告位id**/
    val ad_id:Int=0,
)
