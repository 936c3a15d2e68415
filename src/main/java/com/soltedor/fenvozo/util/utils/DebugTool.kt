/*
 * Exposes a static test-mode check that always answers false.
 */
package com.soltedor.fenvozo.util.utils

object DebugTool {
    @JvmStatic
    fun isCanTest(): Boolean {
        return false
    }
}
