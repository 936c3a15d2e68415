/*
 * save and getString hand the key unchanged to MMKVUtil, making the same calls as CacheUtils,
 * KeyValueStore and AppUtils.
 */
package com.soltedor.base.util

/**
 * Key-value store under its old name (value first on writes); the values live in MMKVUtil.
 */
object SharedPrefsUtil {
    fun save(value: Any, key: String) {
        MMKVUtil.encode(key, value)
    }

    fun getString(key: String, defaultValue: String): String =
        MMKVUtil.decodeString(key, defaultValue)
}
