package com.soltedor.fenvozo.event

/**
 * Carries a required dataType Int that has no default value.
 */
class RefreshDataListEvent(
    val dataType: Int
) {
}
