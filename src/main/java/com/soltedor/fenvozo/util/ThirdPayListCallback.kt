package com.soltedor.fenvozo.util

import com.soltedor.network.entity.ThirdPayEntity

/**
 * Used where a payment list callback is required but no result handling is wanted. Every list,
 * including an empty one, is ignored.
 */
object ThirdPayListCallback : (List<ThirdPayEntity>) -> Unit {
    override fun invoke(it: List<ThirdPayEntity>) {
        // The returned payment list is not used
    }
}
