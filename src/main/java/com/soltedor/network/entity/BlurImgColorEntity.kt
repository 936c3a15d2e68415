/*
 * Holds a main color value paired with a timestamp, both defaulting to zero.
 */
package com.soltedor.network.entity

data class BlurImgColorEntity(var timeStamp:Long = 0,var mainColor : Int = 0)
