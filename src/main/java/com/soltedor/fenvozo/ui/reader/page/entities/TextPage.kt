/*
 * Value types for laid-out text: TextLine positions one line, and TextPage groups lines into a
 * screen together with its character range and footer data.
 */
package com.soltedor.fenvozo.ui.reader.page.entities

/**
 * One line laid out on a page: baseline is measured from the top of the page's text area.
 */
data class TextLine(
    val text: String,
    val baseline: Float,
    val isTitle: Boolean = false
)

/**
 * One screen of a chapter: its lines, and the character range [charStart, charEnd) of the
 * chapter text it shows. A page with no lines shows msg instead (loading, errors).
 */
data class TextPage(
    val index: Int = 0,
    val lines: List<TextLine> = emptyList(),
    val charStart: Int = 0,
    val charEnd: Int = 0,
    val title: String = "",
    val chapterIndex: Int = 0,
    val pageSize: Int = 1,
    val msg: String? = null
) {
    /**
     * msg takes precedence over lines, so a message page yields only its message.
     */
    val text: String
        get() = msg ?: lines.joinToString("\n") { it.text }

    /** "3/12" for the footer. */
    val readProgress: String
        get() = "${index + 1}/$pageSize"
}
