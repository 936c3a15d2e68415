/*
 * A plain mutable holder for one subtitle line: its key, its text and an optional map of styles.
 */
package com.soltedor.fenvozo.widget.subtitle

/**
 * One subtitle line for [SubtitleView]: [id] keys the line on screen, [text] may hold simple HTML,
 * [extras] holds optional style keys (SubtitleView.EXTRA_*).
 */
class Subtitle {
    var id: String = ""
    var text: String? = null
    var extras: MutableMap<String, Any>? = null
}
