/*
 * Pairs a required Paging value with Trailer items; the list defaults to empty.
 */
package com.soltedor.network.entity

data class TrailerList(
    val paging: Paging,
    val list: List<Trailer> = arrayListOf()
)
