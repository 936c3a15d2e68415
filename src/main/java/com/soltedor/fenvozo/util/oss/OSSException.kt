/*
 * Classifies Alibaba Cloud OSS SDK exceptions into two cases: an expired or rejected credential,
 * and a connection dropped mid-transfer. It decides using HTTP status codes, service error codes
 * and message text.
 */
package com.soltedor.fenvozo.util.oss

import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException

object OSSException {

    fun isTokenExpired(serviceException: ServiceException?): Boolean {
        if (serviceException == null) return false

        // 401 and 403 count as expired whatever the error code says.
        if (serviceException.statusCode == 401 || serviceException.statusCode == 403) {
            return true
        }

        // A null code or message becomes an empty string, so the checks below simply fail to
        // match.
        val errorCode = serviceException.errorCode ?: ""
        val rawMessage = serviceException.rawMessage ?: ""

        return when (errorCode) {
            "SecurityTokenExpired",
            "InvalidAccessKeyId",
            "AccessDenied" -> true

            else -> rawMessage.contains("expired", ignoreCase = true) ||
                    rawMessage.contains("security token", ignoreCase = true)
        }
    }

    fun isLikelyCompleteFailure(
        clientException: ClientException?,
        serviceException: ServiceException?
    ): Boolean {
        // 主要针对 ClientException
        if (clientException == null) return false

        val msg = clientException.message?:""

        // The substring checks are case-insensitive, so any message containing "eof" anywhere also
        // matches.
        return msg.contains("unexpected end of stream", ignoreCase = true) ||
                msg.contains("Broken pipe", ignoreCase = true) ||
                msg.contains("EOF", ignoreCase = true)
    }
}
