/*
 * Passes text through Ltr2RtlTool.formatUnicode. formatPercent adds the percent sign first, so a
 * null ratio becomes just "%".
 */
package com.soltedor.fenvozo.util.utils

/**
 * Texts put after a "+" sign, kept in place in right-to-left layouts.
 */
object TextFormatUtils {

    @JvmStatic
    fun format(text: String): String = Ltr2RtlTool.formatUnicode(text)

    /**
     * The ratio with a percent sign: "20" gives "20%".
     */
    @JvmStatic
    fun formatPercent(ratio: String?): String = Ltr2RtlTool.formatUnicode("${ratio ?: ""}%")
}
