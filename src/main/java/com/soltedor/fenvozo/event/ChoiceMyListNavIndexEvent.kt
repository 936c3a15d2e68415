/*
 * Holds a nav index that defaults to zero when omitted.
 */
package com.soltedor.fenvozo.event

class ChoiceMyListNavIndexEvent(val navIndex: Int = 0) {
}
