/*
 * Holds one report as twenty-five mutable String properties: event, scene and source fields,
 * twenty numbered value slots, and isRealTime, which is kept as text.
 */
package com.soltedor.network.entity

/**
 * Every property defaults to an empty string, so a report can be built with no arguments and
 * filled in later; data-class equality compares all twenty-five.
 */
data class JSReportDataBean(
    var event_id: String = "",
    var scene: String = "",
    var from: String = "",
    var from_id: String = "",
    var value1: String = "",
    var value2: String = "",
    var value3: String = "",
    var value4: String = "",
    var value5: String = "",
    var value6: String = "",
    var value7: String = "",
    var value8: String = "",
    var value9: String = "",
    var value10: String = "",
    var value11: String = "",
    var value12: String = "",
    var value13: String = "",
    var value14: String = "",
    var value15: String = "",
    var value16: String = "",
    var value17: String = "",
    var value18: String = "",
    var value19: String = "",
    var value20: String = "",
    var isRealTime: String = ""
)
