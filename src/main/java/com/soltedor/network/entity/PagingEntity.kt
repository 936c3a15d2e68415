/*
 * Paging values where every field, including the page number, defaults to zero.
 */
package com.soltedor.network.entity

data class PagingEntity(
    val page_no: Int=0,
    val page_size: Int=0,
    val total: Int=0
)
