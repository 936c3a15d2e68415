/*
 * Holds the definition labels and turns a definition into the text a page shows.
 */
package com.soltedor.fenvozo.ui.player.aliyun.utils

/**
 * Definition labels of the play page.
 */
object PlayerUtil {

    const val DEFINITION_AUTO = "Auto"
    const val DEFINITION_720P = "720P"
    const val DEFINITION_1080P = "1080P"
    const val DEFINITION_1080P_MAX = "1080P-MAX"

    /**
     * What a new page shows before its play info names one.
     */
    val defaultDefinition: String = DEFINITION_AUTO

    /**
     * The label for a definition. For display, "Auto" also names what it plays at now, e.g.
     * "Auto(720P)". Without showPremium the premium "1080P-MAX" reads as plain "1080P". A
     * maxSegments above 0 keeps at most that many "-"-separated parts of the label.
     */
    fun formatDefinition(
        manager: DefinitionManager,
        definition: String,
        isForDisplay: Boolean,
        showPremium: Boolean,
        maxSegments: Int
    ): String {
        // Example: "Auto" for display, with autoDefinition "720P", gives "Auto(720P)"; when not
        // for display it stays "Auto".
        var label = when {
            definition == DEFINITION_AUTO && isForDisplay -> "$DEFINITION_AUTO(${manager.autoDefinition})"
            definition == DEFINITION_1080P_MAX && !showPremium -> DEFINITION_1080P
            else -> definition
        }
        if (maxSegments > 0) {
            // Example: "1080P-MAX" with showPremium and maxSegments 1 splits into 1080P and MAX
            // and keeps "1080P"; a maxSegments of 0 or less keeps the whole label.
            label = label.split("-").take(maxSegments).joinToString("-")
        }
        return label
    }
}
