/*
 * Keeps a network-state flag for fragments that react to connectivity changes, plus a slot for a
 * NetWatchDog instance that this class never assigns. NetWatchDog delivers its events through
 * NetWatchListener, which forwards each one to the matching open callback here. Subclasses
 * override those callbacks to react to a change.
 */
package com.soltedor.base.fragment

import androidx.fragment.app.Fragment
import com.soltedor.base.util.NetWatchDog
import java.lang.ref.WeakReference
import com.soltedor.fenvozo.util.utils.VLog

abstract class BaseNetCheckFragment : Fragment() {
    var mNetWatchDog: NetWatchDog? = null

    private val classSimpleName = javaClass.simpleName

    /**
     * Starts true. Only onReNetConnected (to its argument) and onNetUnConnected (to false) change
     * it; the other callbacks leave it as is.
     */
    var netIsConnect: Boolean = true
        set

    /**
     * Overrides must call super, or netIsConnect stops tracking reconnects.
     */
    open fun onReNetConnected(isReconnect: Boolean) {
        VLog.d(classSimpleName, "onReNetConnected isReconnect = $isReconnect")
        netIsConnect = isReconnect
    }

    open fun onNetUnConnected() {
        VLog.d(classSimpleName, "onNetUnConnected")
        netIsConnect = false
    }

    open fun onNetDisconnected() {
        VLog.d(classSimpleName, "onNetDisconnected")
    }

    open fun onWifiTo4G() {
        VLog.d(classSimpleName, "onWifiTo4G")
    }

    open fun on4GToWifi() {
        VLog.d(classSimpleName, "on4GToWifi")
    }

    class NetWatchListener(fragment: BaseNetCheckFragment) : NetWatchDog.Listener{
        /**
         * A weak reference, so the listener held by the watcher does not keep a destroyed fragment
         * alive; once the fragment is collected, each callback is silently dropped.
         */
        val fragmentRef: WeakReference<BaseNetCheckFragment> = WeakReference(fragment)

        override fun onReNetConnected2(isReconnect: Boolean) {
            fragmentRef.get()?.onReNetConnected(isReconnect)
        }

        override fun onNetUnConnected2() {
            fragmentRef.get()?.onNetUnConnected()
        }

        override fun onNetDisconnected2() {
            fragmentRef.get()?.onNetDisconnected()
        }

        override fun onWifiTo4G2() {
            fragmentRef.get()?.onWifiTo4G()
        }

        override fun on4GToWifi2() {
            fragmentRef.get()?.on4GToWifi()
        }
    }
}
