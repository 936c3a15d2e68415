/*
 * Adapts the language dialog's listener to one lambda: each choice passes its language and video
 * URL through, and dismissal is ignored.
 */
package com.soltedor.fenvozo.ui.player.utils

import com.soltedor.fenvozo.ui.dialog.PorChoiceLanguageDialog

class ChoiceLanguageListener(
    private val onChoiceSubtitle: (String, String) -> Unit
) : PorChoiceLanguageDialog.ChoiceListener {

    override fun onChoice(lang: String, videoUrl: String) {
        onChoiceSubtitle(lang, videoUrl)
    }

    override fun onDialogDismiss() {
    }

}
