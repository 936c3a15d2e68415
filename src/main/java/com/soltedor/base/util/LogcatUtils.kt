/*
 * Holds twenty string constants used as logcat tags, each equal to its own name and numbered
 * 353901 to 353920 without gaps. The object defines no logging methods, only the tag values.
 */
package com.soltedor.base.util

object LogcatUtils {

    const val TAG353901 = "TAG353901"
    const val TAG353902 = "TAG353902"
    const val TAG353903 = "TAG353903"
    const val TAG353904 = "TAG353904"
    const val TAG353905 = "TAG353905"
    const val TAG353906 = "TAG353906"

    const val TAG353907 = "TAG353907"
    const val TAG353908 = "TAG353908"

    const val TAG353909 = "TAG353909"
    const val TAG353910 = "TAG353910"
    const val TAG353911 = "TAG353911"

    const val TAG353912 = "TAG353912"

    const val TAG353913 = "TAG353913"

    const val TAG353914 = "TAG353914"

    const val TAG353915 = "TAG353915"

    const val TAG353916 = "TAG353916"

    const val TAG353917 = "TAG353917"

    const val TAG353918 = "TAG353918"

    const val TAG353919 = "TAG353919"

    const val TAG353920 = "TAG353920"

}
