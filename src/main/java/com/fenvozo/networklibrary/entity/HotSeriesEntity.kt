/*
 * Holds one series entry; every field has a default, so it can be built with no arguments, and the
 * last six fields stay mutable.
 */
package com.fenvozo.networklibrary.entity

data class HotSeriesEntity(
    val cover: String = "",
    val description: String = "",
    val id: Int = 0,
    val series_id: Int = 0,
    val series_name: String = "",
    val tags: List<String> = mutableListOf(),
    var searchKeyWord: String = "",
    var alias_name:String = "",
    var link_id:Int = 0,
    var is_alias_search:Int =0,
    var is_command:Int = 0,
    var isHeader:Boolean = false
)
