/*
 * Closed set, so a `when` over it needs no else branch: VisitorRegister or InitConfig.
 */
package com.soltedor.fenvozo.ui.main.action

sealed class MainViewIntent {
    object VisitorRegister : MainViewIntent()

    object InitConfig : MainViewIntent()
}
