/*
 * Feeds product or collection list results from the view model's state flow into setListData, with
 * null for the other list.
 */
package com.soltedor.fenvozo.ugc.fragment

import androidx.lifecycle.lifecycleScope
import com.soltedor.fenvozo.ugc.UgcState
import kotlinx.coroutines.launch

fun DataListFragment.collectUgcState() {
    lifecycleScope.launch {
        viewModel?.let{
            vm ->
            vm.state.collect { state ->
                when (state) {
                    is UgcState.GetProductListResult -> setListData(state.data, null)
                    is UgcState.GetCollectionListResult -> setListData(null, state.data)
                    else -> {}
                }
                // The view model's state is cleared after every emission, whether it was handled
                // or not.
                vm.clearState()
            }
        }
    }
}
