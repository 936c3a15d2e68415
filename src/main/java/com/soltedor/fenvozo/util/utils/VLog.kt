/*
 * Wraps android.util.Log behind an isDebug check. Each method returns without logging unless that
 * check passes, and as written isDebug returns false. The l method splits long text into
 * 2500-character chunks.
 */
package com.soltedor.fenvozo.util.utils

import android.util.Log

object VLog {

    private fun isDebug(): Boolean {
        return false
    }

    @JvmStatic
    fun d(tag: String, msg: String?) {
        if (!isDebug()) return
        // If the gate is open, a null msg throws here because of the non-null assertion.
        Log.d(tag, msg!!)
    }

    @JvmStatic
    fun e(tag: String, msg: String?) {
        if (!isDebug()) return
        Log.e(tag, msg!!)
    }

    @JvmStatic
    fun i(tag: String, msg: String?) {
        if (!isDebug()) return
        Log.i(tag, msg!!)
    }

    @JvmStatic
    fun w(tag: String, msg: String?) {
        if (!isDebug()) return
        Log.w(tag, msg!!)
    }

    @JvmStatic
    fun l(tag: String, longString: String) {
        if (!isDebug()) return
        val maxLogSize = 2500
        if (longString.length >= maxLogSize) {
            // For a length of 6000, lastIndex is 2, so the chunks cover 0–2500, 2500–5000 and 5000
            // to the end.
            val lastIndex = longString.length / maxLogSize
            // 按固定长度分段输出，最后一段输出剩余全部内容
            for (i in 0..lastIndex) {
                if (i == lastIndex) {
                    Log.d(tag, longString.substring(i * maxLogSize))
                } else {
                    Log.d(tag, longString.substring(i * maxLogSize, (i + 1) * maxLogSize))
                }
            }
        } else {
            Log.d(tag, longString)
        }
    }

}
