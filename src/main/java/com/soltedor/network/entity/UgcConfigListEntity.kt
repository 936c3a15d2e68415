/*
 * Wraps a nullable list of UgcConfigEntity items with optional paging data.
 */
package com.soltedor.network.entity

data class UgcConfigListEntity (
    val list: List<UgcConfigEntity>? = null,
    val paging: Paging? = null,
)
