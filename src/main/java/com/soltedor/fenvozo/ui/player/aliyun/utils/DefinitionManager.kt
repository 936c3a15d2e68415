/*
 * Process-wide definition state shared by every play page; both fields start from PlayerUtil's
 * labels and keep their values until reassigned.
 */
package com.soltedor.fenvozo.ui.player.aliyun.utils

/**
 * The definition (progressive title, e.g. "720P", "1080P-MAX" or "Auto") the play page plays at.
 * autoDefinition is what "Auto" stands for at the moment.
 */
object DefinitionManager {

    var definition: String = PlayerUtil.defaultDefinition

    var autoDefinition: String = PlayerUtil.DEFINITION_720P
}
