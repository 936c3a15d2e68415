package com.soltedor.network.constant

/**
 * These constants are used to configure the network layer of the application.
 */
class NetWorkConstant {
    companion object {
        // baseurl
        var CONFIG_DOMAIN = ""
        /**
         * Used only while CONFIG_DOMAIN is empty.
         */
        var LOCAL_DOMAIN = "api.shortvideo.example"

        /**
         * The one setting that moves the hosts: system property fenvozo.api.host, a scheme and
         * host (and port) such as "http://127.0.0.1:8123". When set, the main API, the UGC API
         * (under /api/v1/) and SSE (/sse/connect) all go to that server; when unset, null.
         */
        val API_HOST: String?
            get() = System.getProperty("fenvozo.api.host")?.trim()?.trimEnd('/')?.takeIf { it.isNotEmpty() }

        val BASE_URL get() = API_HOST?.let { "$it/" }
            ?: "https://${if (CONFIG_DOMAIN.isEmpty()) LOCAL_DOMAIN else CONFIG_DOMAIN}/"
        /**
         * Resolves exactly like BASE_URL, so both point at the same host.
         */
        val BASE_URL_DEV get() = BASE_URL

        // api version
        const val VERSION = "v1_0_0/"


        // delete account url
        const val DELETE_ACCOUNT_URL = "close-account/"

        // privacy policies url
        const val PRIVACY_URL = "h5/privacyPolicy.html?theme=dark"

        // user agreement url
        const val USER_AGREEMENT_URL = "h5/userAgreement.html?theme=dark"

        // help center url
        const val HELP_CENTER_URL = "help-center/"

        // APP_ID
        const val APP_ID = "YOUR_APP_ID"

        // API_CLIENT
        const val API_CLIENT = "ANDROID"

        // CURRENT_LANGUAGE
        const val CURRENT_LANGUAGE = ""
    }
}
