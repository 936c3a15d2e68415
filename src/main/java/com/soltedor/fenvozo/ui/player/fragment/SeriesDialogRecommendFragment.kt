/*
 * Shows recommended series for one series id passed through the fragment arguments. While the
 * fragment is resumed it collects the view model's state. A list result switches the multi-state
 * view to content and submits the items to the adapter, and an error switches it to the error
 * view. EventTrackSuccess dispatches a request for page 1 of recommendations for the stored id.
 * clearState is called after every state, and tapping an item sends a RecommendChoiceEvent with
 * that item's series_id.
 */
package com.soltedor.fenvozo.ui.player.fragment

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.soltedor.base.fragment.BaseVMFragment
import com.soltedor.fenvozo.databinding.FragmentSeriesDialogRecommendBinding
import com.soltedor.fenvozo.event.RecommendChoiceEvent
import com.soltedor.fenvozo.event.RecommendTabClickEvent
import com.soltedor.fenvozo.ui.decoration.VerLinearSpaceItemDecoration
import com.soltedor.fenvozo.ui.player.action.RecommendViewIntent
import com.soltedor.fenvozo.ui.player.adapter.SeriesRecommendListAdapter
import com.soltedor.fenvozo.ui.player.state.SeriesRecommendState.DefaultState
import com.soltedor.fenvozo.ui.player.state.SeriesRecommendState.EventTrackSuccess
import com.soltedor.fenvozo.ui.player.state.SeriesRecommendState.GetRecommendListSuccess
import com.soltedor.fenvozo.ui.player.state.SeriesRecommendState.HandleError
import com.soltedor.fenvozo.ui.player.state.SeriesRecommendState.LoadMoreState
import com.soltedor.fenvozo.ui.player.state.SeriesRecommendState.LoadingState
import com.soltedor.fenvozo.ui.player.state.SeriesRecommendState.RefreshState
import com.soltedor.fenvozo.ui.player.viewmodel.RecommendVM
import com.soltedor.fenvozo.util.EventUtil
import com.soltedor.network.entity.Series
import com.jeremyliao.liveeventbus.LiveEventBus
import com.kennyc.view.MultiStateView
import kotlinx.coroutines.launch

class SeriesDialogRecommendFragment :
    BaseVMFragment<FragmentSeriesDialogRecommendBinding, RecommendVM>() {

    /**
     * Stays 0 until initData reads the argument, and stays 0 if the fragment was created without
     * newInstance, since Bundle.getInt returns 0 for a missing key.
     */
    private var seriesId: Int = 0

    private val seriesRecommendListAdapter: SeriesRecommendListAdapter = SeriesRecommendListAdapter()

    override fun initBinding(): FragmentSeriesDialogRecommendBinding {
        return FragmentSeriesDialogRecommendBinding.inflate(
            layoutInflater
        )
    }

    override fun collectState() {
        lifecycleScope.launch {
            // Collection starts each time the fragment reaches RESUMED and is cancelled when it
            // drops below that state, so states are handled only while the fragment is resumed.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel?.let {
                    it.state.collect { state ->
                        when (state) {
                            DefaultState -> Unit

                            is GetRecommendListSuccess -> {
                                //更新推荐列表
                                setListData(state.data.list.orEmpty())
                            }

                            is HandleError -> {
                                //异常
                                binding?.multiStateView?.viewState =
                                    MultiStateView.ViewState.ERROR
                            }

                            // Uses the seriesId read in initData, and the page is fixed at 1, so
                            // each such event asks for the first page again.
                            EventTrackSuccess -> {
                                //事件上报成功，获取推荐列表
                                viewModel?.dispatchIntent(
                                    RecommendViewIntent.GetRecommendListData(seriesId, 1)
                                )
                            }

                            LoadingState -> Unit
                            RefreshState -> Unit
                            LoadMoreState -> Unit
                        }
                        // Runs after every branch, including the ignored default, loading, refresh
                        // and load-more states.
                        it.clearState()
                    }
                }

            }
        }
    }

    //设置列表显示
    private fun setListData(datas: List<Series>) {
        // The caller's orEmpty turns a null list into an empty one, so an empty result still
        // switches to the content view.
        binding?.multiStateView?.viewState = MultiStateView.ViewState.CONTENT
        seriesRecommendListAdapter.submitList(datas)
    }

    override fun createObserver() {
        super.createObserver()
        LiveEventBus.get("recommend_tab_click", RecommendTabClickEvent::class.java)
            .observe(this) {

            }
    }

    override fun initData() {
        super.initData()
        arguments?.let {
            seriesId = it.getInt(KEY_SERIES_ID)
        }
        binding?.rcvDataList?.apply {
            addItemDecoration(VerLinearSpaceItemDecoration(16))
            adapter = seriesRecommendListAdapter
        }
    }

    override fun initListener() {
        super.initListener()
        binding?.let {
            // The listener is registered only when binding is non-null. The cast assumes every
            // adapter item is a Series, which holds for the lists that setListData submits.
            seriesRecommendListAdapter.setOnItemClickListener { adapter, _, position ->
                val serie = adapter.getItem(position) as Series
                EventUtil.sendRecommendChoiceEvent(
                    RecommendChoiceEvent(
                        serie.series_id
                    )
                )
            }
        }
    }

    companion object {
        private const val KEY_SERIES_ID: String = "key_series_id"

        /**
         * Stores the id under KEY_SERIES_ID in the arguments, which initData reads back; the
         * framework keeps arguments when the fragment is recreated.
         */
        fun newInstance(seriesId: Int): SeriesDialogRecommendFragment {
            return SeriesDialogRecommendFragment().apply {
                arguments = Bundle().apply {
                    putInt(KEY_SERIES_ID, seriesId)
                }
            }
        }
    }
}
