/*
 * Computes the width that full-span and half-span rows are sized from.
 */
package com.soltedor.fenvozo.ui.home.adapter

import androidx.recyclerview.widget.RecyclerView
import com.soltedor.fenvozo.util.DeviceUtils

object NewHomeDiscoverSpanLayoutPolicy {
    fun resolveAvailableWidth(parentRecyclerView: RecyclerView?): Int {
        val hostWidth = parentRecyclerView?.width ?: 0
        val availableWidth = when {
            hostWidth > 0 -> {
                // Example: width 1080 with 24 px padding on each side gives 1032.
                hostWidth - (parentRecyclerView?.paddingLeft ?: 0) - (parentRecyclerView?.paddingRight ?: 0)
            }

            else -> DeviceUtils.getScreenWidth()
        }
        return availableWidth.coerceAtLeast(0)
    }
}
