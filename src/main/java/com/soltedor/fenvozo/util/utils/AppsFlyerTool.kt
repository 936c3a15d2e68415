/*
 * Holds one AppsFlyerTool whose uid, set through getInstance(uid), becomes the customer user id
 * when appsFlyer initializes the SDK with the conversion listener. The listener acts only on a
 * first launch's deep_link_value. It parses that value as a Uri, converts it with SchemeHelper and
 * posts an AfDeepLinkEvent through EventUtil. getInstance(uid) has to run before appsFlyer, or the
 * id sent is 0.
 */
package com.soltedor.fenvozo.util.utils

import android.app.Activity
import android.net.Uri
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.soltedor.fenvozo.event.AfDeepLinkEvent
import com.soltedor.fenvozo.util.EventUtil
import com.soltedor.fenvozo.util.SchemeHelper

/**
 * Sets up the AppsFlyer SDK for the signed-in user (UMPTool starts it once consent is known) and
 * turns a first-launch deferred deep link into the app's deep-link event.
 */
class AppsFlyerTool private constructor() {

    /**
     * The uid is 0 until getInstance(uid) sets it; a later call with another uid replaces it for
     * the next appsFlyer call.
     */
    private var uid: Int = 0

    companion object {
        private const val AF_KEY = "YOUR_APPSFLYER_DEV_KEY"
        private const val TAG = "AppsFlyerTool"

        @get:JvmName("instanceValue")
        private val instance: AppsFlyerTool by lazy { AppsFlyerTool() }

        fun getInstance(): AppsFlyerTool = instance

        fun getInstance(uid: Int): AppsFlyerTool = instance.also { it.uid = uid }
    }

    private val conversionListener = object : AppsFlyerConversionListener {
        override fun onConversionDataSuccess(conversionData: MutableMap<String, Any>?) {
            val data = conversionData ?: return
            // Only a Boolean true counts; a missing flag or any other value skips the deep link.
            if (data["is_first_launch"] != true) return
            val deepLinkValue = data["deep_link_value"]?.toString() ?: return
            if (deepLinkValue.isEmpty()) return
            VLog.d(TAG, "onConversionDataSuccess $deepLinkValue")
            try {
                // A value that fails to parse or convert is logged, and no event is sent.
                val entity = SchemeHelper.changeUri2Entity(Uri.parse(deepLinkValue))
                EventUtil.sendAfDeepLinkEvent(AfDeepLinkEvent(entity))
            } catch (e: Exception) {
                VLog.e(TAG, "deep link failed: ${e.message}")
            }
        }

        override fun onConversionDataFail(error: String?) {
            VLog.d(TAG, "onConversionDataFail $error")
        }

        override fun onAppOpenAttribution(data: MutableMap<String, String>?) {
        }

        override fun onAttributionFailure(error: String?) {
            VLog.d(TAG, "onAttributionFailure $error")
        }
    }

    /**
     * Sends data under the user's id and listens for the conversion data.
     */
    fun appsFlyer(activity: Activity) {
        try {
            val lib = AppsFlyerLib.getInstance()
            lib.setCustomerUserId(uid.toString())
            // With false, the SDK does not hold back its data waiting for a customer id; the id is
            // already set on the line above.
            lib.waitForCustomerUserId(false)
            // The SDK gets the application context, not the activity.
            lib.init(AF_KEY, conversionListener, activity.applicationContext)
        } catch (e: Throwable) {
            // Catching Throwable means errors from the SDK, not only exceptions, are logged here
            // instead of reaching the caller.
            VLog.e(TAG, "init failed: ${e.message}")
        }
    }

    fun unregisterConversionListener() {
        try {
            // Stops the conversion callbacks; any failure is ignored.
            AppsFlyerLib.getInstance().unregisterConversionListener()
        } catch (e: Throwable) {
        }
    }
}
