/*
 * Holds a required nav id with no default; equality is by identity.
 */
package com.soltedor.fenvozo.event

class ClearBannerExposeKeyEvent(val navId: Int) {
}
