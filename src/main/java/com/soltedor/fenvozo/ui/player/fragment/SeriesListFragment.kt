/*
 * Fragment that inflates FragmentSeriesListBinding from its own layoutInflater and pairs it with
 * SeriesListVM through BaseVMFragment; its collectState body is empty, so it observes no
 * view-model state.
 */
package com.soltedor.fenvozo.ui.player.fragment

import com.soltedor.base.fragment.BaseVMFragment
import com.soltedor.fenvozo.databinding.FragmentSeriesListBinding
import com.soltedor.fenvozo.ui.player.viewmodel.SeriesListVM

class SeriesListFragment : BaseVMFragment<FragmentSeriesListBinding, SeriesListVM>() {

    companion object {
        private const val KEY_SERIES_LIST_DATA = "series_list_data"
    }

    override fun collectState() {

    }

    override fun initBinding(): FragmentSeriesListBinding {
        return FragmentSeriesListBinding.inflate(layoutInflater)
    }

}
