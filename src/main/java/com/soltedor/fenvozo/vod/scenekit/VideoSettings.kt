/*
 * Reads player settings from MMKV by key: ints default to 0 and booleans to false.
 */
package com.soltedor.fenvozo.vod.scenekit

import com.soltedor.base.util.MMKVUtil

/**
 * Player settings by key; a key never set reads its default.
 */
object VideoSettings {

    /**
     * Key names passed to intValue and booleanValue.
     */
    const val COMMON_RENDER_VIEW_TYPE = "common_render_view_type"
    const val DEBUG_ENABLE_LOG_LAYER = "debug_enable_log_layer"

    @JvmStatic
    fun intValue(key: String): Int = MMKVUtil.decodeInt(key, 0)

    @JvmStatic
    fun booleanValue(key: String): Boolean = MMKVUtil.decodeBoolean(key, false)
}
