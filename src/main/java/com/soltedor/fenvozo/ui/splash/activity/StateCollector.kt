/*
 * Passes each SplashVM state to OldSplashActivity to move the launch on. Config success leads to
 * login, login success to loading the home data and restarting the fallback, and discover data to
 * the ad check; home and extra data are only cached. It implements FlowCollector so the view
 * model's state can be collected straight into emit, and clearState is called after each state.
 */
package com.soltedor.fenvozo.ui.splash.activity

import com.soltedor.base.util.SpUtil
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.fenvozo.ui.splash.viewmodel.SplashVM
import com.soltedor.fenvozo.util.utils.FireBaseAnalyticsTool
import com.soltedor.fenvozo.constant.ConfigCache
import com.soltedor.fenvozo.constant.HomeDataCache
import kotlinx.coroutines.flow.FlowCollector
import com.soltedor.fenvozo.ui.splash.state.SplashViewState as SplashState

/**
 * 状态收集器 - 负责处理启动 ViewModel 的状态变化
 */
class StateCollector(
    private val activity: OldSplashActivity,
    private val vm: SplashVM
) : FlowCollector<SplashState> {
    /**
     * 收集状态流
     */
    suspend fun collect() {
        vm.state.collect(this@StateCollector)
    }

    override suspend fun emit(state: SplashState) {
        handleState(state)
    }

    /**
     * 处理状态变化
     */
    private suspend fun handleState(state: SplashState) {
        when (state) {
            // 初始化配置成功
            is SplashState.InitConfigSuccess -> {
                val configEntity = state.data
                // The config is cached before initAfterInitConfig runs, because that method reads
                // install_notification_permissions from ConfigCache.
                ConfigCache.setConfig(configEntity)
                activity.initAfterInitConfig {
                    activity.handleConfigData(configEntity)
                }
            }
            // 登录成功数据
            is SplashState.LoginSuccess -> {
                activity.saveUserLoginData(state.data)
                activity.loginAfter(state.data.uid, true)
                // A successful login restarts the 7-second fallback so home data and the ad get a
                // full window.
                activity.innerHandler.removeMessages(OldSplashActivity.InnerHandler.INNER_HANDLER_GO_MAIN)
                activity.innerHandler.sendEmptyMessageDelayed(OldSplashActivity.InnerHandler.INNER_HANDLER_GO_MAIN, 7000L)
                // spend_time is measured from launch_time_millis written in initData.
                val lauch_spend_time =
                    System.currentTimeMillis() - SpUtil.getLong("launch_time_millis")
                val trackEventMap = hashMapOf<String, Any>()
                trackEventMap["is_first_launch"] = SpUtil.getInt("launch_count") == 1
                trackEventMap["spend_time"] = lauch_spend_time
                FireBaseAnalyticsTool.logEvent("alp_get_user_info", trackEventMap)
            }
            // 请求错误
            is SplashState.RequestError -> {
                val lastIntentTag = state.intentTag
                // Only an initConfig failure is acted on. The base URL is reset, the cached URL
                // cleared and login proceeds anyway. authRegister and visitorRegister failures do
                // nothing here, leaving any pending GO_MAIN message to move the user on.
                when (lastIntentTag) {
                    // 初始化配置失败
                    "initConfig" -> {
                        RetrofitClient.resetBaseUrl()
                        SpUtil.put("cache_base_url", "")
                        activity.handleLogin()
                    }
                    // 授权登录失败
                    "authRegister" -> {
                    }
                    // 游客登录失败
                    "visitorRegister" -> {

                    }
                }
            }
            is SplashState.DiscoverDataSuccess -> {
                val data = state.data
                activity.handleDiscoverData(data)
            }
            is SplashState.HomeDataSuccess -> {
                val data = state.data
                HomeDataCache.saveHomeData(data)
            }
            is SplashState.HomeExtraDataSuccess -> {
                val data = state.data
                HomeDataCache.saveHomeExtraData(data)
            }
            else -> Unit
        }
        // Runs after every branch, including ignored states, so each emitted state is handled once
        // and then cleared.
        vm.clearState()
    }
}
