package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.fenvozo.net.ApiRequest
import com.soltedor.fenvozo.net.fetchFeedbackTypes

/** The feedback-type request under the name the play page's feedback step uses. */
internal suspend fun ApiRequest.requestFeedbackTypeList(api: String) = fetchFeedbackTypes(api)
