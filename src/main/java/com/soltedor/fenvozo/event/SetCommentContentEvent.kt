/*
 * Carries one comment text as an immutable value, empty by default.
 */
package com.soltedor.fenvozo.event

data class SetCommentContentEvent(
    val content: String = ""
)
