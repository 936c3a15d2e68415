/*
 * JvmName keeps getDp(value) and Int.getDp() apart, since both would otherwise compile to the same
 * static getDp(int); the same holds for getSp.
 */
package com.soltedor.base.ext

/**
 * Call forms of the dp/sp properties of UIExt.kt: getDp(8) and 8.getDp() are 8.dp.
 */
fun getDp(value: Int): Int = value.dp

@JvmName("intGetDp")
fun Int.getDp(): Int = dp

fun getSp(value: Int): Int = value.sp

@JvmName("intGetSp")
fun Int.getSp(): Int = sp
