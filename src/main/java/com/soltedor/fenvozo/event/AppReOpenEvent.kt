/*
 * Carries a foreground flag that defaults to true when omitted.
 */
package com.soltedor.fenvozo.event

class AppReOpenEvent(val isForeground: Boolean = true)
