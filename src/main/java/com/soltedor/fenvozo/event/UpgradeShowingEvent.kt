package com.soltedor.fenvozo.event

/**
 * Whether the upgrade dialog is on screen; playback waits while it is.
 */
data class UpgradeShowingEvent(val isShowing: Boolean)
