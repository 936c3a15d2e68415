/*
 * Pairs a nullable Bitmap with a timestamp; the bitmap defaults to null.
 */
package com.soltedor.network.entity

import android.graphics.Bitmap

data class BlurImgEntity(var timeStamp:Long = 0,var bitmap : Bitmap? = null)
