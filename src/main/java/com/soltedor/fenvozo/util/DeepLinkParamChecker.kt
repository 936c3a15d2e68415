/*
 * Sorts one piece of a campaign name by its first letter, in either case, and by what follows it.
 */
package com.soltedor.fenvozo.util

/**
 * Parts of an ad campaign name that carry a deep link: "s<series id>", "a<activity type>" and
 * "a<activity type>/<episode no>".
 */
object DeepLinkParamChecker {

    /**
     * "s12" and "S12" pass; "s" alone or "s1a" fail.
     */
    fun isSeriesPart(part: String): Boolean =
        part.length > 1 && (part[0] == 's' || part[0] == 'S') && part.substring(1).all { it.isDigit() }

    /**
     * Checks only for a slash after the letter, so "a3/7" passes here and fails isActivityPart,
     * which needs digits only.
     */
    fun isActivityEpisodePart(part: String): Boolean =
        part.length > 1 && (part[0] == 'a' || part[0] == 'A') && part.contains('/')

    fun isActivityPart(part: String): Boolean =
        part.length > 1 && (part[0] == 'a' || part[0] == 'A') && part.substring(1).all { it.isDigit() }
}
