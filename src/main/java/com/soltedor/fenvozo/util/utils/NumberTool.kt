/*
 * Number checks and formatting helpers. Every rounding goes through round, which uses BigDecimal
 * half-up and maps NaN and infinity to zero.
 */
package com.soltedor.fenvozo.util.utils

import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.random.Random

object NumberTool {

    /**
     * Digits only (no sign, no decimal point); null and "" are not numeric.
     */
    @JvmStatic
    fun isNumeric(str: String?): Boolean = !str.isNullOrEmpty() && str.all { it.isDigit() }

    /**
     * A whole number that fits an Int, sign allowed.
     */
    @JvmStatic
    fun isNumber(str: String?): Boolean = str?.trim()?.toIntOrNull() != null

    /**
     * Random whole number from min to max, both included.
     */
    @JvmStatic
    fun random(min: Int, max: Int): Int = if (max <= min) min else Random.nextInt(min, max + 1)

    /**
     * Six decimals, half-up: 1.2345675 gives 1.234568.
     */
    @JvmStatic
    fun keepSixDecimalPoint(value: Double): Double = round(value, 6).toDouble()

    /**
     * toPlainString never uses exponent notation: 0.0000001 gives "0.000000".
     */
    @JvmStatic
    fun keepSixDecimalPoint2String(value: Double): String = round(value, 6).toPlainString()

    /**
     * Two decimals, half-up: 0.714 gives "0.71".
     */
    @JvmStatic
    fun change2Two(value: Double): String = round(value, 2).toPlainString()

    /**
     * Three decimals: 1.2345 gives "1.235".
     */
    @JvmStatic
    fun change2Three(value: Double): String = round(value, 3).toPlainString()

    /**
     * valueOf goes through Double.toString, so 2.675 rounds to 2.68 at two places; new
     * BigDecimal(2.675) would give 2.67. NaN at two places gives "0.00".
     */
    private fun round(value: Double, scale: Int): BigDecimal =
        if (value.isNaN() || value.isInfinite()) BigDecimal.ZERO.setScale(scale)
        else BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP)
}
