/*
 * Each property reads or writes MMKV on every access with nothing cached, so a change is seen at
 * once everywhere.
 */
package com.soltedor.fenvozo.ui.reader.config

import com.soltedor.base.util.MMKVUtil

/**
 * Reading layout settings kept in MMKV: text size in sp (one of textSizeArr, the font slider's
 * steps, whose middle entry sits at the slider's centre) and the page animation (0 cover,
 * 1 slide, 2 simulation, 3 scroll).
 */
object ReadBookConfig {

    private const val KEY_TEXT_SIZE = "read_text_size"
    private const val KEY_PAGE_ANIM = "read_page_anim"

    /**
     * Eleven steps, 14 through 24 inclusive, so the middle entry is 19.
     */
    val textSizeArr: List<Int> = (14..24).toList()

    /**
     * Reads 18 until a size has been stored.
     */
    var textSize: Int
        get() = MMKVUtil.decodeInt(KEY_TEXT_SIZE, 18)
        set(value) = MMKVUtil.encode(KEY_TEXT_SIZE, value)

    var pageAnim: Int
        get() = MMKVUtil.decodeInt(KEY_PAGE_ANIM, 0)
        set(value) = MMKVUtil.encode(KEY_PAGE_ANIM, value)
}
