/*
 * Holds a series id and a collect_num_str; both are defaulted, so no-argument construction works.
 */
package com.soltedor.network.entity

class CollectResultEntity(
    val series_id: Int = 0,
    val collect_num_str: String = "",

) {
}
