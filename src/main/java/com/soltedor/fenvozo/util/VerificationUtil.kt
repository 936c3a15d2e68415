/*
 * Checks whether the entire string matches an email pattern; empty input is rejected before the
 * regex runs.
 */
package com.soltedor.fenvozo.util

import kotlin.text.Regex

class VerificationUtil {
    fun isEmail(strEmail: String): Boolean {
        // 电子邮件
        val strPattern = "^[\\w+-]+(?:\\.[\\w+-]+)*@(?:[\\w-]+\\.)+[\\w-]*\\w"
        return strEmail.length != 0 && Regex(strPattern).matches(strEmail)
    }
}
