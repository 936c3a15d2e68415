/*
 * Groups three optional single promotion offers and an optional list of them, each null unless
 * set.
 */
package com.soltedor.network.entity

data class Products(
    val promotion_100: PromotionXEntity? = null,
    val promotion_50: PromotionXEntity? = null,
    val promotion_1_1: PromotionXEntity? = null,
    val times_10_7d_coin_subscription: List<PromotionXEntity>? = null,
)
