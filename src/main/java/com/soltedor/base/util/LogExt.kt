/*
 * Every message logged this way carries the tag "base", whichever class logs it.
 */
package com.soltedor.base.util

import com.soltedor.fenvozo.util.utils.VLog

/**
 * Debug log of this text; VLog drops it in release builds.
 */
fun String.log() {
    VLog.d("base", this)
}
