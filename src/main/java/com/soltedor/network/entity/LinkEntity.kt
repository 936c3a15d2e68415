/*
 * Link target with type, ids and series number; only visit_id is mutable.
 */
package com.soltedor.network.entity

class LinkEntity(
    val link_type: Int,
    val link_id: Int,
    val series_id: Int,
    val series_no: Int,
    var visit_id: Int,
)
