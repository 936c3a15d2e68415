/*
 * Read-only pair of trade_no and purchase_token strings, both empty by default.
 */
package com.soltedor.network.entity

class TradeInfo(
    val trade_no: String = "",
    val purchase_token: String = ""
)
