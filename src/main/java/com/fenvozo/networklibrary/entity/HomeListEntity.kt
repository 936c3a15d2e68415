/*
 * Groups a home list payload: two mutable lists plus a read-only paging value.
 */
package com.fenvozo.networklibrary.entity

data class HomeListEntity(
    var floor: List<HomeFloorEntity>,
    var list: List<HomeFloorItemEntity>,
    val paging: Paging
)
