/*
 * Pairs a photo path with an optional Uri and a mutable isPhoto flag.
 */
package com.soltedor.network.entity

import android.net.Uri

data class FeedbackPhoto(
    val photoPath: String,
    val photoUri: Uri?,
    var isPhoto: Boolean
)
