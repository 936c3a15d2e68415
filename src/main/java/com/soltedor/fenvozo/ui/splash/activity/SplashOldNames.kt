package com.soltedor.fenvozo.ui.splash.activity

import android.view.View
import com.soltedor.base.activity.BaseVMActivity
import com.soltedor.base.entity.ResponseResult
import com.soltedor.base.ext.clickNoRepeat
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.LayoutErrorViewBinding
import com.soltedor.fenvozo.util.ToastUtils
import com.soltedor.network.api.ApiService
import com.soltedor.network.entity.ConfigEntity
import com.soltedor.network.entity.RegisterEntity

/**
 * Names the splash helpers of other app versions use for what SplashActivity holds now:
 * FastSplashActivity is the current splash screen.
 */
typealias FastSplashActivity = SplashActivity

/** The config call under its older name. */
suspend fun ApiService.getConfig(): ResponseResult<ConfigEntity> = initConfig()

internal suspend fun requestInitConfigBlock(): ResponseResult<ConfigEntity> = fetchInitConfig()

@Suppress("UNCHECKED_CAST")
internal suspend fun SplashActivity.applyInitConfigResult(
    result: ResponseResult<*>, activity: SplashActivity, localValue: Int,
    scope: SplashActivity, owner: SplashActivity
) = activity.applyInitConfigResponse(result as ResponseResult<ConfigEntity>, localValue)

internal fun SplashActivity.reportInitConfigFailure(ce: Exception?, e: Throwable, activity: SplashActivity) =
    activity.handleSetDataInitConfigFailure(ce, e)

fun BaseVMActivity<*, *>.checkNotifications(onGranted: () -> Unit, onDenied: () -> Unit) =
    checkNotifications(success = onGranted, denied = onDenied)

/** The retry view a failed visitor sign-in shows (as handleLoginRequest shows it). */
internal fun SplashActivity.loginFailureRunnable(): Runnable = Runnable {
    compareAndSet()
    binding?.errorVs?.let {
        if (it.parent != null) {
            LayoutErrorViewBinding.bind(it.inflate()).run {
                tvRetry.clickNoRepeat {
                    NetworkMonitor.checkNetwork()
                    if (!NetworkMonitor.hasNet) {
                        ToastUtils.show(getString(R.string.network_is_poor), 80)
                        return@clickNoRepeat
                    }
                    if (isRetry) {
                        return@clickNoRepeat
                    }
                    isRetry = true
                    isOnResume = true
                    tvRetry.rootView.visibility = View.GONE
                    binding?.ivSplashLogo?.visibility = View.VISIBLE
                    handleInit()
                }
            }
        }
    }
}

/** The visitor sign-up under its older name. */
suspend fun ApiService.register(map: Map<String, String>): ResponseResult<RegisterEntity> = visitorRegister(map)

/** The start-up config call under its older name. */
suspend fun ApiService.getInitConfig(): ResponseResult<ConfigEntity> = initConfig()
