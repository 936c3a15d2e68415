package com.soltedor.fenvozo.ui.splash.action

/**
 * Has no subclasses, so no splash intent can be created or dispatched.
 */
sealed class SplashViewIntent {

}
