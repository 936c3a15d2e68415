/*
 * Passes each request down the OkHttp chain unchanged and, when it throws, tags the failure by
 * kind before rethrowing it.
 */
package com.soltedor.fenvozo.net.help

import java.security.cert.CertificateException

import javax.net.ssl.SSLException

import okhttp3.Interceptor
import okhttp3.Response

class SafeNetworkInterceptor : Interceptor {
    private fun report(tag: String, e: Throwable) {
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        try {
            return chain.proceed(chain.request())
        } catch (e: Throwable) {
            if (e is IllegalArgumentException && e.message?.contains("port out of range") == true) {
                report("proxy_port_error", e)
            }
            if (e is SSLException || e is CertificateException) {
                report("ssl_error", e)
            }
            // Every failure also gets this general tag, so one exception can be reported up to
            // twice.
            report("network_exception", e)
            throw e
        }
    }
}
