/*
 * Describes one classify entry; every field has a default, giving a no-argument constructor.
 */
package com.soltedor.network.entity

data class ClassifyInfo(
    val classify_id: Int = 0,
    val lang: String? = "",
    val classify_name: String? = "",
    val status: Int = 0,
    val sort: Int = 0,
    val type: String? = ""
)
