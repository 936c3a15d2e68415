/*
 * Holds an entrance value that defaults to zero when omitted.
 */
package com.soltedor.fenvozo.event

class CloseGoldPackEvent(val entrance: Int = 0) {
}
