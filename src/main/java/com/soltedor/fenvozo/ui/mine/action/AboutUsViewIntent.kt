/*
 * Closed set holding one parameterless request, AppConfig.
 */
package com.soltedor.fenvozo.ui.mine.action

sealed class AboutUsViewIntent {
    object AppConfig : AboutUsViewIntent()
}
