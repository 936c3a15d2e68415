/*
 * Pairs an optional info list with paging data, which has no default and must be passed
 * explicitly.
 */
package com.soltedor.network.entity

data class StatsInfoListEntity(
    val paging: Paging?,
    val list: List<InfoEntity>? = null
)
