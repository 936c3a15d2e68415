/*
 * One country option; isSelect is mutable, so selection can change in place.
 */
package com.soltedor.network.entity

data class UgcCountryEntity(
    val country_code: String? = "",
    val country_name: String? = "",
    var isSelect: Boolean = false
)
