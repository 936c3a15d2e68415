/*
 * Dialog listener that, on close, clears the home page dialog flag and then runs the caller's
 * callback.
 */
package com.soltedor.fenvozo.util

import com.soltedor.fenvozo.ui.dialog.HomePageDialog

class HomePageCloseListener(
    private val onCloseCallback: () -> Unit
) : HomePageDialog.OnHomePageListener{
    override fun onClose() {
        DialogPriorityUtils.isShowHomePageDialog = false
        onCloseCallback()
    }
}
