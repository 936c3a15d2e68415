package com.soltedor.fenvozo.event

/**
 * Verification code taken from a "/verify" deep link.
 */
data class VerifyCodeEvent(val code: String)
