/*
 * Wraps a list of product entries.
 */
package com.soltedor.network.entity

/**
 * The list defaults to a new empty mutable list when omitted.
 */
data class JSProductRespDataBean(
    val productPrices: MutableList<JSProductDataBean> = mutableListOf(),
)
