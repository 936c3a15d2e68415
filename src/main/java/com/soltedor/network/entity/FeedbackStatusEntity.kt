/*
 * Carries only a feedback status code, zero when absent.
 */
package com.soltedor.network.entity

data class FeedbackStatusEntity(
    val status: Int = 0
)
