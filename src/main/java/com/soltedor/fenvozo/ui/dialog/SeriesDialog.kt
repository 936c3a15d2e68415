/*
 * Shows a bottom-anchored dialog with two tabbed pages for one series: its episodes and its
 * recommendations. newInstance parses the series directory JSON into a series id and a directory
 * page id and stores both as arguments. initView reads them back and builds a ViewPager2 whose
 * inner adapter creates each page fragment from those values. TabLayoutMediator ties the tab
 * titles to pager positions. Tapping the empty area or the drop-down icon dismisses the dialog,
 * allowing state loss.
 */
package com.soltedor.fenvozo.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.soltedor.base.dialog.BaseDialog
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.DialogSeries2Binding
import com.soltedor.fenvozo.ui.player.fragment.SeriesDialogEpisodesFragment
import com.soltedor.fenvozo.ui.player.fragment.SeriesDialogRecommendFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class SeriesDialog : BaseDialog<DialogSeries2Binding>() {
    /**
     * Series id and directory page id, filled in initView and read by the adapter each time it
     * creates a page fragment.
     */
    private var seriesId: Int = 0
    private var whichPage: Int = 0
    private var listener: SeriesDialogListener? = null

    override fun initViewBinding(): DialogSeries2Binding {
        return DialogSeries2Binding.inflate(layoutInflater)
    }

    // The dialog is always anchored to the bottom, whatever gravity is passed in.
    override fun initGravity(gravity: Int) {
        super.initGravity(Gravity.BOTTOM)
    }

    override fun initView() {
        // Bundle.getInt returns 0 for a missing key, so without arguments both values stay 0.
        arguments?.run {
            seriesId = getInt(KEY_SERIES_ID)
            whichPage = getInt(KEY_WHICH_PAGE)
        }

        mViewBinding?.run {
            val tabView = tabLayout
            // The pager gets as many pages as the tab layout holds at this point; attach() below
            // then rebuilds the tabs from the adapter's item count.
            val tabCount = tabView.tabCount

            viewEmpty.setOnClickListener {
                dismissAllowingStateLoss()
            }
            // Swiping is off, so pages change only when a tab is tapped, which the mediator turns
            // into a pager move.
            viewPageContent.isUserInputEnabled = false
            viewPageContent.adapter = TabFragmentPagerAdapter(requireActivity(), tabCount)

            TabLayoutMediator(
                tabLayout,
                viewPageContent
            ) { tab, position ->
                when (position) {
                    0 -> {
                        tab.text = getString(R.string.all_episodes)
                    }

                    1 -> {
                        tab.text = getString(R.string.you_may_like)
                    }
                }
            }.attach()

            // All three callbacks of this listener are empty, so tab selection does nothing beyond
            // the mediator's page switch.
            tabLayout.addOnTabSelectedListener(SeriesDialogTabListener())
            ivDropDown.setOnClickListener {
                dismissAllowingStateLoss()
            }
        }
    }

    fun setSeriesListener(listener: SeriesDialogListener) {
    }

    /** The older play page's listener; kept like setSeriesListener's, this dialog calls none of its callbacks. */
    fun setSeriesDialogListener(listener: SeriesDialogListener) {
        this.listener = listener
    }


    /**
     * The superclass is built from this@SeriesDialog, so page fragments live in this dialog's
     * child fragment manager and follow its lifecycle.
     */
    inner class TabFragmentPagerAdapter(
        fActivity: FragmentActivity,
        private val tabCount: Int
    ) :
        FragmentStateAdapter(this@SeriesDialog) {

        private var POSITION_FRAGMENT_EPISODES = 0
        private val POSITION_FRAGMENT_RECOMMEND = 1

        /**
         * Position 0 gives the episodes page and 1 the recommendations page; any other position
         * falls back to a new episodes page.
         */
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                POSITION_FRAGMENT_EPISODES -> {
                    episodesFragment()
                }

                POSITION_FRAGMENT_RECOMMEND -> {
                    SeriesDialogRecommendFragment.newInstance(
                        seriesId
                    )
                }

                else -> {
                    episodesFragment()
                }
            }
        }

        override fun getItemCount(): Int {
            return tabCount
        }

        /**
         * Each call builds a new episodes fragment whose arguments carry seriesId and whichPage
         * under the same keys this dialog reads.
         */
        private fun episodesFragment() = SeriesDialogEpisodesFragment().apply {
            arguments = Bundle().apply {
                putInt(KEY_SERIES_ID, seriesId)
                putInt(KEY_WHICH_PAGE, whichPage)
            }
        }
    }

    interface SeriesDialogListener {
        fun onGetListDataByTab(tabPageNo: Int)
        fun onListDataClick(seriesId: Int, index: Int)
        fun onFollow(follow: Boolean)
    }

    private class SeriesDialogTabListener : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {}
        override fun onTabUnselected(tab: TabLayout.Tab?) {}
        override fun onTabReselected(tab: TabLayout.Tab?) {}
    }

    override fun dismiss() {
        super.dismiss()
    }

    override fun dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
    }

    companion object {
        private const val KEY_SERIES_ID = "key_series_id"
        private const val KEY_WHICH_PAGE = "key_which_page"

        /**
         * The older play page hands over the series directory as JSON (SeriesSectionList of the
         * older API); the dialog shows that series from the directory page it was on.
         */
        fun newInstance(seriesJson: String): SeriesDialog {
            // Gson maps the JSON onto SeriesSectionList; a malformed string makes fromJson throw
            // JsonSyntaxException before any dialog is created.
            val data = com.google.gson.Gson().fromJson(
                seriesJson, com.fenvozo.networklibrary.entity.SeriesSectionList::class.java
            )
            return SeriesDialog().apply {
                arguments = Bundle().apply {
                    // current_range_id becomes the which-page value that the episodes fragment
                    // later receives.
                    putInt(KEY_SERIES_ID, data.detail.series_id)
                    putInt(KEY_WHICH_PAGE, data.detail.current_range_id)
                }
            }
        }
    }
}
