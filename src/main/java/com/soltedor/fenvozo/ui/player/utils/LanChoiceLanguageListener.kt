/*
 * Relays LanChoiceLanguageDialog events: a chosen lang and videoUrl go unchanged to
 * choiceSubtitleCallback, and dismissal runs hideBarCallback.
 */
package com.soltedor.fenvozo.ui.player.utils

import com.soltedor.fenvozo.ui.dialog.LanChoiceLanguageDialog

class LanChoiceLanguageListener(
    private val choiceSubtitleCallback: (String, String) -> Unit,
    private val hideBarCallback: () -> Unit
) : LanChoiceLanguageDialog.ChoiceListener {

    override fun onChoice(lang: String, videoUrl: String) {
        choiceSubtitleCallback(lang, videoUrl)
    }

    override fun onDialogDismiss() {
        hideBarCallback()
    }
}
