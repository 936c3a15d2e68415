/*
 * Holds three fixed paging numbers; nothing here checks their ranges.
 */
package com.fenvozo.networklibrary.entity

data class Paging(
    val page_no: Int,
    val page_size: Int,
    val total: Int
)
