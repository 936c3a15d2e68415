/*
 * Allows a request when it is forced or when none has been made yet.
 */
package com.soltedor.fenvozo.ui.home.fragment

object NewHomeRequestGate {

    fun shouldRequest(hasRequested: Boolean, force: Boolean): Boolean {
        return force || !hasRequested
    }
}
