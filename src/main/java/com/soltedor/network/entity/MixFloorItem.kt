/*
 * Carries an integer type with an optional FloorItem and Floor, both null by default.
 */
package com.soltedor.network.entity

data class MixFloorItem(
    val type: Int = 0,
    val floorItem: FloorItem? = null,
    val floor: Floor? = null
)
