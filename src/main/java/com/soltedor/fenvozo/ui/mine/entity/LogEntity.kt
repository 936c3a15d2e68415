/*
 * Holds a log record's time, content and title strings, each optional.
 */
package com.soltedor.fenvozo.ui.mine.entity

class LogEntity (
    val time: String = "",
    val content: String = "",
    val title: String = ""
)
