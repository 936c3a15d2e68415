/*
 * Two forwards to FlexConfig. Saving goes through startupSet, which also writes MMKV. Reading
 * falls back to the stored or an empty config, so it never returns null.
 */
package com.soltedor.fenvozo.constant

import com.soltedor.network.entity.ConfigEntity

/**
 * The start-up config store under the name other app versions use; the config lives in
 * FlexConfig.
 */
object ConfigCache {

    /** Keeps the config initConfig returned at start-up. */
    fun saveConfig(config: ConfigEntity) = FlexConfig.startupSet(config)

    fun getConfig(): ConfigEntity = FlexConfig.get()
}
