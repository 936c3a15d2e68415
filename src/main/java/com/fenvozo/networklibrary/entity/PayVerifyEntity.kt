/*
 * Wraps a mutable VerifyOrderEntity list that starts empty by default.
 */
package com.fenvozo.networklibrary.entity

data class PayVerifyEntity(
    val list: MutableList<VerifyOrderEntity> = mutableListOf()
)
