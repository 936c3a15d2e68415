/*
 * Supplies a view binding inflated from its layout and collects no view-model state.
 */
package com.soltedor.fenvozo.ui.rewards.fragment

import com.soltedor.base.fragment.BaseVMFragment
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.fenvozo.databinding.FragmentRewardsH5Binding

class RewardsH5Fragment : BaseVMFragment<FragmentRewardsH5Binding, BaseViewModel>() {

    /**
     * Uses the single-argument inflate, so the binding is created with no parent view group.
     */
    override fun initBinding(): FragmentRewardsH5Binding {
        return FragmentRewardsH5Binding.inflate(layoutInflater)
    }

    override fun collectState() {

    }

}
