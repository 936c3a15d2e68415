/*
 * Groups a recharge id with its store product, base plan and offer ids and type codes.
 */
package com.soltedor.network.entity

data class GPayRechargeEntity(
    val recharge_id: String? = "",
    var store_product_id: String? = "",
    var base_plan_id: String? = "",
    var offer_id: String? = "",
    var product_type: Int = 0,
    var package_type: Int = 0,
)
