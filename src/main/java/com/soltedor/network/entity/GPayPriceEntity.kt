/*
 * Holds one store product's pricing: base and promotional price strings, per-day cost strings, an
 * offer id and billing-cycle fields such as recurrence mode, cycle count and period, all with
 * defaults.
 */
package com.soltedor.network.entity

import java.io.Serializable

/**
 * Every parameter has a default, so an instance can be built with no arguments; its nullable
 * strings start as empty.
 */
data class GPayPriceEntity(
    val uid: Int = 0,
    var product_type: Int = 0,
    val product_platform: Int = 1,
    val store_product_id: String? = "",
    val base_plan_id: String? = "",
    var country_code: String? = "",
    var currency_code: String? = "",
    var money: String? = "",
    var googleProductPrice: String? = "",
    var productPriceStr: String? = "",
    var perDayCostStr: String? = "",
    var offerId: String? = "",
    var promoGoogleProductPrice: String? = "",
    var promoProductPriceStr: String? = "",
    var promoPerDayCostStr: String? = "",
    var recurrenceMode: Int = 0,
    var billingCycleCount: Int = 0,
    var billingPeriod: String? = "",
) : Serializable
