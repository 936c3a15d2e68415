package com.soltedor.fenvozo.event

/**
 * Data class holding an ArrayList of Ints, and equality compares the list contents.
 */
data class ReadBookConfigEvent(
    val configs: ArrayList<Int>
) {
}
