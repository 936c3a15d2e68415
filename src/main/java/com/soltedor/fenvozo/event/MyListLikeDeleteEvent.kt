/*
 * Wraps a mutable HandleResultEntity list and declares no other members.
 */
package com.soltedor.fenvozo.event

import com.soltedor.network.entity.HandleResultEntity

class MyListLikeDeleteEvent(
    val deleteIds: MutableList<HandleResultEntity>
) {
}
