/*
 * Parses JSON text into the given class with the shared Gson, giving null instead of throwing.
 */
package com.soltedor.fenvozo.util

import com.soltedor.network.utils.GsonUtils

/**
 * Parses the JSON text into the class; null or malformed text gives null.
 */
fun <T> String?.toBean(clazz: Class<T>): T? {
    // Empty text also gives null without reaching Gson.
    if (isNullOrEmpty()) return null
    return try {
        GsonUtils.ins.gson.fromJson(this, clazz)
    } catch (e: Exception) {
        null
    }
}
