/*
 * Home page response: replaceable floor and item lists plus paging, none of them defaulted.
 */
package com.soltedor.network.entity

data class HomeListEntity(
    var floor: List<HomeFloorEntity>,
    var list: List<HomeFloorItemEntity>,
    val paging: Paging,
)
