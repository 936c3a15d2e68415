/*
 * Forwards each read and write straight to MMKVUtil under the same key, so code using either name
 * sees one store.
 */
package com.soltedor.base.util

/**
 * Key-value reads and writes under their old name; the values live in MMKVUtil.
 */
object SpUtil {
    fun put(key: String, value: Any) {
        MMKVUtil.encode(key, value)
    }

    fun getInt(key: String): Int = MMKVUtil.decodeInt(key)

    fun getLong(key: String): Long = MMKVUtil.decodeLong(key)

    fun getString(key: String): String = MMKVUtil.decodeString(key)
}
