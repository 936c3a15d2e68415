/*
 * Forwards to MMKVUtil, swapping arguments into its key-first order. putString(value, key) calls
 * encode(key, value), and getInt(default, key) calls decodeInt(key, default).
 */
package com.soltedor.base.util

/**
 * Key-value store under its old name (value first on writes, default first on getInt); the
 * values live in MMKVUtil.
 */
object KeyValueStore {
    fun getString(key: String, defaultValue: String): String =
        MMKVUtil.decodeString(key, defaultValue)

    fun putString(value: String, key: String) {
        MMKVUtil.encode(key, value)
    }

    fun getInt(defaultValue: Int, key: String): Int = MMKVUtil.decodeInt(key, defaultValue)
}
