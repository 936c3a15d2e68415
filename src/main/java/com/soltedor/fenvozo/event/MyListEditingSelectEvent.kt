/*
 * Holds a selection count, default zero, and an all-selected flag, default false.
 */
package com.soltedor.fenvozo.event

class MyListEditingSelectEvent(
    val selectCount: Int=0,
    val isAllSelect: Boolean = false
) {
}
