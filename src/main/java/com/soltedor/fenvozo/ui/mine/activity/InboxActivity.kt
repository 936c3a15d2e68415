/*
 * Shows the inbox. requestData asks MyMessageVM for the current page, collectState picks up the
 * result while the page is resumed, and setListData updates the two unread badges and either
 * replaces or extends the list. Paging lives in mPageNo, isFirstLoad and isHasMoreData, which are
 * shared by requestData, reload, setListData and the adapter's preload callback. reload resets the
 * page and first-load flag before requesting, so its result replaces what is shown.
 */
package com.soltedor.fenvozo.ui.mine.activity

import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.soltedor.base.activity.BaseVMActivity
import com.soltedor.base.ext.clickNoRepeat
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ActivityInboxBinding
import com.soltedor.fenvozo.event.appevent.ProfileEvent
import com.soltedor.fenvozo.fcmmessage.FcmUtil
import com.soltedor.fenvozo.navigation.NavigationHelper
import com.soltedor.fenvozo.ui.mine.action.MessageViewIntent
import com.soltedor.fenvozo.ui.mine.adapter.InboxListAdapter
import com.soltedor.fenvozo.ui.mine.state.MessageViewState
import com.soltedor.fenvozo.ui.mine.viewmodel.MyMessageVM
import com.soltedor.fenvozo.util.NotificationTools
import com.soltedor.network.entity.FcmMsgEntity
import com.soltedor.network.entity.InboxEntity
import com.soltedor.network.entity.InboxItemEntity
import com.kennyc.view.MultiStateView
import kotlinx.coroutines.launch

/**
 * 收件箱：通知、互动消息、创作者消息入口和站内信列表
 */
class InboxActivity : BaseVMActivity<ActivityInboxBinding, MyMessageVM>() {

    private var isHasMoreData = false
    /**
     * True means the next result replaces the list and attaches the adapter rather than appending.
     */
    private var isFirstLoad = true
    private val mAdapter = InboxListAdapter(ArrayList())
    private var mPageNo = 1

    override fun initBinding(): ActivityInboxBinding {
        return ActivityInboxBinding.inflate(layoutInflater)
    }

    private fun requestData() {
        viewModel?.dispatchIntent(MessageViewIntent.GetInboxList(mPageNo))
    }

    private fun reload() {
        mPageNo = 1
        isFirstLoad = true
        requestData()
    }

    /**
     * Text is set even when hidden; for example 150 shows "99+", 7 shows "7", and 0 hides the
     * badge.
     */
    private fun setNotReadNum(view: TextView, num: Int) {
        view.isVisible = num > 0
        view.text = if (num > 99) "99+" else num.toString()
    }

    private fun setListData(data: InboxEntity) {
        binding?.let {
            setNotReadNum(it.vNotifyNum, data.notReadNums?.notReadNums ?: 0)
            setNotReadNum(it.vActionMsgNum, data.notReadNums?.notReadInteractiveNums ?: 0)
            if (isFirstLoad) {
                isFirstLoad = false
                it.ryInbox.adapter = mAdapter
                // An empty first page shows the empty view and clears whatever list was there.
                if (data.list.isNullOrEmpty()) {
                    handleStateView(it.multiStateView, MultiStateView.ViewState.EMPTY)
                    mAdapter.submitList(ArrayList())
                } else {
                    handleStateView(it.multiStateView, MultiStateView.ViewState.CONTENT)
                    mAdapter.submitList(data.list)
                }
            } else {
                mAdapter.addAll(data.list ?: arrayListOf())
            }
            // Assumes 20 items per page. Example: page 2 with a total of 45 gives 40 < 45, so more
            // exist; page 3 gives 60, so none remain. With no paging data the total is 0 and
            // loading stops.
            isHasMoreData = (mPageNo * 20) < (data.paging?.total ?: 0)
            if (!isHasMoreData) {
                // The "no more" footer (type 1) is added once, after the last page.
                val lastIndex = mAdapter.items.lastIndex
                // A lastIndex of -1 means an empty list, which gets no footer; checking the last
                // item's type keeps a repeated last reply from adding a second footer.
                if (lastIndex != -1 && mAdapter.items[lastIndex].itemType != 1) {
                    mAdapter.add(lastIndex + 1, InboxItemEntity(1))
                }
            }
        }
    }

    override fun collectState() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Without a view model the block just ends, and it runs again at the next resume.
                val viewModel = viewModel ?: return@repeatOnLifecycle
                viewModel.state.collect { state ->
                    when (state) {
                        is MessageViewState.GetInboxListSuccess -> setListData(state.data)
                        is MessageViewState.HandleError -> binding?.let {
                            // Any error, even one for a later page, switches the page to the error
                            // view, whose retry button reloads from page 1.
                            handleStateView(it.multiStateView, MultiStateView.ViewState.ERROR)
                        }

                        else -> {}
                    }
                    viewModel.clearState()
                }
            }
        }
    }

    override fun isInitBar(): Boolean {
        return false
    }

    override fun initData() {
        super.initData()
        binding?.let {
            initBar(it.vTop)
        }
        requestData()
        ProfileEvent.profileInboxPageShow()
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so returning from the system settings updates the tip.
        binding?.clNotifyTips?.isVisible = !NotificationTools.isNotifyEnabled(this)
    }

    /**
     * onRestart comes only after the page was stopped, never at first start, so it does not repeat
     * initData's request.
     */
    override fun onRestart() {
        super.onRestart()
        // Back from a message screen: the unread counts and read marks are fetched again.
        reload()
    }

    override fun initListener() {
        super.initListener()
        binding?.let {
            it.ivBack.setOnClickListener { finish() }
            it.tvNotifyOpen.clickNoRepeat {
                NotificationTools.openNotificationSettingsForApp(this)
            }
            it.vClickNotify.clickNoRepeat {
                NavigationHelper.openNotificationActivity(this)
            }
            it.vClickActionMsg.clickNoRepeat {
                NavigationHelper.openMessageActivity(this)
            }
            it.vClickAuthorMsg.clickNoRepeat {
                NavigationHelper.openAuthorMsgActivity(this)
            }
            it.multiStateView.getView(MultiStateView.ViewState.ERROR)
                ?.findViewById<TextView>(R.id.tvRetry)?.clickNoRepeat {
                    reload()
                }
        }
        mAdapter.setOnInboxListener(object : InboxListAdapter.OnInboxListener {
            override fun onPreload() {
                // The page number is advanced before the request, and requestData then reads it.
                if (isHasMoreData) {
                    mPageNo++
                    requestData()
                }
            }

            override fun onViewMore(inboxItem: InboxItemEntity, msg: FcmMsgEntity) {
                viewModel?.readMessage(inboxItem.id)
                // The page closes only when handleFcmSkip returns true.
                if (FcmUtil.handleFcmSkip(
                        this@InboxActivity, msg, fromPage = "48", fromScene = "profile",
                        from = "inbox", fromId = inboxItem.message_title ?: ""
                    )
                ) {
                    finish()
                }
            }
        })
    }
}
