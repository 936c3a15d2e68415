/*
 * Reads both configs lazily: memory first, then the JSON stored in MMKV, then an empty entity. A
 * stored value is kept in memory once it is parsed. Writers update memory and MMKV together.
 * preload fills both caches and passes the appConfig reply to appConfigStore. refresh repeats
 * initConfig and appConfig in the background. After clearConfig, reads return new empty entities
 * until something is stored again.
 */
package com.soltedor.fenvozo.constant

import com.soltedor.base.util.MMKVUtil
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.fenvozo.net.appConfigStore
import com.soltedor.network.entity.ConfigEntity
import com.soltedor.network.entity.OtherConfigEntity
import com.soltedor.network.utils.GsonUtils
import com.soltedor.network.utils.getDefaultCoroutineScope
import kotlinx.coroutines.launch

/**
 * The server's startup config (initConfig) and the app config (appConfig), kept in memory and in
 * MMKV so the next cold start has them before the network answers.
 */
object FlexConfig {
    private const val KEY_CONFIG = "flex_config"
    private const val KEY_OTHER_CONFIG = "flex_other_config"

    /**
     * Volatile so that a value written from refresh's coroutine is seen by readers on other
     * threads.
     */
    @Volatile
    private var config: ConfigEntity? = null

    @Volatile
    private var other: OtherConfigEntity? = null

    /**
     * Check-in A/B flag; the initConfig reply carries no field for it, so it stays off.
     */
    var isCheckInTest: Boolean = false

    /**
     * The JvmName pair gives Java otherConfigValue and putOtherConfig, which leaves getOtherConfig
     * free for the function below. An empty entity returned on a miss is not cached, so the next
     * read tries MMKV again.
     */
    @get:JvmName("otherConfigValue")
    @set:JvmName("putOtherConfig")
    var otherConfig: OtherConfigEntity
        get() = other ?: read(KEY_OTHER_CONFIG, OtherConfigEntity::class.java)
            ?.also { other = it } ?: OtherConfigEntity()
        set(value) {
            other = value
            MMKVUtil.encode(KEY_OTHER_CONFIG, GsonUtils.ins.gson.toJson(value))
        }

    fun getOtherConfig(): OtherConfigEntity = otherConfig

    /**
     * UGC is on when the config's ugc_switch_open is 1.
     */
    @get:JvmName("isOpenUgcValue")
    val isOpenUgc: Boolean
        get() = get().ugc_switch_open == 1

    fun isOpenUgc(): Boolean = isOpenUgc

    /**
     * Never null; a miss returns a new ConfigEntity each time without caching it.
     */
    fun get(): ConfigEntity =
        config ?: read(KEY_CONFIG, ConfigEntity::class.java)?.also { config = it } ?: ConfigEntity()

    /**
     * Stores the initConfig reply.
     */
    fun startupSet(data: ConfigEntity) {
        update(data)
    }

    fun update(data: ConfigEntity) {
        config = data
        MMKVUtil.encode(KEY_CONFIG, GsonUtils.ins.gson.toJson(data))
    }

    fun clearConfig() {
        config = null
        other = null
        // Empty strings, which read treats as absent.
        MMKVUtil.encode(KEY_CONFIG, "")
        MMKVUtil.encode(KEY_OTHER_CONFIG, "")
    }

    /**
     * Loads the stored configs into memory, then asks the server for the app config.
     */
    suspend fun preload() {
        get()
        otherConfig
        appConfigStore(appConfigService().appConfig())
    }

    /**
     * Asks the server again for both configs (e.g. after the language changed).
     */
    fun refresh() {
        // Launches on the default scope and returns at once.
        getDefaultCoroutineScope().launch {
            // A thrown failure ends the attempt silently, and the stored configs stay as they
            // were.
            try {
                val response = appConfigService().initConfig()
                val data = response.data
                // Only a code 0 reply with data replaces the stored config; the app config is
                // still fetched either way.
                if (response.code == 0 && data != null) {
                    startupSet(data)
                }
                appConfigStore(appConfigService().appConfig())
            } catch (e: Exception) {
            }
        }
    }

    /**
     * The main API service; built with the default base URL when the splash has not built it yet.
     */
    private fun appConfigService() = try {
        // Reading the late-initialized service before initBaseURL throws, and the catch below
        // builds it once.
        RetrofitClient.service
    } catch (e: UninitializedPropertyAccessException) {
        RetrofitClient.initBaseURL()
        RetrofitClient.service
    }

    private fun <T> read(key: String, cls: Class<T>): T? {
        val json = MMKVUtil.decodeString(key)
        // A cleared or never-written key reads as empty and yields null.
        if (json.isEmpty()) return null
        return try {
            GsonUtils.ins.gson.fromJson(json, cls)
        } catch (e: Exception) {
            // Broken JSON also yields null, so callers fall back to an empty entity.
            null
        }
    }
}
