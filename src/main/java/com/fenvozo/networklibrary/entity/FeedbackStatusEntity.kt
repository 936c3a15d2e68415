package com.fenvozo.networklibrary.entity

/**
 * @packageName com.fenvozo.networklibrary.entity
 */
data class FeedbackStatusEntity (
    val status: Int
)
