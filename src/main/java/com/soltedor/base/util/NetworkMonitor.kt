/*
 * Watches connectivity changes through a ConnectivityManager callback and forwards them to a
 * listener, while keeping a shared hasNet flag that other code can read. register must be called
 * to start the callbacks and unregister to stop them. checkNetwork refreshes the flag on demand
 * from the active network. The flag lives in the companion, so every monitor and the on-demand
 * check write the same value.
 */
package com.soltedor.base.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

import com.soltedor.fenvozo.FlexApp

class NetworkMonitor(context: Context, private val listener: NetChangeListener) {
    companion object {
        /**
         * Starts true, so it reads as connected until a callback or checkNetwork says otherwise.
         */
        var hasNet = true

        fun checkNetwork() {
            // Without an application context the check returns and leaves hasNet unchanged.
            val context = FlexApp.app?.applicationContext ?: return
            try {
                val cm =
                    context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val nc = cm.getNetworkCapabilities(cm.activeNetwork)
                val internetAvailable =
                    nc != null && nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                val validated =
                    nc != null && nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                // Only the internet capability decides the flag; the validated capability is only
                // logged.
                hasNet = internetAvailable
                "即时网络检测: $hasNet (internet=$internetAvailable, validated=$validated)".log()
            } catch (e: Exception) {
            }
        }
    }

    private val connectivityManager: ConnectivityManager =
        context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            listener.onReNetConnected(true)
            hasNet = true
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            // Another network that still offers internet keeps the device connected.
            if (connectivityManager.allNetworks.any {
                    it != network && connectivityManager.getNetworkCapabilities(it)
                        ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
                }
            ) return
            // Reached only when no other network reports internet; for example, losing Wi-Fi while
            // cellular is still up returns early without notifying the listener.
            listener.onNetDisconnected()
            hasNet = false
        }

        override fun onUnavailable() {
            super.onUnavailable()
            // Only the flag changes here; the listener gets no call.
            hasNet = false
        }

        override fun onCapabilitiesChanged(
            network: Network,
            networkCapabilities: NetworkCapabilities
        ) {
            val hasWifi = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
            val hasCellular = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
            super.onCapabilitiesChanged(network, networkCapabilities)
            // Wi-Fi is checked first, so a network carrying both transports reports on4GToWifi. No
            // earlier state is compared, so every capability update repeats the listener call.
            when {
                hasWifi -> {
                    listener.on4GToWifi()
                }

                hasCellular -> {
                    listener.onWifiTo4G()
                }
            }
        }
    }

    fun register() {
        try {
            val builder = NetworkRequest.Builder()
            // The request is built with no added criteria.
            val request = builder.build()
            connectivityManager.registerNetworkCallback(request, networkCallback)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun unregister() {
        try {
            // Failures, such as unregistering a callback that was never registered, are printed
            // and not rethrown.
            connectivityManager.unregisterNetworkCallback(networkCallback)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    interface NetChangeListener {
        /**
         * (网络)重连成功
         *
         * @param isReconnect 是否为重连
         */
        fun onReNetConnected(isReconnect: Boolean) {

        }

        /**
         * 断开网络连接
         */
        fun onNetDisconnected() {

        }

        /**
         * Wi-Fi切换至流量
         */
        fun onWifiTo4G() {

        }

        /**
         * 流量切换至Wi-Fi
         */
        fun on4GToWifi() {

        }
    }
}
