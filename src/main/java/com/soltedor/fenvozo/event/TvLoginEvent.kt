package com.soltedor.fenvozo.event

/**
 * Code of a TV sign-in request; an empty code opens nothing.
 */
data class TvLoginEvent(val code: String = "")
