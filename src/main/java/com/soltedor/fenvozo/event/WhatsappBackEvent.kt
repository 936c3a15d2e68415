/*
 * Carries one integer entrance value, defaulting to zero, in a plain class.
 */
package com.soltedor.fenvozo.event

class WhatsappBackEvent(val entrance: Int = 0)
