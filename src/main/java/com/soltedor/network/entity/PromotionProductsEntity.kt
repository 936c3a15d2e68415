/*
 * Wraps an optional Products set with an integer user_group_extended that defaults to zero.
 */
package com.soltedor.network.entity

data class PromotionProductsEntity(
    val products: Products? = null,
    val user_group_extended: Int = 0
)
