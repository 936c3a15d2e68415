/*
 * Sends analytics events through one shared FirebaseAnalytics handle that init stores, and echoes
 * each event to the debug log. Each logEvent overload returns at once unless isOpen is true.
 * Otherwise it copies its parameters into a fresh Bundle by runtime type, passes the Bundle to
 * FirebaseAnalytics.logEvent once init has run, and then writes a message through log. Any
 * Exception raised while sending or logging is caught and its stack trace printed.
 */
package com.soltedor.fenvozo.util.utils

import android.content.Context
import android.os.Bundle
import com.soltedor.base.util.MMKVUtil
import com.google.firebase.analytics.FirebaseAnalytics

object FireBaseAnalyticsTool {
    private var firebaseAnalytics: FirebaseAnalytics? = null
    private val isOpen = false

    /**
     * Call this before logEvent; until it runs, the null check skips sending, but the debug
     * message is still written.
     */
    fun init(context: Context) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context)
    }

    fun logEvent(eventName: String) {
        if (!isOpen) return
        val firebaseUMBundle = Bundle()
        try {
            if (firebaseAnalytics != null)
                firebaseAnalytics!!.logEvent(eventName, firebaseUMBundle)
            log("{eventName --> $eventName  -->firebaseAnalytics{$firebaseAnalytics}")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun logEvent(eventName: String, key: String, value: Any) {
        if (!isOpen) return
        val firebaseUMBundle = Bundle()
        // Only String, Boolean, Long and Int are put; any other type, such as Double, is dropped
        // silently and the event is sent without that key.
        when (value) {
            is String -> firebaseUMBundle.putString(key, value)
            is Boolean -> firebaseUMBundle.putBoolean(key, value)
            is Long -> firebaseUMBundle.putLong(key, value)
            is Int -> firebaseUMBundle.putInt(key, value)
        }
        try {
            if (firebaseAnalytics != null)
                firebaseAnalytics!!.logEvent(eventName, firebaseUMBundle)
            log("{$key=$value} --> $eventName -->firebaseAnalytics{$firebaseAnalytics}")
        } catch (e: Exception) {
            e.printStackTrace()

        }
    }

    fun logEvent(eventName: String, map: HashMap<String, Any>) {
        if (!isOpen) return
        val firebaseUMBundle = Bundle()
        for ((key1, value) in map.entries) {
            // This overload also accepts Double; other value types, such as Float, are skipped.
            when (value) {
                is String -> firebaseUMBundle.putString(key1, value)
                is Boolean -> firebaseUMBundle.putBoolean(key1, value)
                is Long -> firebaseUMBundle.putLong(key1, value)
                is Int -> firebaseUMBundle.putInt(key1, value)
                is Double -> firebaseUMBundle.putDouble(key1, value)
            }
        }
        try {
            if (firebaseAnalytics != null)
                firebaseAnalytics!!.logEvent(eventName, firebaseUMBundle)
            // launch_count is read only to add it to the debug message; it is not put in the
            // Bundle.
            val launchCount = MMKVUtil.decodeInt("launch_count")
            log("$map --> $eventName --> launchCount=$launchCount -->firebaseAnalytics{$firebaseAnalytics}")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun log(msg: String) {
        if (DebugTool.isCanTest()) {
            VLog.d("TAG353915", msg)
        }
    }
}
