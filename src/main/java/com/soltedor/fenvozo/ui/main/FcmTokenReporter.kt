/*
 * Fetches the FCM token and, when its callback delivers the token, reports it through the injected
 * ApiRequest.
 */
package com.soltedor.fenvozo.ui.main

import com.soltedor.fenvozo.fcmmessage.FcmUtil
import com.soltedor.fenvozo.net.ApiRequest

class FcmTokenReporter(
    private val mRepository: ApiRequest,
) {
    fun run() {
        FcmUtil.getFcmToken { fcmToken: String ->
            mRepository.reportDeviceToken(fcmToken)
        }
    }
}
