/*
 * Resolves host names via the system resolver, keeping only IPv4 results when any exist and
 * returning an empty list on failure.
 */
package com.soltedor.fenvozo.net.help

import java.net.Inet4Address
import java.net.InetAddress

import okhttp3.Dns

class SafeDns : Dns {
    override fun lookup(hostname: String): List<InetAddress> {
        return try {
            val addresses = Dns.SYSTEM.lookup(hostname)
            val sanitized = mutableListOf<InetAddress>()
            for (addr in addresses) {
                if (addr is Inet4Address) sanitized.add(addr)
            }
            // IPv6-only hosts keep all their addresses.
            sanitized.ifEmpty { addresses }
        } catch (_: Exception) {
            emptyList()
        }
    }
}
