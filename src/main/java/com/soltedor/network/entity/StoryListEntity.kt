/*
 * Holds one page of stories with its paging data; both default to null.
 */
package com.soltedor.network.entity

data class StoryListEntity(
    val paging: Paging? = null,
    val list: MutableList<Story>? = null,
)
