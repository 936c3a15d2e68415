/*
 * Pairs an integer position with an optional list of UgcConfigEntity items.
 */
package com.soltedor.network.entity

data class UgcTagFlowEntity(
    val pos: Int = 0,
    val list: List<UgcConfigEntity>? = null
)
