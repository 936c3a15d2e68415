package com.soltedor.fenvozo.ui.splash.activity

import android.view.View
import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.ext.clickNoRepeat
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.LayoutErrorViewBinding
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.fenvozo.util.AppUtil
import com.soltedor.fenvozo.util.ToastUtils
import com.soltedor.fenvozo.util.usecase.ReportApiErrorUseCase
import com.soltedor.network.constant.NetWorkConstant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Registers a visitor session during splash. With no network, or when the request fails with any
 * code except 10009 or 20005, it shows the retry view and stops the countdown. Those two codes go
 * straight to main.
 */
internal suspend fun SplashActivity.handleLoginRequest() {
    try {
        if (!NetworkMonitor.hasNet) {
            // Code -2 here is only a log value for the offline case. It never comes from the
            // server.
            AppUtil.recordStartupTime(1, "handleLogin failed code{" + -2 + "} errorMsg{net work failed to connect}")
            runOnUiThread {
                compareAndSet()
                binding?.errorVs?.let {
                    // A ViewStub loses its parent once inflated, so this check keeps the error
                    // view from being inflated twice.
                    if (it.parent != null) {
                        LayoutErrorViewBinding.bind(it.inflate()).run {
                            tvRetry.clickNoRepeat {
                                NetworkMonitor.checkNetwork()
                                if (!NetworkMonitor.hasNet) {
                                    ToastUtils.show(getString(R.string.network_is_poor), 80)
                                    return@clickNoRepeat
                                }
                                // This guard makes repeated taps start only one handleInit, even
                                // if they get past clickNoRepeat.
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
            // The countdown is stopped so it cannot move on from splash while the error view waits
            // for a retry.
            cancelCountDown()
            return
        }
        // The network call runs on IO, and the result is handled on Main so UI work in
        // handleLoginResult is on the main thread.
        val resp = withContext(Dispatchers.IO) {
            val params = mutableMapOf<String, String>()

            RetrofitClient.service.visitorRegister(params)
        }
        withContext(Dispatchers.Main) {
            handleLoginResult(resp)
        }
    } catch (t: Throwable) {
        withContext(Dispatchers.Main) {
            // A non-Exception Throwable, such as an Error, gets -999 because fetchCode accepts
            // only Exception.
            val code = if (t is Exception) BaseConstant.fetchCode(t) else -999
            val msg = t.message ?: ""
            AppUtil.recordStartupTime(1, "handleLogin failed code{$code} errorMsg{$msg}")
            if (code == 10009 || code == 20005) {
                go2Main()
            } else {
                runOnUiThread {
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
            }
            cancelCountDown()
            // Only code -3 is reported, and it is reported as -5 against the visitorRegister URL.
            if (code == -3) {
                ReportApiErrorUseCase.reportError(
                    System.currentTimeMillis(),
                    -5,
                    msg,
                    NetWorkConstant.BASE_URL + "visitorRegister"
                )
            }
        }
    }
}
