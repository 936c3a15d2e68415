package com.soltedor.fenvozo.event

/**
 * Carries a required seriesId Int with no default, so callers must supply it.
 */
class RecommendChoiceEvent(
    val seriesId: Int
) {
}
