/*
 * Closed set with one request, SwitchLang, carrying the language as a string.
 */
package com.soltedor.fenvozo.ui.mine.action

sealed class ChoiceLanViewIntent {
    data class SwitchLang(val lang: String) : ChoiceLanViewIntent()
}
