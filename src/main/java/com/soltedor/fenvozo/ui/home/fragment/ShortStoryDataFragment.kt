/*
 * Shows a paged list of stories in a pull-to-refresh list inside a multi-state container with
 * content, empty and error screens. It loads page one on start and further pages on load-more.
 * requestData is the single request path: it uses loadingMap, keyed by navId, to refuse
 * overlapping requests, fetches on the IO dispatcher and applies results on the main thread, while
 * onRequestFailed finishes the spinners and rolls back the page advance. curPageNo is shared by
 * the listeners and the request path, so every refresh or retry sets it to 1 before calling
 * requestData. A scroll listener slides the bookshelf button out while scrolling and back in after
 * idle, and the list position is saved on pause and restored on resume.
 */
package com.soltedor.fenvozo.ui.home.fragment

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.animation.AnimationSet
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.fragment.BaseVMFragment
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.FragmentShortStoryBinding
import com.soltedor.fenvozo.event.appevent.ReaderEvent
import com.soltedor.fenvozo.navigation.NavigationHelper
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.fenvozo.ui.home.adapter.StoryListAdapter
import com.soltedor.fenvozo.ui.reader.activity.BookReadActivity
import com.soltedor.fenvozo.util.AnimUtils
import com.soltedor.fenvozo.util.ClickChecker
import com.soltedor.fenvozo.util.getMainHandler
import com.soltedor.network.entity.Story
import com.kennyc.view.MultiStateView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShortStoryDataFragment : BaseVMFragment<FragmentShortStoryBinding, BaseViewModel>() {

    /**
     * Page of the latest request. Refresh and retry reset it to 1, load-more increments it first,
     * and a successful load-more overwrites it with the server's paging.page_no.
     */
    var curPageNo: Int = 1
    var storyAdapter: StoryListAdapter = StoryListAdapter()
    /**
     * Stays -1 until initData reads the argument; it is the key requestData uses in loadingMap.
     */
    var navId = -1

    // Nav ids whose request is still in flight
    val loadingMap = mutableMapOf<Int, Boolean>()

    companion object {

        const val KEY_NAV_ID = "key_nav_id"

        // Puts navId into the fragment arguments, which Android keeps when it recreates the
        // fragment, instead of passing it through a constructor.
        fun newInstance(navId: Int): ShortStoryDataFragment {
            val fragment = ShortStoryDataFragment()
            val bundle = Bundle()
            bundle.putInt(KEY_NAV_ID, navId)
            fragment.arguments = bundle
            return fragment
        }

    }

    override fun initBinding(): FragmentShortStoryBinding {
        return FragmentShortStoryBinding.inflate(layoutInflater)
    }

    /**
     * navId must be read before requestData because the in-flight guard is keyed on it, and the
     * adapter is attached first so the first result has a list to fill.
     */
    override fun initData() {
        super.initData()

        arguments?.run {
            // Bundle.getInt yields 0, not -1, if the key is absent.
            navId = getInt(KEY_NAV_ID)
        }

        binding?.rcvList?.adapter = storyAdapter

        requestData()
    }

    /**
     * True from the moment the button is hidden on drag or settle until it is shown again, so each
     * scroll gesture starts only one hide and one show animation.
     */
    private var isHidingFloatingView = false
    private var layoutManagerState: Parcelable? = null

    override fun initListener() {
        super.initListener()

        binding?.run {
            // The retry buttons on both the error and empty screens reload from page 1.
            this?.multiStateView?.getView(MultiStateView.ViewState.ERROR)?.findViewById<TextView?>(R.id.tvRetry)
                ?.setOnClickListener {
                    curPageNo = 1
                    requestData()
                }
            this?.multiStateView?.getView(MultiStateView.ViewState.EMPTY)?.findViewById<TextView?>(R.id.tvRetry)
                ?.setOnClickListener {
                    curPageNo = 1
                    requestData()
                }

            this?.multiStateView?.getView(MultiStateView.ViewState.ERROR)?.findViewById<TextView?>(R.id.tvContactUs)
                ?.setOnClickListener {
                    NavigationHelper.openFeedback(requireActivity())
                }

            this?.refreshLayout?.setOnRefreshListener {
                curPageNo = 1
                requestData()
            }

            this?.refreshLayout?.setOnLoadMoreListener {
                // The page is advanced before the request and rolled back if the request fails or
                // is dropped.
                curPageNo++

                requestData(true)
            }

            this?.ivBookshelf?.setOnClickListener {
                NavigationHelper.openBookshelfActivity(requireActivity())
            }

            // Hides the bookshelf button while scrolling and brings it back shortly after scrolling stops
            this?.rcvList?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    when (newState) {
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            // The flag is checked when the delayed task runs, 500 ms after
                            // scrolling went idle, not when the task is posted.
                            getMainHandler().postDelayed({
                                if (isHidingFloatingView) {
                                    isHidingFloatingView = false
                                    showAnimation(binding!!.ivBookshelf)
                                }
                            }, 500)
                        }

                        RecyclerView.SCROLL_STATE_DRAGGING,
                        RecyclerView.SCROLL_STATE_SETTLING -> {
                            if (isHidingFloatingView.not()) {
                                isHidingFloatingView = true
                                hideAnimation(binding!!.ivBookshelf)
                            }
                        }
                    }
                }
            })

            // Logs the tap with the story id as a string, then opens the reader for that story
            // with the source "home".
            storyAdapter.setOnItemClickListener { adapter0, view, position ->
                ClickChecker.checkClick {
                    ReaderEvent.storyTabPageItemClick((adapter0!!.getItem(position) as Story).story_id.toString())

                    BookReadActivity.jump(requireActivity(), (adapter0.getItem(position) as Story).story_id, "home")
                }
            }
        }
    }

    /**
     * Acts only when the button is GONE: it slides in from its own width to its resting place over
     * 250 ms and becomes visible at once.
     */
    private fun showAnimation(view: View) {
        if (view.visibility == View.GONE) {
            view.startAnimation(
                AnimUtils.translationAnim(
                    250, view.width.toFloat(), 0f, 0f, 0f, 0
                )
            )

            view.visibility = View.VISIBLE
        }
    }

    /**
     * Acts only when the button is VISIBLE: it slides right by its own width while fading from 1
     * to 0 over 250 ms, and the two animations share one interpolator.
     */
    private fun hideAnimation(view: View) {
        if (view.visibility == View.VISIBLE) {
            val animationSet = AnimationSet(true)

            animationSet.addAnimation(
                AnimUtils.translationAnim(
                    250, 0f, view.width.toFloat(), 0f, 0f, 0
                )
            )
            animationSet.addAnimation(AnimUtils.alphaAnim(1f, 0f, 250, 0))

            view.startAnimation(animationSet)

            view.visibility = View.GONE
        }
    }

    /**
     * Nothing is collected here; requestData writes its results straight to the views.
     */
    override fun collectState() {
    }

    private fun requestData(isLoadMore: Boolean = false) {
        // A request for this navId is still running, so the call is dropped. A load-more undoes
        // its increment: if page 2 is in flight, a second load-more raises curPageNo to 3 and this
        // line brings it back to 2.
        if (loadingMap.containsKey(navId)) {
            if (isLoadMore) curPageNo--
            return
        }
        // The flag is cleared only in onRequestFailed or after a response with code 0.
        loadingMap[navId] = true

        viewModel?.viewModelScope?.launch {
            runCatching {
                // Without a network the request ends here: the refresh or load-more spinner is
                // finished and the failure is shown.
                if (!NetworkMonitor.hasNet) {
                    onRequestFailed(isLoadMore)
                    return@launch
                }

                // The params are built inside the IO block, so they use curPageNo as it is when
                // the block runs.
                val nav = withContext(Dispatchers.IO) {
                    val params = mapOf(
                        "page_no" to curPageNo.toString()
                    )
                    RetrofitClient.service.getStoryList(params)
                }

                withContext(Dispatchers.Main) {
                    // Only code 0 counts as success; any other code is handled like a thrown
                    // error.
                    when (nav.code) {
                        0 -> {
                            // When data is null nothing on screen changes, but the in-flight flag
                            // is still cleared below.
                            nav.data?.run {
                                // The update is posted to the list's message queue, so it runs
                                // after loadingMap.remove below has already cleared the flag.
                                binding?.rcvList?.post {
                                    if (isLoadMore) {
                                        storyAdapter.resetBottomMargin()

                                        // An empty page or a missing paging block ends load-more
                                        // and keeps curPageNo as it is.
                                        if (this.list.isNullOrEmpty() || this.paging == null) {
                                            binding?.refreshLayout?.finishLoadMoreWithNoMoreData()
                                        } else {
                                            curPageNo = this.paging.page_no
                                            // With page_size 20 and 12 items returned, the items
                                            // are appended and load-more is closed.
                                            if (this.list.size < this.paging.page_size) {
                                                binding?.refreshLayout?.finishLoadMoreWithNoMoreData()
                                                storyAdapter.addAll(this.list)
                                            } else {
                                                storyAdapter.addAll(this.list)
                                                binding?.refreshLayout?.finishLoadMore()
                                            }
                                        }
                                    } else {
                                        // A first-page load clears an earlier no-more-data state
                                        // and turns load-more back on before filling the list.
                                        binding.run {
                                            this?.refreshLayout?.resetNoMoreData()
                                            this?.refreshLayout?.setEnableLoadMore(true)
                                            if (this?.refreshLayout?.isRefreshing == true) {
                                                this.refreshLayout.finishRefresh()
                                            }
                                            if (this?.multiStateView != null) {
                                                // An empty first page shows the empty screen and
                                                // clears any earlier items.
                                                if (list.isNullOrEmpty()) {
                                                    handleStateView(this.multiStateView, MultiStateView.ViewState.EMPTY)
                                                    storyAdapter.submitList(ArrayList())
                                                } else {
                                                    handleStateView(this.multiStateView, MultiStateView.ViewState.CONTENT)
                                                    storyAdapter.submitList(list)
                                                }

                                            }
                                        }
                                    }
                                }
                            }

                            loadingMap.remove(navId)
                        }

                        else -> {
                            onRequestFailed(isLoadMore)
                        }
                    }
                }
            }.onFailure { it ->
                withContext(Dispatchers.Main) {
                    // fetchCode runs only for Exceptions; other Throwables still reach
                    // onRequestFailed.
                    if (it is Exception) {
                        BaseConstant.fetchCode(it)
                    }

                    onRequestFailed(isLoadMore)
                }
            }
        }
    }

    /**
     * Clears the flag and ends any refresh spinner as failed. A failed load-more rolls the page
     * back, so a failed request for page 3 leaves curPageNo at 2 and the next load-more asks for
     * page 3 again. A failed first-page load shows the error screen instead.
     */
    private fun onRequestFailed(isLoadMore: Boolean) {
        loadingMap.remove(navId)
        binding?.refreshLayout?.finishRefresh(false)
        if (isLoadMore) {
            curPageNo--
            binding?.refreshLayout?.finishLoadMore(false)
        } else {
            binding?.multiStateView?.let { handleStateView(it, MultiStateView.ViewState.ERROR) }
        }
    }

    override fun onPause() {
        super.onPause()
        // Keeps the scroll position in a field while the fragment is paused.
        layoutManagerState = binding?.rcvList?.layoutManager?.onSaveInstanceState()
    }

    override fun onResume() {
        super.onResume()
        // Restores the position saved in onPause, if there is one.
        layoutManagerState?.let {
            binding?.rcvList?.layoutManager?.onRestoreInstanceState(it)
        }
    }
}
