/*
 * Takes a feedback-type list and ignores it, doing nothing.
 */
package com.soltedor.fenvozo.net

import com.soltedor.network.entity.FeedbackTypeEntity

internal val FeedbackTypeListCallback: (List<FeedbackTypeEntity>) -> Unit = { _ ->
}
