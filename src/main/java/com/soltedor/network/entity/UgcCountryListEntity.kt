/*
 * Wraps a nullable list of UgcCountryEntity, carrying no paging data, unlike UgcConfigListEntity.
 */
package com.soltedor.network.entity

data class UgcCountryListEntity (
    val list: List<UgcCountryEntity>? = null,
)
