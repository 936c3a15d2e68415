/*
 * Three requests without arguments: log out, close account, register a visitor.
 */
package com.soltedor.fenvozo.ui.mine.action

sealed class SettingViewIntent {
    object Logout : SettingViewIntent()
    object CloseAccount : SettingViewIntent()
    object VisitorRegister : SettingViewIntent()
}
