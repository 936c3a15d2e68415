/*
 * Shows three swipeable pages in a ViewPager2 linked to a tab layout, plus a button that opens a
 * more-actions dialog. initData fills mNavList and builds the adapter, which turns each Navigation
 * into a page: nav_id 2 becomes SheetsAllFragment and the others become DataListFragment. View
 * model states are collected only while the fragment is at least started. clearState is called
 * after each emission, whichever branch matched.
 */
package com.soltedor.fenvozo.ugc.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.soltedor.base.fragment.BaseVMFragment
import com.soltedor.fenvozo.databinding.FragmentAuthorSheetsBinding
import com.soltedor.fenvozo.ugc.UgcState
import com.soltedor.fenvozo.ugc.UgcVM
import com.soltedor.fenvozo.ugc.dialog.ContactViewMoreDialog
import com.soltedor.network.entity.Navigation

import kotlinx.coroutines.launch

class AuthorSheetsFragment :
    BaseVMFragment<FragmentAuthorSheetsBinding, UgcVM>() {

    private var mPagerAdapter: FragmentPagerAdapter? = null
    private val mNavList: MutableList<Navigation> = mutableListOf()

    override fun initBinding() = FragmentAuthorSheetsBinding.inflate(layoutInflater)


    override fun collectState() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel?.apply {
                    state.collect { state ->
                        when (state) {

                            is UgcState.GetTypeListResult -> {

                            }

                            else -> {}
                        }
                        clearState()
                    }
                } ?: return@repeatOnLifecycle
            }
        }
    }

    override fun initData() {
        super.initData()

        binding?.apply {

            // Insertion order sets tab order: position 0 is the all-sheets page (nav_id 2), then
            // nav_id 0 at position 1 and nav_id 1 at position 2.
            mNavList.add(Navigation(nav_id = 2))
            mNavList.add(Navigation(nav_id = 0))
            mNavList.add(Navigation(nav_id = 1))
            // The adapter reads childFragmentManager and viewLifecycleOwner when it is
            // constructed, so this must run after the fragment's view has been created.
            mPagerAdapter = FragmentPagerAdapter(requireActivity(), mNavList)
            viewPager.adapter = mPagerAdapter
            // Links the tab layout to the pager, so that tab selection and page position follow
            // each other.
            ViewPager2Delegate.install(viewPager, tabLayout)
        }
    }

    override fun initListener() {
        super.initListener()

        binding?.apply {

            ivMore.setOnClickListener {
                ContactViewMoreDialog.newInstance()
                    .show(childFragmentManager, "view_more")
            }

        }
    }

    /**
     * Jumps to the page without animation; if the binding is null the request is dropped rather
     * than deferred.
     */
    fun setCurrentItem(pos: Int) {
        binding?.apply {
            viewPager?.setCurrentItem(pos, false)
        }
    }

    /**
     * Scoped to this fragment's view, so pages are kept by this fragment's child manager rather
     * than the activity's fragment manager.
     */
    inner class FragmentPagerAdapter(
        fActivity: FragmentActivity,
        private val navList: List<Navigation>
    ) : FragmentStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle) {

        override fun getItemCount(): Int {
            return navList.size
        }

        override fun createFragment(position: Int): Fragment {
            val navigation = navList[position]
            return if (navigation.nav_id == 2) {
                SheetsAllFragment()
            } else {
                // Both nav_id 0 and nav_id 1 pass a fixed 2 as the second argument, unlike
                // AuthorVideoFragment, which passes nav_id twice.
                DataListFragment.newInstance(navigation.nav_id, 2)
            }
        }

    }


}
