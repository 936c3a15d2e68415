/*
 * Pairs a nullable Paging, which has no default, with a product list defaulting to null.
 */
package com.soltedor.network.entity

data class ProductListEntity(
    val paging: Paging?,
    val list: List<ProductEntity>? = null,
)
