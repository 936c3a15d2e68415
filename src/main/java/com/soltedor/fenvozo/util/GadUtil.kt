/*
 * Watches a private shared-preferences file for a deferred deep link and passes its value to
 * SchemeHelper.initGadUrl. One lazily created instance holds both the preferences and the
 * listener. Callers call register to start listening and unregister to stop. Unregister also drops
 * the listener, so that instance cannot start listening again.
 */
package com.soltedor.fenvozo.util

import android.content.Context
import android.content.SharedPreferences
import com.soltedor.fenvozo.FlexApp

class GadUtil private constructor() {
    /**
     * This is null if FlexApp.app is not set when the instance is first created, and then register
     * and unregister do nothing.
     */
    private var gAdDeeplinkSp: SharedPreferences? = FlexApp.app?.getSharedPreferences("google.analytics.deferred.deeplink.prefs", Context.MODE_PRIVATE)
    private var gAdDeeplinkListener: SharedPreferences.OnSharedPreferenceChangeListener? = SharedPreferences.OnSharedPreferenceChangeListener { preferences, s -> onDeeplinkChanged(preferences, s) }

    object Holder {
        val holder = GadUtil()
    }

    companion object {
        val instance: GadUtil
            get() = Holder.holder

        private fun onDeeplinkChanged(preferences: SharedPreferences, s: String?) {
            // Only changes to the deeplink key react; other keys are ignored.
            if ("deeplink".equals(s)) {
                val deeplink = preferences.getString(s, "")
                val timestamp = Double.fromBits(preferences.getLong("timestamp", 0))
                // A missing value is passed on as an empty string.
                SchemeHelper.initGadUrl(deeplink ?: "")
            }
        }
    }

    fun registerDeeplinkListener() {
        gAdDeeplinkSp?.registerOnSharedPreferenceChangeListener(gAdDeeplinkListener)
    }

    fun unregisterDeeplinkListener() {
        gAdDeeplinkSp?.unregisterOnSharedPreferenceChangeListener(gAdDeeplinkListener)
        gAdDeeplinkListener = null
    }
}
