/*
 * Holds the server base addresses and fixed request values. The page and path values are relative
 * with no leading slash, so they fit after either base URL, which ends in one.
 */
package com.fenvozo.networklibrary.constant

class NetWorkConstant {
    companion object {

        const val BASE_URL_DEV = "https://api-t.streamapp.example/"

        const val BASE_URL = "https://api.streamapp.example/"

        const val PRIVACY_URL = "h5/privacyPolicy.html"

        const val USER_AGREEMENT_URL = "h5/userAgreement.html"

        const val DELETE_ACCOUNT_URL = "close-account/"

        /*帮助中心 地址*/
        const val HELP_CENTER_URL = "help-center/"


        const val API_CLIENT = "ANDROID"
        const val APP_ID = "APP_ID_PLACEHOLDER"
        const val CURRENT_LANGUAGE = ""
        const val version = "v1_0_0/"
    }
}
