/*
 * Holds a photo path, a nullable Android Uri and an isPhoto flag that callers can change.
 */
package com.fenvozo.networklibrary.entity

import android.net.Uri

data class FeedbackPhoto(
    val photoPath: String,
    val photoUri: Uri?,
    var isPhoto: Boolean)
