/*
 * Forwards to LanguageUtil.isRtlLayout and keeps no state of its own.
 */
package com.soltedor.base.util

object LayoutUtil {
    /**
     * True when the app language is laid out right to left.
     */
    fun isRtl(): Boolean = LanguageUtil.isRtlLayout()
}
