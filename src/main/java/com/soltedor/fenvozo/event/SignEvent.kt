/*
 * Carries a day number plus two flags: success defaults true, deletion false.
 */
package com.soltedor.fenvozo.event

data class SignEvent(
    val day: Int,
    val signSuccess: Boolean = true,
    val isDeleteAccount: Boolean = false
)
