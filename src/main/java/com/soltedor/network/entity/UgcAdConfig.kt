/*
 * Holds two optional config lists, mid-insert and draw info, both defaulting to null.
 */
package com.soltedor.network.entity

data class UgcAdConfig(
    val mid_insert_configs: List<MidInsertConfigs>? = null,
    val draw_info_configs: List<DrawInfoConfigs>? = null
){
}
