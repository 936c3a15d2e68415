/*
 * Holds one product offer as plain values: store and plan ids, price strings, coin count and
 * package type.
 */
package com.soltedor.network.entity

/**
 * Every property has a default, so an instance can be built with no arguments; package_type
 * defaults to 1.
 */
data class JSProductDataBean(
    val storeProductId: String = "",
    val basePlanId: String = "",
    val productType: Int = 0,
    val price: String = "",
    val originalPrice: String = "",
    val original_price_coefficient: Double = 0.0,
    val recharge_id: String = "",
    val product_price: String = "",
    val coin: Int = 0,
    val package_type: Int = 1,
    val offerId: String = "",
    val currencySymbol: String = ""
)
