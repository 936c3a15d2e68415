/*
 * Carries one Long order_id, which must be given at construction and stays fixed.
 */
package com.fenvozo.networklibrary.entity

data class OrderEntity(
    val order_id:Long
)
