/*
 * Data class carrying one visibility flag, false by default and compared by value.
 */
package com.soltedor.fenvozo.event

data class MyListShowEvent(
    val isShow: Boolean = false
) {
}
