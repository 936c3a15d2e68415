package com.soltedor.fenvozo.util

/**
 * App-wide UI state flags.
 */
object AppState {
    /**
     * True while the login guide dialog is on screen.
     */
    var isLoginGuideShowing = false
}
