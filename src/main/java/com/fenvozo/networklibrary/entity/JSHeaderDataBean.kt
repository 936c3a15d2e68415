/*
 * Holds twelve string header fields, each a mutable var with a default, so an instance can be
 * built empty and filled in field by field.
 */
package com.fenvozo.networklibrary.entity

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
    var token: String = ""
)
