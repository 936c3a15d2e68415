/*
 * Holds five integer values; only visit_id can change after construction.
 */
package com.fenvozo.networklibrary.entity

class LinkEntity(
    val link_type: Int,
    val link_id: Int,
    val series_id: Int,
    val series_no: Int,
    var visit_id:Int
)
