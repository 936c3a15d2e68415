/*
 * Takes a needReLogin flag in its constructor but stores no property from it.
 */
package com.soltedor.fenvozo.event

class NeedReLoginEvent(
    needReLogin: Boolean = true
) {
}
