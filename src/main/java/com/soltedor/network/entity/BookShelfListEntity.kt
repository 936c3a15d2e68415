/*
 * Holds a nullable list of Story items and a nullable Paging value.
 */
package com.soltedor.network.entity

data class BookShelfListEntity(
    val paging: Paging? = null,
    val list: List<Story>? = null
)
