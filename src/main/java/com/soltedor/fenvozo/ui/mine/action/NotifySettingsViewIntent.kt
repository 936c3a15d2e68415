/*
 * Requests to read or write the notification switches.
 */
package com.soltedor.fenvozo.ui.mine.action

sealed class NotifySettingsViewIntent {
    object GetNotifyState : NotifySettingsViewIntent()
    /**
     * Every switch left out defaults to false, so callers pass each one they want on; as a plain
     * class, instances compare by identity.
     */
    class SetNotifyState(
        val isReceiveAllNotify: Boolean = false,
        val isReceiveSignNotify: Boolean = false,
        val isReceiveSeriesNotify: Boolean = false,
        val isReceiveActivityNotify: Boolean = false,
        val isReceiveLikeNotify: Boolean = false,
        val isReceiveCommentNotify: Boolean = false,
        val isReceiveAuthorNotify: Boolean = false
    ) : NotifySettingsViewIntent()
}
