/*
 * Feeds every emitted home state into a NewHomeStateFlowCollector, and is skipped when the view
 * model is null.
 */
package com.soltedor.fenvozo.ui.home.fragment

internal suspend fun NewHomeFragment.collectHomeState() {
    viewModel?.state?.collect(NewHomeStateFlowCollector(this))
}
