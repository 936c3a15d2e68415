package com.soltedor.network.entity

/**
 * js交互数据类HeaderBean
 */
data class JSHeaderDataBean(
    var appId: String = "",
    var appVersion: String = "",
    var client: String = "",
    var device: String = "",
    var deviceNumber: String = "",
    var gmtTd: String = "",
    var lang: String = "",
    var network: String = "",
    var phoneBrand: String = "",
    var systemVersion: String = "",
    var timeZone: String = "",
    var token: String = "",
    var uid: String = "",

    )
