/*
 * Shows two swipeable DataListFragment pages and a create area whose dialog offers creating a
 * collection or a product. initData builds the pager from mNavList. setCurrentItem either moves
 * the pager at once or, when there is no binding, stores the page in mCachePos for onResume to
 * apply later. Every collected view model state is cleared with no other handling.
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
import com.soltedor.fenvozo.databinding.FragmentAuthorVideoBinding
import com.soltedor.fenvozo.ugc.UgcHelper
import com.soltedor.fenvozo.ugc.UgcVM
import com.soltedor.fenvozo.ugc.dialog.AuthorCreateActionDialog
import com.soltedor.network.entity.Navigation

import kotlinx.coroutines.launch

class AuthorVideoFragment :
    BaseVMFragment<FragmentAuthorVideoBinding, UgcVM>() {

    private var mPagerAdapter: FragmentPagerAdapter? = null
    private val mNavList: MutableList<Navigation> = mutableListOf()
    /**
     * Page requested before the view existed. 0 means nothing is pending, which is harmless
     * because the pager already starts at page 0.
     */
    private var mCachePos: Int = 0

    override fun initBinding() =
        FragmentAuthorVideoBinding.inflate(layoutInflater)


    override fun collectState() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel?.apply {
                    state.collect { state ->
                        clearState()
                    }
                } ?: return@repeatOnLifecycle
            }
        }
    }

    override fun initData() {
        super.initData()

        binding?.apply {
            // nav_id 0 and 1 sit at positions 0 and 1, so a position passed to setCurrentItem
            // equals the nav_id shown.
            mNavList.add(Navigation(nav_id = 0))
            mNavList.add(Navigation(nav_id = 1))
            mPagerAdapter = FragmentPagerAdapter(requireActivity(), mNavList)
            viewPager.adapter = mPagerAdapter
            ViewPager2Delegate.install(viewPager, tabLayout)
        }
    }

    override fun initListener() {
        super.initListener()

        binding?.apply {

            createArea.setOnClickListener {
                val dialog = AuthorCreateActionDialog.newInstance()
                // Each click builds a fresh dialog and listener. Collection creation is given the
                // context and product creation the activity.
                dialog.setOnCreateActionListener(object : AuthorCreateActionDialog.OnCreateActionListener {
                    override fun onCreateCollection() {
                        UgcHelper.openAuthorCreateCollection(context)
                    }

                    override fun onCreateProduct() {
                        UgcHelper.openAuthorCreateProduct(activity)
                    }

                })
                dialog.show(childFragmentManager, "create_action_add")
            }

        }
    }

    override fun onResume() {
        super.onResume()
        // Applies a deferred page once: setCurrentItem(1) before the view exists sets mCachePos to
        // 1, and the next onResume moves to page 1 and resets mCachePos to 0.
        if (mCachePos != 0) {
            binding?.apply {
                viewPager?.setCurrentItem(mCachePos, false)
            }
            mCachePos = 0
        }
    }

    fun setCurrentItem(pos: Int) {
        binding?.apply {
            viewPager?.setCurrentItem(pos, false)
        } ?: apply {
            // view not created yet; applied in onResume
            mCachePos = pos
        }
    }

    /**
     * Pages are tied to this fragment through FragmentStateAdapter(Fragment), not through an
     * explicit manager and view lifecycle as in the sheets adapter.
     */
    inner class FragmentPagerAdapter(
        fActivity: FragmentActivity,
        private val navList: List<Navigation>
    ) : FragmentStateAdapter(this@AuthorVideoFragment) {
        override fun getItemCount(): Int {
            return navList.size
        }

        override fun createFragment(position: Int): Fragment {
            val navigation = navList[position]
            // nav_id is passed as both arguments, so page 0 gets (0, 0) and page 1 gets (1, 1).
            return DataListFragment.newInstance(navigation.nav_id, navigation.nav_id)
        }
    }
}
