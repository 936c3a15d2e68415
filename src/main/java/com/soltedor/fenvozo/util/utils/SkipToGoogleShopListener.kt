/*
 * Handles the dialog's skip click by starting the Google review flow for the package
 * "com.soltedor.fenvozo", then calling EvaluateTool.confirmCommentGuide.
 */
package com.soltedor.fenvozo.util.utils

import android.app.Activity
import com.soltedor.fenvozo.ui.dialog.SkipToGoogleShopDialog
import com.soltedor.fenvozo.util.AppUtil

class SkipToGoogleShopListener(private val context: Activity) : SkipToGoogleShopDialog.DialogClickListener {
    override fun onSkip2GoogleShop() {
        AppUtil.startGoogleReview(context, "com.soltedor.fenvozo")
        EvaluateTool.confirmCommentGuide()
    }
}
