/*
 * Sends an app-start report through RetrofitClient.service.reportAppStart. It returns silently
 * when NetworkMonitor reports no network. The request map is built and sent on the IO dispatcher,
 * and the reply or any thrown error is then examined on Main. The function returns Unit and takes
 * no callbacks, so callers learn nothing about the outcome.
 */
package com.soltedor.fenvozo.net

import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.util.MMKVUtil
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.fenvozo.FlexApp
import com.soltedor.fenvozo.util.EmulatorCheckUtil
import com.soltedor.fenvozo.util.FlavorUtils
import com.soltedor.fenvozo.vod.scenekit.ui.video.scene.pipvideo.PipVideoController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Suspendable HTTP call
 */
suspend fun reportAppStartApiRequest(startType: Int, notifyEnabled: Boolean, isFirst:Boolean, isSplashFrom: Boolean) {
    try {
        // Without a network the start event is dropped, and nothing here retries it.
        if (!NetworkMonitor.hasNet) return
        val result = withContext(Dispatchers.IO) {
            val gaid = MMKVUtil.decodeString("google_ad_id")
            // notification_permissions is "1" when enabled and "2" otherwise, while is_first uses
            // "1" and "0". gaid is the value MMKV holds under google_ad_id.
            val map = mutableMapOf(
                "start_type" to startType.toString(),
                "gaid" to gaid,
                "notification_permissions" to (if (notifyEnabled) "1" else "2"),
                "is_first" to (if (isFirst) "1" else "0"),
                "last_app_source" to FlavorUtils.getAppSource(),
                "pip_permissions" to PipVideoController.instance().enumValue()
            )
            // check_emulator is added only when isSplashFrom is true, so other starts send the map
            // without it.
            if(isSplashFrom){
                map["check_emulator"] = EmulatorCheckUtil.getEmulatorInfo(FlexApp.app)
            }
            RetrofitClient.service.reportAppStart(map)
        }
        // The response is read but not otherwise used
        withContext(Dispatchers.Main) {
            // A reply counts as successful only when its code is 0 and its data is non-null.
            if (result.code == 0 && result.data != null) {
                result.data!!
                result.info
            } else {
                result.code
                result.msg.length
            }
        }
    } catch (e: Throwable) {
        // The error ends here: its code and message are evaluated, but nothing is rethrown or
        // passed on.
        withContext(Dispatchers.Main) {
            (e as? Exception)?.let { BaseConstant.fetchCode(it) }
            e.message
        }
    }
}
