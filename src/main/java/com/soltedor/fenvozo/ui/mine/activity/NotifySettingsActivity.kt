/*
 * Shows seven notification switches, one master and six per-topic, and keeps their on/off state in
 * boolean fields that the icons, server requests and MMKV storage all follow. On the first visit
 * the state comes from the view model's fetch; on later visits it is read from MMKV. Every tap
 * changes the fields, redraws the affected icons and dispatches one SetNotifyState carrying all
 * seven values. collectState stores the fields to MMKV when a fetch or update succeeds and only
 * shows a toast when an update fails. The master switch drives all children, and a child tap
 * forces the master on unless every child ends up off.
 */
package com.soltedor.fenvozo.ui.mine.activity

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.soltedor.base.activity.BaseVMActivity
import com.soltedor.base.util.MMKVUtil
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.constant.FlexConfig
import com.soltedor.fenvozo.databinding.ActivityNotifySettingsBinding
import com.soltedor.fenvozo.ui.mine.action.NotifySettingsViewIntent
import com.soltedor.fenvozo.ui.mine.state.NotifySettingsViewState
import com.soltedor.fenvozo.ui.mine.viewmodel.NotifySettingsVM
import com.soltedor.fenvozo.util.ClickChecker
import com.soltedor.fenvozo.util.ToastUtils
import kotlinx.coroutines.launch

class NotifySettingsActivity : BaseVMActivity<ActivityNotifySettingsBinding, NotifySettingsVM>() {

    /**
     * Every switch defaults to on until a fetch result or the MMKV values replace it; these fields
     * are the only source the icons and requests are built from.
     */
    private var isReceiveAllNotify: Boolean = true
    private var isReceiveSignNotify: Boolean = true
    private var isReceiveSeriesNotify: Boolean = true
    private var isReceiveActivityNotify: Boolean = true
    private var isReceiveLikeNotify: Boolean = true
    private var isReceiveCommentNotify: Boolean = true
    private var isReceiveAuthorNotify: Boolean = true

    override fun initBinding(): ActivityNotifySettingsBinding =
        ActivityNotifySettingsBinding.inflate(layoutInflater)

    override fun initData() {
        super.initData()
        binding?.run {
            includeTopBar.tvTitle.text = getString(R.string.switch_notification_settings)
            // On first open the state is fetched from the server, afterwards it is read locally
            if (MMKVUtil.decodeBoolean("is_first_receive_notify", true)) {
                // The first-visit flag is cleared right after the fetch is dispatched, not after
                // it succeeds. If the fetch fails, later visits use the MMKV branch, whose reads
                // default to true.
                viewModel?.dispatchIntent(NotifySettingsViewIntent.GetNotifyState)
                MMKVUtil.encode("is_first_receive_notify", false)
            } else {
                // These keys must match saveNotifyState exactly, including the uppercase like key
                // and the comment and author keys, or saved values are never read back.
                isReceiveAllNotify =
                    MMKVUtil.decodeBoolean("is_receive_notify_all", true)
                isReceiveSignNotify =
                    MMKVUtil.decodeBoolean("is_receive_notify_sign", true)
                isReceiveSeriesNotify =
                    MMKVUtil.decodeBoolean("is_receive_notify_series", true)
                isReceiveActivityNotify =
                    MMKVUtil.decodeBoolean("is_receive_notify_activity", true)
                isReceiveLikeNotify =
                    MMKVUtil.decodeBoolean("IS_RECEIVE_LIKE_NOTIFY", true)
                isReceiveCommentNotify =
                    MMKVUtil.decodeBoolean("is_receive_comment_activity", true)
                isReceiveAuthorNotify =
                    MMKVUtil.decodeBoolean("is_receive_author_activity", true)
            }
            // In the first-visit branch the fields still hold their true defaults here, so every
            // switch is drawn on until GetSuccessState redraws them.
            updateNotifyState()

            // The three UGC rows are only ever made visible here. Their fields are still sent and
            // saved whether or not the rows are shown.
            if (FlexConfig.isOpenUgc()) {
                clReceiveLikeNotify.visibility = View.VISIBLE
                clReceiveCommentNotify.visibility = View.VISIBLE
                clReceiveAuthorNotify.visibility = View.VISIBLE
            }
        }
    }

    override fun initListener() {
        super.initListener()
        binding?.run {
            includeTopBar.ivBack.setOnClickListener {
                finish()
            }
            // The master tap flips the master and copies it to all six children. For example, with
            // the master on, one tap sets all seven to false, redraws every icon and sends them in
            // one request.
            clReceiveAllNotify.setOnClickListener {
                ClickChecker.checkClick {
                    isReceiveAllNotify = !isReceiveAllNotify
                    isReceiveSignNotify = isReceiveAllNotify
                    isReceiveSeriesNotify = isReceiveAllNotify
                    isReceiveActivityNotify = isReceiveAllNotify
                    isReceiveLikeNotify = isReceiveAllNotify
                    isReceiveCommentNotify = isReceiveAllNotify
                    isReceiveAuthorNotify = isReceiveAllNotify

                    updateNotifyState()
                    setNotifyState()
                }
            }

            // Each child row follows the same steps: force the master on and draw it on, flip the
            // child, let checkCloseAllNotifyState switch the master back off if no child is left
            // on, then send. For example, if only sign is on, tapping it sets the master true,
            // sign false, and then the check sets the master false again.
            clReceiveSignNotify.setOnClickListener {
                ClickChecker.checkClick {
                    isReceiveAllNotify = true
                    ivReceiveAllNotify.setImageResource(R.mipmap.ic_auto_unlock_on)

                    isReceiveSignNotify = !isReceiveSignNotify
                    ivReceiveSignNotify.setImageResource(
                        if (isReceiveSignNotify) R.mipmap.ic_auto_unlock_on
                        else R.mipmap.ic_auto_unlock_off
                    )

                    // The check must run before setNotifyState so the request carries the final
                    // master value rather than the forced true.
                    checkCloseAllNotifyState()
                    setNotifyState()
                }
            }

            clReceiveSeriesNotify.setOnClickListener {
                ClickChecker.checkClick {
                    isReceiveAllNotify = true
                    ivReceiveAllNotify.setImageResource(R.mipmap.ic_auto_unlock_on)

                    isReceiveSeriesNotify = !isReceiveSeriesNotify
                    ivReceiveSeriesNotify.setImageResource(
                        if (isReceiveSeriesNotify) R.mipmap.ic_auto_unlock_on
                        else R.mipmap.ic_auto_unlock_off
                    )

                    checkCloseAllNotifyState()
                    setNotifyState()
                }
            }

            clReceiveActivityNotify.setOnClickListener {
                ClickChecker.checkClick {
                    isReceiveAllNotify = true
                    ivReceiveAllNotify.setImageResource(R.mipmap.ic_auto_unlock_on)

                    isReceiveActivityNotify = !isReceiveActivityNotify
                    ivReceiveActivityNotify.setImageResource(
                        if (isReceiveActivityNotify) R.mipmap.ic_auto_unlock_on
                        else R.mipmap.ic_auto_unlock_off
                    )

                    checkCloseAllNotifyState()
                    setNotifyState()
                }
            }

            // The like, comment and author handlers are attached even when FlexConfig keeps their
            // rows hidden.
            clReceiveLikeNotify.setOnClickListener {
                ClickChecker.checkClick {
                    isReceiveAllNotify = true
                    ivReceiveAllNotify.setImageResource(R.mipmap.ic_auto_unlock_on)

                    isReceiveLikeNotify = !isReceiveLikeNotify
                    ivReceiveLikeNotify.setImageResource(
                        if (isReceiveLikeNotify) R.mipmap.ic_auto_unlock_on
                        else R.mipmap.ic_auto_unlock_off
                    )

                    checkCloseAllNotifyState()
                    setNotifyState()
                }
            }

            clReceiveCommentNotify.setOnClickListener {
                ClickChecker.checkClick {
                    isReceiveAllNotify = true
                    ivReceiveAllNotify.setImageResource(R.mipmap.ic_auto_unlock_on)

                    isReceiveCommentNotify = !isReceiveCommentNotify
                    ivReceiveCommentNotify.setImageResource(
                        if (isReceiveCommentNotify) R.mipmap.ic_auto_unlock_on
                        else R.mipmap.ic_auto_unlock_off
                    )

                    checkCloseAllNotifyState()
                    setNotifyState()
                }
            }

            clReceiveAuthorNotify.setOnClickListener {
                ClickChecker.checkClick {
                    isReceiveAllNotify = true
                    ivReceiveAllNotify.setImageResource(R.mipmap.ic_auto_unlock_on)

                    isReceiveAuthorNotify = !isReceiveAuthorNotify
                    ivReceiveAuthorNotify.setImageResource(
                        if (isReceiveAuthorNotify) R.mipmap.ic_auto_unlock_on
                        else R.mipmap.ic_auto_unlock_off
                    )

                    checkCloseAllNotifyState()
                    setNotifyState()
                }
            }
        }
    }

    /**
     * The master is only ever switched off here, never on. The child handlers have already set it
     * true before calling, so a partial set of children leaves it on.
     */
    private fun checkCloseAllNotifyState() {
        if (!isReceiveSignNotify && !isReceiveSeriesNotify && !isReceiveActivityNotify
            && !isReceiveLikeNotify && !isReceiveCommentNotify && !isReceiveAuthorNotify
        ) {
            isReceiveAllNotify = false
            binding?.run {
                ivReceiveAllNotify.setImageResource(R.mipmap.ic_auto_unlock_off)
            }
        }
    }

    /**
     * Sends a snapshot of all seven fields as positional arguments, so their order must match
     * SetNotifyState's parameters. MMKV is only written after SetSuccessState. On failure, the
     * fields and icons keep the new values while storage keeps the old ones.
     */
    private fun setNotifyState() {
        viewModel?.dispatchIntent(
            NotifySettingsViewIntent.SetNotifyState(
                isReceiveAllNotify, isReceiveSignNotify, isReceiveSeriesNotify,
                isReceiveActivityNotify, isReceiveLikeNotify, isReceiveCommentNotify,
                isReceiveAuthorNotify
            )
        )
    }

    /**
     * Only reads the fields to pick each icon and never changes them, so it can be called after
     * any bulk change of the fields.
     */
    private fun updateNotifyState() {
        binding?.run {
            ivReceiveAllNotify.setImageResource(
                if (isReceiveAllNotify) R.mipmap.ic_auto_unlock_on
                else R.mipmap.ic_auto_unlock_off
            )

            ivReceiveSignNotify.setImageResource(
                if (isReceiveSignNotify) R.mipmap.ic_auto_unlock_on
                else R.mipmap.ic_auto_unlock_off
            )

            ivReceiveSeriesNotify.setImageResource(
                if (isReceiveSeriesNotify) R.mipmap.ic_auto_unlock_on
                else R.mipmap.ic_auto_unlock_off
            )

            ivReceiveActivityNotify.setImageResource(
                if (isReceiveActivityNotify) R.mipmap.ic_auto_unlock_on
                else R.mipmap.ic_auto_unlock_off
            )

            ivReceiveLikeNotify.setImageResource(
                if (isReceiveLikeNotify) R.mipmap.ic_auto_unlock_on
                else R.mipmap.ic_auto_unlock_off
            )

            ivReceiveCommentNotify.setImageResource(
                if (isReceiveCommentNotify) R.mipmap.ic_auto_unlock_on
                else R.mipmap.ic_auto_unlock_off
            )

            ivReceiveAuthorNotify.setImageResource(
                if (isReceiveAuthorNotify) R.mipmap.ic_auto_unlock_on
                else R.mipmap.ic_auto_unlock_off
            )
        }
    }

    /**
     * repeatOnLifecycle runs the collection only while the activity is resumed, cancelling it on
     * pause and starting a new collect on the next resume.
     */
    override fun collectState() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel?.apply {
                    settingViewState.collect {
                        when (it) {
                            is NotifySettingsViewState.GetSuccessState -> {
                                it.data.apply {
                                    // Only a status of exactly 1 counts as on. Any other value,
                                    // such as 0 or 2, maps to false.
                                    isReceiveAllNotify = all_notice_status == 1
                                    isReceiveSignNotify = sign_notice_status == 1
                                    isReceiveSeriesNotify = recommend_notice_status == 1
                                    isReceiveActivityNotify = activity_notice_status == 1
                                    isReceiveLikeNotify = like_notice_status == 1
                                    isReceiveCommentNotify = comment_notice_status == 1
                                    isReceiveAuthorNotify = publish_work_notice_status == 1
                                }
                                updateNotifyState()
                                // Saving here is what lets later visits, which take the MMKV
                                // branch in initData, show the fetched values without another
                                // fetch.
                                saveNotifyState()
                            }

                            is NotifySettingsViewState.SetSuccessState -> {
                                // Stores the fields as they are when this state arrives, which can
                                // include taps made after the request was sent.
                                saveNotifyState()
                            }

                            is NotifySettingsViewState.SetFailedState -> {
                                // On failure the switches are not rolled back. The screen keeps
                                // showing the unsent values until the next fetch or visit.
                                ToastUtils.showByCustomView(it.msg, false)
                            }

                            else -> {}
                        }
                        // clearState is called after every emission, including the states that the
                        // else branch ignores.
                        clearState()
                    }
                }
            }
        }
    }

    /**
     * Writes all seven fields under the same keys initData reads, and is called after both a
     * successful fetch and a successful update.
     */
    private fun saveNotifyState() {
        MMKVUtil.encode("is_receive_notify_all", isReceiveAllNotify)
        MMKVUtil.encode(
            "is_receive_notify_sign",
            isReceiveSignNotify
        )
        MMKVUtil.encode(
            "is_receive_notify_series",
            isReceiveSeriesNotify
        )
        MMKVUtil.encode(
            "is_receive_notify_activity",
            isReceiveActivityNotify
        )
        MMKVUtil.encode("IS_RECEIVE_LIKE_NOTIFY", isReceiveLikeNotify)
        MMKVUtil.encode(
            "is_receive_comment_activity",
            isReceiveCommentNotify
        )
        MMKVUtil.encode(
            "is_receive_author_activity",
            isReceiveAuthorNotify
        )
    }

}
