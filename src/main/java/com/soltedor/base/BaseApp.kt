/*
 * Provides the application object: on creation it stores itself in a static companion field so
 * other code can reach an Application context. It also forwards low-memory events to GlideUtils.
 * screeLockReceiver can register a receiver for screen-off, screen-on and user-present broadcasts.
 * LockScreenReceiver turns each of those actions into a Callback method, and only the user-present
 * callback does work, calling ApiRequest.ins.pushReportStart().
 */
package com.soltedor.base

import android.annotation.SuppressLint
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.multidex.MultiDexApplication
import com.soltedor.fenvozo.net.ApiRequest
import com.soltedor.fenvozo.util.AppUtil
import com.soltedor.fenvozo.util.GlideUtils

open class BaseApp : MultiDexApplication() {
    companion object {
        @SuppressLint("StaticFieldLeak")
        var mContext: Application? = null
        /**
         * Throws a NullPointerException if read before onCreate has set mContext.
         */
        val context: Application get() = mContext!!

        fun stackLog(content: String) {
            "「stack info」$content".let {
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // From here on the companion context getter is valid for the rest of the process.
        mContext = this
    }

    override fun onLowMemory() {
        super.onLowMemory()
        GlideUtils.onLowMemory(this)
        stackLog("onLowMemory")
    }

    fun screeLockReceiver() {
        // Returns without registering when either AppUtil device check is true, so on those
        // devices user-present broadcasts never trigger the report.
        if (AppUtil.isHonorDevice() || AppUtil.isTranssionDevice()) return
        val hlReceive = LockScreenReceiver(
            object : LockScreenReceiver.Callback {
                override fun onScreenOff() {}

                override fun onScreenOn() {}

                override fun onUserPresent() {
                    try {
                        ApiRequest.ins.pushReportStart()
                    } catch (e: Exception) {
                    }
                }
            }
        )

        try {
            val filter = IntentFilter()
            filter.addAction(Intent.ACTION_SCREEN_OFF)
            filter.addAction(Intent.ACTION_SCREEN_ON)
            filter.addAction(Intent.ACTION_USER_PRESENT)
            // Each call creates and registers a new receiver, so calling this twice sends two
            // reports per unlock.
            registerReceiver(hlReceive, filter)
        } catch (e: Exception) {
        }
    }

    class LockScreenReceiver(private val callback: Callback) :
        BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            // Any action other than these three is ignored.
            when (action) {
                Intent.ACTION_SCREEN_OFF -> callback.onScreenOff()
                Intent.ACTION_SCREEN_ON -> callback.onScreenOn()
                Intent.ACTION_USER_PRESENT -> callback.onUserPresent()
            }
        }

        interface Callback {
            fun onScreenOff()
            fun onScreenOn()
            fun onUserPresent()
        }
    }
}
