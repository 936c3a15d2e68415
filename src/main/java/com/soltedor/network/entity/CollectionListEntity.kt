/*
 * Pairs a list of CollectionEntity records with paging data. Paging has no default, so it must be
 * passed.
 */
package com.soltedor.network.entity

data class CollectionListEntity(
    val paging: Paging?,
    val list: List<CollectionEntity>? = null,
)
