/*
 * Applies the startup config response on the splash screen. On success it stores the config and
 * flags, then continues through the after callback. On failure it records the error and falls back
 * to handleLogin. handleInitConfigResult only reorders arguments and forwards here.
 */
package com.soltedor.fenvozo.ui.splash.activity

import com.soltedor.base.entity.ResponseResult
import com.soltedor.base.util.LanguageUtil
import com.soltedor.base.util.MMKVUtil
import com.soltedor.fenvozo.constant.FlexConfig
import com.soltedor.fenvozo.util.AppUtil
import com.soltedor.network.entity.ConfigEntity

private suspend fun SplashActivity.handleInitConfigResponse(
    response: ResponseResult<ConfigEntity>,
    koreanAppSwitchedLanguage: Int,
    after: (data: ConfigEntity) -> Unit
) {
    val data = response.data
    // Success needs both code 0 and non-null data; anything else takes the else branch.
    if (response.code == 0 && data != null) {
        AppUtil.recordStartupTime(1, "initConfig success")
        FlexConfig.startupSet(data)
        MMKVUtil.encode("korean_app_switched_language", data.korean_app_switched_lanuage)
        MMKVUtil.encode("ugc_switch_open", data.ugc_switch_open)

        if (!isNotFirstLaunch) {
            AppUtil.recordStartupTime(
                1,
                "requestInitConfig 首次 after korean_app=${data.korean_app_switched_lanuage}」"
            )
            LanguageUtil.preKoreanAppLanguage(data.korean_app_switched_lanuage)
            if (FlexConfig.get().install_notification_permissions == 1) {
                cancelCountDown()
                // Both permission outcomes call after the same way, so the prompt only delays
                // startup.
                checkNotifications(
                    onGranted = {
                        after(data)
                    },
                    onDenied = {
                        after(data)
                    }
                )
            } else {
                after(data)
            }
        } else {
            // On later launches, after is called only when koreanAppSwitchedLanguage is -1; a
            // stored flag of 1 becomes true.
            if (koreanAppSwitchedLanguage == -1) {
                val koreanAppStartup = data.korean_app_switched_lanuage == 1
                LanguageUtil.setKoreanAppSwitchedLanguage(koreanAppStartup)
                after(data)
            }
        }
    } else {
        val code = response.code
        val msg = response.msg
        // An empty msg is replaced, so code 0 with null data logs "data is null".
        val errMsg = if (msg.isEmpty()) "data is null" else msg
        AppUtil.recordStartupTime(1, "requestInitConfig initConfig code=${code} , errorMsg=${errMsg}")
        handleLogin()
    }
}

/** The older name and argument order of handleInitConfigResponse. */
internal suspend fun SplashActivity.handleInitConfigResult(
    response: ResponseResult<ConfigEntity>,
    after: (data: ConfigEntity) -> Unit,
    localValue: Int
) = handleInitConfigResponse(response, localValue, after)
