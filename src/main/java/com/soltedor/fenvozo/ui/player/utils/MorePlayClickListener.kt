/*
 * Bridges the play page's more-options dialog to three caller-supplied lambdas, one for each
 * action, with each lambda called directly and nothing else done.
 */
package com.soltedor.fenvozo.ui.player.utils

import com.soltedor.fenvozo.ui.dialog.PlayPageMoreDialog

class MorePlayClickListener(
    private val onScreenCastCallback: () -> Unit,
    private val onClickCastCallback: () -> Unit,
    private val onFeedbackCallback: () -> Unit
) : PlayPageMoreDialog.MoreClickListener {

    override fun onScreenCast() {
        onScreenCastCallback()
    }

    override fun onClickCast() {
        onClickCastCallback()
    }

    override fun onFeedback() {
        onFeedbackCallback()
    }
}
