/*
 * Starts the AppLovin MAX SDK once and queues callbacks until it is ready. init checks and sets
 * its flags under initLock, so only the first caller reaches initialize. Callers that arrive
 * before completion only enqueue their onReady, and callers that arrive afterwards run it at once.
 * The completion handler marks the SDK ready and then runs the queued callbacks outside the lock.
 */
package com.soltedor.fenvozo.ad

import android.content.Context
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import com.soltedor.fenvozo.FlexApp
import com.soltedor.fenvozo.R

/**
 * AppLovin MAX 统一初始化入口。
 *
 * 重点：
 * 1) initialize 是异步的，广告加载前必须保证已初始化；
 * 2) 允许并发调用且不会重复初始化。
 */
object AppLovinInitializer {

    private val initLock = Any()
    private val pendingReadyCallbacks = ArrayList<() -> Unit>()

    private var initialized = false

    /**
     * Set once and never cleared, so only the first id passed after initialization reaches the
     * SDK.
     */
    private var isSetUserIdentifier = false

    private var initializing = false

    fun setUserIdentifier(userId: String) {
        setUserIdentifier(FlexApp.app, userId)
    }

    private fun setUserIdentifier(context: Context?, userId: String?) {
        // A call made before initialization returns without storing the id, so the caller must
        // repeat it once the SDK is ready.
        if (!isInitialized()) {
            return
        }
        if (context != null && !isSetUserIdentifier) {
            isSetUserIdentifier = true
            AppLovinSdk.getInstance(context.applicationContext).settings.userIdentifier =
                userId
        }
    }

    fun init(context: Context, onReady: (() -> Unit)? = null) {
        // 即使多个调用方并发触发，也只会真正调用一次 AppLovinSdk.initialize。
        synchronized(initLock) {
            if (initialized) {
                // Here onReady runs on the calling thread while initLock is still held.
                onReady?.invoke()
                return
            }
            if (onReady != null) {
                pendingReadyCallbacks.add(onReady)
            }
            if (initializing) {
                return
            }
            initializing = true
        }

        // 使用 ApplicationContext 避免 Activity 生命周期引用泄漏。
        val sdkKey = context.getString(R.string.max_release_sdk_key)
        val initConfig = AppLovinSdkInitializationConfiguration.builder(sdkKey, context)
            .setMediationProvider("max")
            .build()

        AppLovinSdk.getInstance(context.applicationContext).initialize(initConfig) {
            // initialize 完成后再统一回调，避免出现“未 ready 就 loadAd”导致的偶发失败。
            val callbacks: List<() -> Unit>
            synchronized(initLock) {
                initialized = true
                initializing = false
                // The queue is copied and cleared under the lock, and the callbacks run outside
                // it. A callback that calls init again sees initialized as true and runs at once
                // instead of being queued.
                callbacks = pendingReadyCallbacks.toList()
                pendingReadyCallbacks.clear()
            }
            callbacks.forEach { it.invoke() }
        }
    }

    fun isInitialized(): Boolean {
        synchronized(initLock) {
            return initialized
        }
    }
}
