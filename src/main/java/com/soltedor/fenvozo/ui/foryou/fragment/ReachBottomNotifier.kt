/*
 * Shows a reach-bottom toast, waits half a second so it can be seen, then closes the fragment's
 * page.
 */
package com.soltedor.fenvozo.ui.foryou.fragment

import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.util.ToastUtils
import kotlinx.coroutines.delay

class ReachBottomNotifier(private val fragment: ForYouFragment) {

    suspend fun run() {
        ToastUtils.show(fragment.getStringContent(R.string.reach_bottom))
        delay(500)
        fragment.finishPage()
    }
}
