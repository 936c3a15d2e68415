/*
 * Wraps the system default proxy selector, discarding proxies with invalid socket ports and
 * falling back to a direct connection when nothing usable remains or selection throws.
 */
package com.soltedor.fenvozo.net.help

import java.io.IOException
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI

class SafeProxySelector : ProxySelector() {
    /**
     * Captured at construction, so it holds whichever selector was default before this one is
     * installed.
     */
    private val defaultSelector = getDefault()

    override fun select(uri: URI?): List<Proxy> {
        return try {
            val proxies =
                defaultSelector.select(uri).filter {
                    val address = it.address()
                    address !is InetSocketAddress || (address.port in 1..65535)
                }
            if (proxies.isEmpty()) {
                listOf(Proxy.NO_PROXY)
            } else {
                proxies
            }
        } catch (_: Exception) {
            listOf(Proxy.NO_PROXY)
        }
    }

    override fun connectFailed(uri: URI?, sa: SocketAddress?, ioe: IOException?) {
    }
}
