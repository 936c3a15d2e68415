/*
 * Takes the exception from a failed user-info request and takes no further action.
 */
package com.soltedor.fenvozo.ui.splash.activity

internal fun handleUserInfoError(e: Exception) {
    e.message
}
