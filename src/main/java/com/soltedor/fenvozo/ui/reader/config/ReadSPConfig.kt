/*
 * Reads MMKV on every access, so themeMode and isNightTheme always reflect the stored value.
 */
package com.soltedor.fenvozo.ui.reader.config

import com.soltedor.base.util.MMKVUtil

/**
 * Reader theme settings kept in MMKV: themeMode "1" is day, "2" is night.
 */
object ReadSPConfig {

    private const val KEY_THEME_MODE = "read_theme_mode"
    /**
     * Only read here, and off by default.
     */
    private const val KEY_E_INK_MODE = "read_e_ink_mode"

    /**
     * Day ("1") until a mode is stored; any stored value other than "2" also counts as not night.
     */
    var themeMode: String
        get() = MMKVUtil.decodeString(KEY_THEME_MODE, "1")
        set(value) = MMKVUtil.encode(KEY_THEME_MODE, value)

    val isNightTheme: Boolean
        get() = themeMode == "2"

    /** E-ink screens show the menus without animation. */
    val isEInkMode: Boolean
        get() = MMKVUtil.decodeBoolean(KEY_E_INK_MODE, false)
}
