package com.soltedor.fenvozo.vod

import android.content.Context

/**
 * VOD SDK 入口。
 */
class VodApi {
    companion object {
        /**
         * 初始化 VOD SDK。
         * @param context 上下文（建议使用ApplicationContext）
         * @param appId 业务 App id
         * @param appName 业务 App 名
         * @param appChannel 渠道号
         * @param appVersion 内部版本名
         */
        fun initVodSDK(
            context: Context?,
            appId: String?,
            appName: String?,
            appChannel: String?,
            appVersion: String?,
            licenseUri: String?
        ) {
            // Arguments are passed through unchanged; nulls are not filtered here, so whatever
            // VodSDK.init does with a null context or id applies.
            VodSDK.init(context, appId, appName, appChannel, appVersion, licenseUri)
        }

        /**
         * 设置当前账号
         *
         * @param userUniqueId 登录userId
         */
        fun onUserLogin(userUniqueId: String) {
            // The id is handed to VodSDK before anything else; the message built below is never
            // logged or returned.
            VodSDK.onUserLogin(userUniqueId)
            val message = "「VOD-SDK」" + "userUniqueId = $userUniqueId"
        }

        /**
         * 退出登录回调
         */
        fun onUserLogout() {
            VodSDK.onUserLogout()
        }
    }
}
