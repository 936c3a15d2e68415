/*
 * Holds two nullable strings, outer_id and link, both defaulting to empty.
 */
package com.soltedor.network.entity

data class Ext(
    val outer_id: String? = "",
    val link: String? = ""
)
