/*
 * Wraps one mutable integer status that defaults to zero when not supplied.
 */
package com.fenvozo.networklibrary.entity

data class JSDataBean(
    var status: Int = 0,
)
