/*
 * Keeps one Gson per process: ins is built lazily on first read, and getIns() returns that same
 * instance.
 */
package com.soltedor.network.utils

import com.google.gson.Gson

/**
 * One shared Gson for the app's JSON reads and writes.
 */
class GsonUtils private constructor() {

    val gson: Gson = Gson()

    companion object {
        @get:JvmName("insValue")
        val ins: GsonUtils by lazy { GsonUtils() }

        fun getIns(): GsonUtils = ins
    }
}
