/*
 * Wraps one integer flag, can_ad_unlock, which is 0 unless a value is supplied.
 */
package com.fenvozo.networklibrary.entity

data class UserCanAdUnlock(
    val can_ad_unlock: Int = 0
)
