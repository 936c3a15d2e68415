/*
 * The only request carries a code string for TV login.
 */
package com.soltedor.fenvozo.ui.mine.action

sealed class TvAuthLoginViewIntent {
    data class TvLogin(val code: String) : TvAuthLoginViewIntent()
}
