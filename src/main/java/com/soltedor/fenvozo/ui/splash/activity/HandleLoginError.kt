/*
 * Takes a login failure and only reads its message, with no other effect.
 */
package com.soltedor.fenvozo.ui.splash.activity

fun FastSplashActivity.handleLoginError(e: Exception) {
    e.message
}
