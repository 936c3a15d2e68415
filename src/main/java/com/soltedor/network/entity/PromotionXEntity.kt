/*
 * Describes one offer by ids, integer type codes and optional ext; only product_price is mutable,
 * starting at 0f.
 */
package com.soltedor.network.entity

data class PromotionXEntity(
    val recharge_id: Int = 0,
    val store_product_id: String? = "",
    val base_plan_id: String? = "",
    val product_type: Int = 0,
    val package_type: Int = 0,
    val ext: ExtEntity? = null,
    var product_price: Float = 0f
)
