/*
 * Pure rules for the discover adapter: when a floor shows its header, and when a nested list goes
 * back to its start.
 */
package com.soltedor.fenvozo.ui.home.adapter

object NewHomeDiscoverAdapterPolicy {

    fun shouldShowFloorHeader(
        hasBanner: Boolean,
        itemCount: Int,
        isMoreData: Boolean
    ): Boolean {
        // Example: banner plus one floor (itemCount 2) hides the header; with no banner more than
        // one row is needed; isMoreData always hides it.
        return (hasBanner || itemCount > 1)
                && (!hasBanner || itemCount != 2)
                && !isMoreData
    }

    fun shouldResetNestedPosition(
        boundFloorId: Int,
        newFloorId: Int
    ): Boolean {
        // Holders start at -1, so the first bind resets unless the floor id is -1.
        return boundFloorId != newFloorId
    }
}
