/*
 * Carries one recommended series' id, name, cover and number, all required.
 */
package com.fenvozo.networklibrary.entity

class RecommendEntity(
    val series_id:Int,
    val series_name:String,
    val cover:String,
    val series_no:Int
)
