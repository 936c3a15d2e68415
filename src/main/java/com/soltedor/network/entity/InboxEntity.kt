/*
 * Groups paging data, a mutable item list and a NotReadNum, each nullable and null by default.
 */
package com.soltedor.network.entity

data class InboxEntity (
    val paging: InboxPagingEntity? = null,
    val list: MutableList<InboxItemEntity>? = null,
    val notReadNums:NotReadNum?=null
)
