/*
 * Feeds every state from the fragment's view model into a CollectStateEmitter, and does nothing
 * when the view model is null.
 */
package com.soltedor.fenvozo.ui.foryou.fragment

import kotlinx.coroutines.CoroutineScope

internal suspend fun collectForYouState(fragment: ForYouFragment, scope: CoroutineScope) {
    fragment.viewModel?.state?.collect(CollectStateEmitter(fragment, scope))
}
