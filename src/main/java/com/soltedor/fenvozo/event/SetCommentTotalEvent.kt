/*
 * Carries a comment total as an integer that defaults to zero.
 */
package com.soltedor.fenvozo.event

data class SetCommentTotalEvent(
    val total: Int = 0
)
