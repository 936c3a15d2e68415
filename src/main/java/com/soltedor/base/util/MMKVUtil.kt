/*
 * Wraps the default MMKV store in a process-wide singleton and exposes static encode and decode
 * calls for String, Int, Boolean, Long and Float values. Every call first checks a shared flag set
 * through isInitialize. While that flag is false, writes are dropped and reads return the caller's
 * default. Once it is true, calls go through the single instance, whose store handle is opened
 * lazily on first use.
 */
package com.soltedor.base.util

import com.tencent.mmkv.MMKV

class MMKVUtil private constructor() {

    companion object {
        /**
         * Starts false, so nothing touches MMKV until isInitialize(true) is called.
         */
        private var isInitialize = false

        private val instance: MMKVUtil = Holder.holder

        /**
         * Dispatches on the runtime type; a value of any other type, such as a Double, is dropped
         * without being stored.
         */
        fun encode(key: String, value: Any) {
            if (!isInitialize) {
                return
            }
            when (value) {
                is String -> instance.encodeString(key, value)
                is Int -> instance.encodeInt(key, value)
                is Boolean -> instance.encodeBoolean(key, value)
                is Long -> instance.encodeLong(key, value)
                is Float -> instance.encodeFloat(key, value)
            }
        }

        fun decodeString(key: String, defaultValue: String = ""): String {
            if (!isInitialize) {
                return defaultValue
            }
            // A missing key yields null from MMKV, which is replaced by the default, so
            // decodeString("k") with no stored value returns "".
            return instance.kv.decodeString(key) ?: defaultValue
        }

        fun decodeInt(key: String, defaultValue: Int = 0): Int {
            if (!isInitialize) {
                return defaultValue
            }
            return instance.kv.decodeInt(key, defaultValue)
        }

        fun decodeBoolean(key: String, defaultValue: Boolean = false): Boolean {
            if (!isInitialize) {
                return defaultValue
            }
            return instance.kv.decodeBool(key, defaultValue)
        }

        fun decodeLong(key: String, defaultValue: Long = 0L): Long {
            if (!isInitialize) {
                return defaultValue
            }
            return instance.kv.decodeLong(key, defaultValue)
        }

        fun decodeFloat(key: String, defaultValue: Float = 0F): Float {
            if (!isInitialize) {
                return defaultValue
            }
            return instance.kv.decodeFloat(key, defaultValue)
        }

        fun isInitialize(isInitialize: Boolean) {
            this.isInitialize = isInitialize
            ("MMKV isInitialize{$isInitialize}").log()
        }
    }

    object Holder {
        val holder = MMKVUtil()
    }

    /**
     * Opened on first read under a lock, so concurrent first calls share one handle.
     */
    val kv: MMKV by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { MMKV.defaultMMKV() }

    private fun encodeString(key: String, value: String) {
        kv.encode(key, value)
    }

    private fun encodeInt(key: String, value: Int) {
        kv.encode(key, value)
    }

    private fun encodeBoolean(key: String, value: Boolean) {
        kv.encode(key, value)
    }

    private fun encodeLong(key: String, value: Long) {
        kv.encode(key, value)
    }

    private fun encodeFloat(key: String, value: Float) {
        kv.encode(key, value)
    }


}
