/*
 * Runnable that, when run, dispatches a GetClassify intent to the fragment's view model and does
 * nothing if that model is null.
 */
package com.soltedor.fenvozo.ui.home.fragment

import android.view.View
import com.soltedor.fenvozo.ui.home.action.HomeViewIntent

class NewHomeClassifyPreDrawRunnable(
    private val view: View,
    private val fragment: NewHomeFragment
) : Runnable {
    override fun run() {
        fragment.viewModel?.dispatchIntent(HomeViewIntent.GetClassify())
    }
}
