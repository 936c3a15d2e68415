package com.soltedor.fenvozo.event

/**
 * Carries a required clickPage String and a navId Int that defaults to -1.
 */
class ScrollToTopEvent(
    val clickPage: String,
    val navId: Int = -1
) {
}
