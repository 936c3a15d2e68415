/*
 * Stops the scene view's refresh indicator, shows a reach-top toast, waits half a second, then
 * closes the page.
 */
package com.soltedor.fenvozo.ui.foryou.fragment

import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.util.ToastUtils
import kotlinx.coroutines.delay

class ReachTopNotifier(private val fragment: ForYouFragment) {

    suspend fun run() {
        fragment.mSceneView?.dismissRefreshing()
        ToastUtils.show(fragment.getStringContent(R.string.reach_top))
        delay(500)
        fragment.finishPage()
    }
}
