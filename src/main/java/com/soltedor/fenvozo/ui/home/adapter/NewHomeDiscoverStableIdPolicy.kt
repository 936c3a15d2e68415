package com.soltedor.fenvozo.ui.home.adapter

import com.soltedor.network.entity.MixFloorItem

object NewHomeDiscoverStableIdPolicy {
    fun getStableId(item: MixFloorItem, position: Int): Long {
        // Prefers the item id, then the floor id, then the adapter position; zero counts as
        // missing.
        val businessId = item.floorItem?.id?.takeIf { it != 0 }
            ?: item.floor?.id?.takeIf { it != 0 }
            ?: position
        return composeStableId(item.type, businessId.toLong())
    }

    // View type in the high 32 bits, lower 32 bits of the business id in the low ones
    fun composeStableId(viewType: Int, businessId: Long): Long {
        // Example: viewType 3 and id 42 give 0x0000_0003_0000_002A. Ids above 32 bits are
        // truncated, so they may collide.
        return (viewType.toLong() shl 32) or (businessId and 0xffffffffL)
    }
}
