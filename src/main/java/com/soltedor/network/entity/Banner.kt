/*
 * Banner entry with image, jump and series fields; optional fields default, and only is_collect
 * and imageResId are mutable.
 */
package com.soltedor.network.entity

data class Banner(
    val image: String, // imageUrl
    val jump_type: String,
    val link: String,
    val series_id: Int,
    val title: String,
    val id: Int = 0,
    val recommend_name: String = "",
    val url: String = "",
    var is_collect: Int = 0, //0 未按  1按
    val tags: List<String> = ArrayList(),
    var imageResId: Int = 0,
)
