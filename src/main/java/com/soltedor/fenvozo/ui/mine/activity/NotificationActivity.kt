/*
 * Shows a paged list of notifications and loads further pages as the user scrolls. Requests go to
 * MyMessageVM through dispatchIntent, and results come back through the state flow collected in
 * collectState and are passed to setListData. The first page replaces the list and picks the empty
 * or content view; later pages are appended. The fields mPageNo, isFirstLoad and isHasMoreData are
 * shared by the request, result, retry and preload paths.
 */
package com.soltedor.fenvozo.ui.mine.activity

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.soltedor.base.activity.BaseVMActivity
import com.soltedor.base.ext.clickNoRepeat
import com.soltedor.fenvozo.FlexApp
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ActivityNotificationBinding
import com.soltedor.fenvozo.event.appevent.ProfileEvent
import com.soltedor.fenvozo.fcmmessage.FcmUtil
import com.soltedor.fenvozo.ui.mine.action.MessageViewIntent
import com.soltedor.fenvozo.ui.mine.adapter.NotificationListAdapter
import com.soltedor.fenvozo.ui.mine.state.MessageViewState
import com.soltedor.fenvozo.ui.mine.viewmodel.MyMessageVM
import com.soltedor.network.entity.FcmMsgEntity
import com.soltedor.network.entity.InboxEntity
import com.soltedor.network.entity.InboxItemEntity
import com.kennyc.view.MultiStateView
import kotlinx.coroutines.launch

class NotificationActivity : BaseVMActivity<ActivityNotificationBinding, MyMessageVM>() {

    /**
     * Recomputed from the paging total after every page; onPreload only asks for a further page
     * while this is true.
     */
    private var isHasMoreData = false
    /**
     * Stays true until the first result arrives. Retry sets it back so that the next result
     * replaces the list instead of appending to it.
     */
    private var isFirstLoad = true
    private val mAdapter = NotificationListAdapter(ArrayList())
    /**
     * Pages are numbered from 1. The more-data check in setListData assumes 20 items per page.
     */
    private var mPageNo = 1


    override fun initBinding(): ActivityNotificationBinding {
        return ActivityNotificationBinding.inflate(layoutInflater)
    }


    private fun requestData() {
        // Only sends the request. The result arrives later as a state in collectState.
        viewModel?.dispatchIntent(MessageViewIntent.GetList("notifications", mPageNo))
    }

    fun setListData(data: InboxEntity) {
        binding?.let {
            if (isFirstLoad) {
                isFirstLoad = false
                // The adapter is attached to the RecyclerView only when the first page arrives,
                // not during setup.
                it.ryNotification.adapter = mAdapter
                if (data.list?.isEmpty() == true) {
                    handleStateView(it.multiStateView, MultiStateView.ViewState.EMPTY)
                    mAdapter.submitList(ArrayList())
                } else {
                    handleStateView(it.multiStateView, MultiStateView.ViewState.CONTENT)
                    mAdapter.submitList(data.list)
                }
            } else {
                // Later pages are appended, and a null list appends nothing.
                mAdapter.addAll(data.list?: arrayListOf())
            }
            // Example: with a total of 45, page 2 gives 40 < 45, so there is more; page 3 gives 60
            // < 45, so there is not. A missing total counts as 0, which means no more pages.
            isHasMoreData = (mPageNo * 20) < (data.paging?.total?:0)
            if (!isHasMoreData) {
                // append the "no more" footer item (type 1) once the last page is reached
                val lastIndex = mAdapter.items.lastIndex
                // The index check skips the footer when the list is empty. The type check stops a
                // second footer from being added on a repeated result.
                if (lastIndex != -1 && mAdapter.items[mAdapter.items.lastIndex].itemType != 1) {
                    mAdapter.add(mAdapter.items.lastIndex + 1, InboxItemEntity(1))
                }
            }
        }
    }

    override fun collectState() {
        lifecycleScope.launch {
            // Collection runs only while the activity is resumed and starts again each time it
            // resumes.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel?.let {
                    it.state.collect { state ->
                        when (state) {
                            is MessageViewState.GetListSuccess -> {
                                setListData(state.data)
                            }
                            is MessageViewState.HandleError -> {
                                binding?.let {
                                    handleStateView(it.multiStateView, MultiStateView.ViewState.ERROR)
                                }
                            }
                            else -> {}
                        }
                        // clearState is called after every state, whether or not the when branch
                        // handled it.
                        it.clearState()
                    }
                }
            }
        }
    }

    override fun isInitBar(): Boolean {
        return false
    }

    /**
     * LOADING and CONTENT only switch the view. EMPTY and ERROR also tint the clBg layout inside
     * that state's view.
     */
    override fun handleStateView(multiStateView: MultiStateView, viewState: MultiStateView.ViewState) {
        when (viewState) {
            MultiStateView.ViewState.LOADING -> {
                multiStateView.viewState = MultiStateView.ViewState.LOADING
            }
            MultiStateView.ViewState.CONTENT -> {
                multiStateView.viewState = MultiStateView.ViewState.CONTENT
            }
            MultiStateView.ViewState.EMPTY -> {
                multiStateView.viewState = MultiStateView.ViewState.EMPTY
                // This uses the binding's multiStateView rather than the parameter, and the two
                // are the same view for all calls in this class.
                binding?.multiStateView?.getView(MultiStateView.ViewState.EMPTY)
                ?.let { bg ->
                    mContext?.let {
                        bg.findViewById<ConstraintLayout>(R.id.clBg)?.setBackgroundColor(ContextCompat.getColor(it, R.color.translucent))
                    }
                }
            }
            MultiStateView.ViewState.ERROR -> {
                multiStateView.viewState = MultiStateView.ViewState.ERROR
                binding?.multiStateView?.getView(MultiStateView.ViewState.ERROR)
                    ?.let { bg ->
                        mContext?.let {
                            bg.findViewById<ConstraintLayout>(R.id.clBg)?.setBackgroundColor(ContextCompat.getColor(it, R.color.translucent))
                        }
                    }
            }
        }
    }

    /**
     * The bar is set up before the first page is requested, and then a page-shown event is logged.
     */
    override fun initData() {
        super.initData()
        binding?.let {
            initBar(it.vTop)
        }
        requestData()
        ProfileEvent.profileNotificationPageShow()
    }

    override fun initListener() {
        super.initListener()

        binding?.let {
            it.ivBack.setOnClickListener { finish() }
            it.multiStateView.getView(
                MultiStateView.ViewState.ERROR
            )?.findViewById<TextView>(R.id.tvRetry)?.clickNoRepeat {
                // Retry starts again from page 1 in first-load mode, so the result resets both the
                // list and the state view.
                mPageNo = 1
                isFirstLoad = true
                requestData()
            }

            mAdapter.setOnNotificationListener(object :
                NotificationListAdapter.OnNotificationListener {
                override fun onPreload() {
                    if (isHasMoreData) {
                        mPageNo ++
                        requestData()
                    }
                }

                override fun onViewMore(inboxItem: InboxItemEntity, msg: FcmMsgEntity) {
                    mContext?.let { context ->
                        viewModel?.readMessage(inboxItem.id)
                        // A true result means FcmUtil has handled the navigation, so both this
                        // screen and the inbox screen are closed.
                        if (FcmUtil.handleFcmSkip(context, msg, fromPage = "48", fromScene = "profile", from = "notifications", fromId = inboxItem.message_title?:"")) {
                            //finish the inbox activity
                            FlexApp.foregroundCallbacks?.finishActivity(InboxActivity::class.java.name)
                            //finish notification activity
                            finish()
                        }
                    }
                }
            })
        }
    }
}
