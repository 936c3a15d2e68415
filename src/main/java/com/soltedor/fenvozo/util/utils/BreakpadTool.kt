/*
 * Offers an initialization call taking a Context; its body performs no work.
 */
package com.soltedor.fenvozo.util.utils

import android.content.Context

object BreakpadTool {
    fun init(context: Context) {
    }
}
