/*
 * Forwards to MMKVUtil, with an uneven argument order. put, putString and getLong take the value
 * or default before the key. The other readers take the key first, with a default.
 */
package com.soltedor.fenvozo.constant

import com.soltedor.base.util.MMKVUtil

/**
 * The app's stored settings under the name older screens use; the values live in MMKV under the
 * same keys the current code reads. Writers give the value first, then the key.
 */
object AppConfig {
    fun put(value: Any, key: String) = MMKVUtil.encode(key, value)

    fun putString(value: String, key: String) = MMKVUtil.encode(key, value)

    /**
     * Default comes first here, unlike the other readers.
     */
    fun getLong(default: Long, key: String): Long = MMKVUtil.decodeLong(key, default)

    fun getInt(key: String, default: Int = 0): Int = MMKVUtil.decodeInt(key, default)

    fun getBoolean(key: String, default: Boolean = false): Boolean = MMKVUtil.decodeBoolean(key, default)

    fun getString(key: String, default: String = ""): String = MMKVUtil.decodeString(key, default)
}
