/*
 * Holds a required success flag; a plain class, so equality is by identity.
 */
package com.soltedor.fenvozo.event

class BuyVipSuccessEvent(val success: Boolean) {
}
