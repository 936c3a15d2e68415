/*
 * Carries a single integer status, defaulting to zero when not supplied.
 */
package com.fenvozo.networklibrary.entity

class PurchaseConversionEntity (
    val status: Int = 0
)
