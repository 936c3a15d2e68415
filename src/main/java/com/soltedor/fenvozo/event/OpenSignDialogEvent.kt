/*
 * Holds no state, so only its type distinguishes it from other classes.
 */
package com.soltedor.fenvozo.event

class OpenSignDialogEvent {
}
