/*
 * Pairs a list of FeedbackEntity items with a Paging value; both are required.
 */
package com.fenvozo.networklibrary.entity

data class FeedbackListEntity(
    val list: List<FeedbackEntity>,
    val paging: Paging
)
