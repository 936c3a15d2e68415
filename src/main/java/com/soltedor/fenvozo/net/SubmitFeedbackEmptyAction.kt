/*
 * Supplies a no-argument callback that does nothing, for callers needing one.
 */
package com.soltedor.fenvozo.net

internal val SubmitFeedbackEmptyAction: () -> Unit = {}
