/*
 * Paging values that default to page_no 1, page_size 20 and total 20.
 */
package com.soltedor.network.entity

data class InboxPagingEntity (
    val page_no: Int = 1,
    val page_size: Int = 20,
    val total:Int = 20,
)
