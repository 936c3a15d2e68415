/*
 * Wraps text in Unicode direction marks: RLM around the text only under an RTL layout, and LRM
 * around each parenthesis always.
 */
package com.soltedor.fenvozo.util.utils

import com.soltedor.base.util.LanguageUtil

object  Ltr2RtlTool {
    fun formatUnicode(str: String) =
        /**如果是RTL语言则需要用这个字符对前后进行包裹**/
        if (LanguageUtil.isRtlLayout()) "\u200F${str}\u200F" else str

    fun formatUnicodeParenthesis(str: String) =
        "\u200E(\u200E${str}\u200E)\u200E"
}
