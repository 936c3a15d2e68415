/*
 * Holds shared error codes, error messages and preference keys, and maps network exceptions to
 * negative error codes. fetchCode classifies an exception by its type and consults
 * NetworkMonitor.hasNet to tell a missing connection from a failed host lookup. fetchUiCode
 * classifies by the lowercased message text instead. Both fall back to NET_WORK_EXCEPTION (-2).
 */
package com.soltedor.base.constant

import com.soltedor.base.util.NetworkMonitor
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Locale

object BaseConstant {
    const val NET_WORK_ERROR = "net work failed to connect"
    const val UNKNOWN_HOST_ERROR_1 = "unable to resolve host"
    const val UNKNOWN_HOST_ERROR_2 = "returned no addresses"

    const val NET_WORK_EXCEPTION = -2
    const val UNKNOWN_HOST_EXCEPTION = -3
    const val SOCKET_TIMEOUT_EXCEPTION = -4

    const val CODE_SUCCESS = 0
    const val CODE_NET_FAILED = NET_WORK_EXCEPTION
    const val ERROR_NET_MSG = NET_WORK_ERROR

    const val KEY_LANGUAGE = "key_language"
    const val KEY_SYSTEM_LANGUAGE = "key_system_language"
    const val KEY_SYSTEM_ONLY_LANGUAGE = "key_system_only_language"

    fun fetchCode(e: Exception): Int {
        return when (e) {
            is UnknownHostException -> {
                // An UnknownHostException while the monitor reports a network yields -3; with no
                // network the same exception yields -2.
                if (NetworkMonitor.hasNet) UNKNOWN_HOST_EXCEPTION else NET_WORK_EXCEPTION
            }

            is SocketTimeoutException -> {
                SOCKET_TIMEOUT_EXCEPTION
            }

            is ConnectException -> {
                NET_WORK_EXCEPTION
            }

            else -> {
                NET_WORK_EXCEPTION
            }
        }
    }

    fun fetchUiCode(e: Exception): Int {
        return try {
            // A null message becomes an empty string and yields -2. A message containing "Read
            // timeout" lowercases to match "timeout" and yields -4. The host check comes first, so
            // a message with both phrases yields -3.
            e.message?.lowercase(Locale.ROOT).orEmpty().let { err ->
                when {
                    err.contains(UNKNOWN_HOST_ERROR_1) -> UNKNOWN_HOST_EXCEPTION
                    err.contains("timeout") -> SOCKET_TIMEOUT_EXCEPTION
                    else -> NET_WORK_EXCEPTION
                }
            }
        } catch (e: Exception) {
            NET_WORK_EXCEPTION
        }
    }
}
