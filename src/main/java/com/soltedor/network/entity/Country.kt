package com.soltedor.network.entity

/**
 * 国家
 */
class Country constructor(
    val countryCode: String = "",// 国家代号
    val countryName: String = "",// 国家名称
    var isChoice: Boolean = false // 是否被选择
)
