/*
 * Carries a has-data flag that defaults to true when omitted.
 */
package com.soltedor.fenvozo.event

class WhatsappRefreshEvent(val isHasData: Boolean = true)
