/*
 * Tracks network reachability for an activity: netIsConnect starts true, onNetUnConnected clears
 * it, and onReNetConnected sets it to the reported value. The nested listener is what gets
 * registered with a NetWatchDog, and it forwards both callbacks to the activity.
 */
package com.fenvozo.baselibrary.activity

import androidx.appcompat.app.AppCompatActivity
import com.soltedor.base.util.NetWatchDog
import java.lang.ref.WeakReference

/**
 *
 * @Desc:    network error base page
 */
abstract class BaseNetCheckActivity : AppCompatActivity() {

    var mNetWatchDog: NetWatchDog? = null

    var netIsConnect = true

    /**
     * Network disconnect
     */
    open fun onNetUnConnected() {
        netIsConnect = false
    }

    /**
     * After the network is reconnected
     */
    open fun onReNetConnected(isReconnect: Boolean) {
        netIsConnect = isReconnect
    }

    class MyNetConnectedListener<T : BaseNetCheckActivity>(activity: T) : NetWatchDog.NetConnectedListener {

        /**
         * Held weakly so that the listener does not keep a destroyed activity from being
         * collected; once the activity is gone, get() returns null and the callbacks are dropped
         * by the null-safe calls.
         */
        private val weakReference: WeakReference<T> = WeakReference(activity)
        override fun onReNetConnected(isReconnect: Boolean) {
            val baseNetErrorActivity = weakReference.get()
            baseNetErrorActivity?.onReNetConnected(isReconnect)
        }

        override fun onNetUnConnected() {
            val baseNetErrorActivity = weakReference.get()
            baseNetErrorActivity?.onNetUnConnected()
        }
    }
}
