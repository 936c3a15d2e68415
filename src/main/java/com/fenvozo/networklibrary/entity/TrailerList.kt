package com.fenvozo.networklibrary.entity

/**
 * 短剧预约列表
 */
data class TrailerList(
    val paging: Paging,
    val list: MutableList<Trailer> = mutableListOf()
)
