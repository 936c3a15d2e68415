/*
 * Forwards a debug message to VLog, tagged UgcLog by default.
 */
package com.soltedor.fenvozo.ugc

import com.soltedor.fenvozo.util.utils.VLog

/**
 * Debug log of the UGC requests under the given tag.
 */
internal fun logDebugD(msg: String, info: String = "UgcLog") {
    VLog.d(info, msg)
}
