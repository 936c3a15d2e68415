/*
 * Forwards to MMKVUtil. getInstance returns the object itself for callers using the singleton
 * form, and put is the same write as putString.
 */
package com.soltedor.base.util

/**
 * String cache under its old name; the values live in MMKVUtil.
 */
object CacheUtils {
    fun getInstance(): CacheUtils = this

    fun putString(key: String, value: String) {
        MMKVUtil.encode(key, value)
    }

    fun put(key: String, value: String) {
        putString(key, value)
    }

    fun getLong(key: String): Long = MMKVUtil.decodeLong(key)

    fun getInt(key: String): Int = MMKVUtil.decodeInt(key)
}
