/*
 * A page of feedback entries with its paging data; either may be null.
 */
package com.soltedor.network.entity

data class FeedbackListEntity(
    val list: List<FeedbackEntity>? = null,
    val paging: Paging? = null
)
