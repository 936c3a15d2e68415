/*
 * Applies the init-config response on the splash screen. A successful result is stored in
 * FlexConfig, its Korean-language and UGC switches are persisted to MMKV, and the flow branches on
 * isNotFirstLaunch; any other result is logged and the flow falls back to handleLogin.
 */
package com.soltedor.fenvozo.ui.splash.activity

import com.soltedor.base.entity.ResponseResult
import com.soltedor.base.util.LanguageUtil
import com.soltedor.base.util.MMKVUtil
import com.soltedor.fenvozo.constant.FlexConfig
import com.soltedor.fenvozo.util.AppUtil
import com.soltedor.network.entity.ConfigEntity

internal suspend fun SplashActivity.applyInitConfigResponse(
    result: ResponseResult<ConfigEntity>,
    localValue: Int
) {
    when {
        // Code 0 with null data also takes the else branch, where an empty msg is logged as "data
        // is null".
        result.code == 0 && result.data != null -> {
            val data = result.data
            AppUtil.recordStartupTime(1, "initConfig success")
            FlexConfig.startupSet(data!!)
            MMKVUtil.encode("korean_app_switched_language", data.korean_app_switched_lanuage)
            MMKVUtil.encode("ugc_switch_open", data.ugc_switch_open)
            if (!isNotFirstLaunch) {
                AppUtil.recordStartupTime(
                    1,
                    "requestInitConfig 首次 after korean_app=${data.korean_app_switched_lanuage}」"
                )
                //第一次安装
                LanguageUtil.preKoreanAppLanguage(data.korean_app_switched_lanuage)
                // On first launch with install_notification_permissions set to 1, the countdown is
                // cancelled first; the granted and denied paths both continue with
                // handleConfigData.
                if (FlexConfig.get().install_notification_permissions == 1) {
                    cancelCountDown()
                    checkNotifications(
                        HandleConfigDataGranted(data, this),
                        HandleConfigDataDenied(data, this)
                    )
                } else {
                    handleConfigData(data)
                }
            } else {
                //直接设置是否开启韩语
                if (localValue == -1) {
                    //本地未设置时 使用接口返回的韩语状态
                    LanguageUtil.setKoreanAppSwitchedLanguage(data.korean_app_switched_lanuage == 1)
                    // localValue -1 means no local Korean setting, so the server flag is applied;
                    // with any other value this branch calls nothing further.
                    handleConfigData(data)
                }
            }
        }

        else -> {
            AppUtil.recordStartupTime(
                1,
                "requestInitConfig initConfig code=${result.code} , errorMsg=${if (result.msg.isEmpty()) "data is null" else result.msg}"
            )
            handleLogin()
        }
    }
}
