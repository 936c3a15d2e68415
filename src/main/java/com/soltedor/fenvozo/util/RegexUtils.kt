/*
 * Tests whether a whole string is a letter-prefixed numeric id; an empty string is always
 * rejected.
 */
package com.soltedor.fenvozo.util

import java.util.regex.Pattern

object RegexUtils {
    fun isMatchLinkId(content: String): Boolean{
        if (content.isEmpty()){
            return false
        }
        // matches() needs the entire string to fit, so "a12" passes but "xa12" and "a" fail.
        val pattern = Pattern.compile("a[0-9]+")
        val matcher = pattern.matcher(content)
        return matcher.matches()
    }

    fun isOnlySeriesId(content: String): Boolean{
        if (content.isEmpty()){
            return false
        }
        val pattern = Pattern.compile("s[0-9]+")
        val matcher = pattern.matcher(content)
        return matcher.matches()
    }

    fun isSeriesIdAndSeriesNo(content: String): Boolean{
        if (content.isEmpty()){
            return false
        }
        // Accepts "s12/3"; "s12" and "s12/" fail here.
        val pattern = Pattern.compile("s[0-9]+/[0-9]+")
        val matcher = pattern.matcher(content)
        return matcher.matches()
    }
}
