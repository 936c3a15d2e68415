/*
 * Closed set of two parameterless requests: CloseAccount and VisitorRegister.
 */
package com.soltedor.fenvozo.ui.mine.action

sealed class DeleteAccountViewIntent {
    object CloseAccount : DeleteAccountViewIntent()
    object VisitorRegister : DeleteAccountViewIntent()
}
