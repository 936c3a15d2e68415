/*
 * Campaign entry whose id and status must be given; isSelect is its only mutable field.
 */
package com.soltedor.network.entity

data class UgcActEntity(
    val campaign_id: Int,
    val status: Int,
    val name: String? = "",
    var isSelect: Boolean = false
)
