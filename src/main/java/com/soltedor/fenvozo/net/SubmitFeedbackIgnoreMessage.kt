/*
 * Supplies a message callback that discards its string and does nothing.
 */
package com.soltedor.fenvozo.net

internal val SubmitFeedbackIgnoreMessage: (String) -> Unit = {}
