/*
 * Wraps a mutable HandleResultEntity list, and results is that same list typed read-only.
 */
package com.soltedor.fenvozo.event

import com.soltedor.network.entity.HandleResultEntity

class MyListFollowDeleteEvent(
    val deleteIds: MutableList<HandleResultEntity>
) {
    val results: List<HandleResultEntity> get() = deleteIds
}
