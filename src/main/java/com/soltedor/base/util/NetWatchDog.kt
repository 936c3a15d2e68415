/*
 * Builds its NetworkMonitor at construction, with a callback that forwards each event to
 * netWatchListener through the methods ending in 2. When no listener is set, events are dropped. A
 * disconnect calls both onNetDisconnected2 and onNetUnConnected2, so a listener overriding both
 * plain methods hears each disconnect twice. startWatch and stopWatch only register and unregister
 * the monitor.
 */
package com.soltedor.base.util

import android.content.Context

/**
 * Watches the connection through NetworkMonitor between startWatch and stopWatch and forwards the
 * changes to one listener; the methods ending in 2 are the ones called, their default bodies pass
 * on to the plain ones.
 */
class NetWatchDog(context: Context) {

    var netWatchListener: Listener? = null

    private val monitor = NetworkMonitor(context, object : NetworkMonitor.NetChangeListener {
        override fun onReNetConnected(isReconnect: Boolean) {
            netWatchListener?.onReNetConnected2(isReconnect)
        }

        override fun onNetDisconnected() {
            netWatchListener?.onNetDisconnected2()
            netWatchListener?.onNetUnConnected2()
        }

        override fun onWifiTo4G() {
            netWatchListener?.onWifiTo4G2()
        }

        override fun on4GToWifi() {
            netWatchListener?.on4GToWifi2()
        }
    })

    fun setNetConnectedListener(listener: Listener) {
        netWatchListener = listener
    }

    /**
     * Writes the same single field as setNetConnectedListener, so the last listener set replaces
     * any earlier one.
     */
    fun setNetChangeListener(listener: Listener) {
        netWatchListener = listener
    }

    fun startWatch() {
        monitor.register()
    }

    fun stopWatch() {
        monitor.unregister()
    }

    interface Listener {
        fun onReNetConnected(isReconnect: Boolean) {}
        fun onNetUnConnected() {}
        fun onNetDisconnected() {}
        fun onWifiTo4G() {}
        fun on4GToWifi() {}

        fun onReNetConnected2(isReconnect: Boolean) = onReNetConnected(isReconnect)
        fun onNetUnConnected2() = onNetUnConnected()
        fun onNetDisconnected2() = onNetDisconnected()
        fun onWifiTo4G2() = onWifiTo4G()
        fun on4GToWifi2() = on4GToWifi()
    }

    /**
     * The three sub-interfaces add no members, so a listener behaves the same whichever one it
     * implements.
     */
    interface NetWatchListener : Listener

    interface NetConnectedListener : Listener

    interface NetChangeListener : Listener
}
