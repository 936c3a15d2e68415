/*
 * Shows a non-cancelable dialog that walks the user through an ordered list of H5 ad tasks. The
 * tasks are config group ids matched against the H5 ad data held by AdManager. Confirm opens the
 * current task's url in a browser and records the start time. On the next onResume the elapsed
 * time is compared with AdUtil.getH5AdBackTime(): a long enough visit marks the task finished
 * (state 2) and moves the next one to in progress (state 1), while a short visit only shows a
 * failure toast. UnlockClickListener reports go, close, resume and finish events, and the listener
 * is dropped in onDestroyView.
 */
package com.soltedor.fenvozo.ui.dialog

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.soltedor.base.dialog.BaseDialog
import com.soltedor.base.ext.getDp
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.ad.AdManager
import com.soltedor.fenvozo.ad.utils.AdUtil
import com.soltedor.fenvozo.constant.FlexConfig
import com.soltedor.fenvozo.databinding.DialogAdH5UnlockBinding
import com.soltedor.fenvozo.databinding.ItemAdH5TaskStateBinding
import com.soltedor.fenvozo.util.AppUtil
import com.soltedor.fenvozo.util.ToastUtils
import com.soltedor.network.entity.AdH5Data

class AdH5UnlockDialog : BaseDialog<DialogAdH5UnlockBinding>() {

    /**
     * Ordered task list. An item's index here is the step number shown on screen and is used by
     * onResume to find the next task.
     */
    private val mAdList = mutableListOf<AdH5Data>()
    /**
     * Task whose url confirm opens. It is set to the first item in initView and moved forward in
     * onResume.
     */
    private var mCurrTaskItem: AdH5Data? = null
    private var mUnlockClickListener: UnlockClickListener? = null
    /**
     * Millis when confirm was tapped. 0 means no visit is pending, so onResume skips its check.
     */
    private var mStartTime = 0L

    override fun initViewBinding(): DialogAdH5UnlockBinding {
        return DialogAdH5UnlockBinding.inflate(layoutInflater)
    }

    companion object {

        fun newInstance(): AdH5UnlockDialog {
            return AdH5UnlockDialog()
        }
    }

    /**
     * Ignores the flags passed in, so back and outside touches never close the dialog. It closes
     * only through ivClose or after the last task.
     */
    override fun initCancelable(isCancelable: Boolean, isCanceledOnTouchOutside: Boolean) {
        super.initCancelable(false, false)
    }

    override fun initView() {
        // h5广告观看顺序按照group组配置先后观看
        val groupAd = FlexConfig.getOtherConfig().h5_ad_unlock_config?.h5_ad_unlock_num_group_android?.mapNotNull { number ->
            AdManager.instance.getH5AdData().find { it.ad_space_id?.toInt() == number.toInt() }
        } ?: emptyList()

        // mapNotNull drops config ids that have no matching ad, and the config order is kept.
        // Config [3, 1, 7] with ads 1 and 3 gives [ad 3, ad 1].
        mAdList.addAll(groupAd)

        // With no matching ads the dialog reports onClose and dismisses itself at once.
        if (mAdList.size > 0) {
            initListener()

            val first = mAdList[0]
            mCurrTaskItem = first
            // The first task is marked in progress before setData so its indicator gets the
            // proceed icon.
            mCurrTaskItem?.state = 1

            setData()
            notifyCurrTaskData(0)
        } else {
            mUnlockClickListener?.onClose()
            dismissAllowingStateLoss()
        }

    }

    /**
     * Wires the close and confirm buttons. The returned binding is not used by initView.
     */
    private fun initListener(): DialogAdH5UnlockBinding? {
        return mViewBinding?.apply {

            ivClose.setOnClickListener {
                mUnlockClickListener?.onClose()
                dismissAllowingStateLoss()
            }

            tvConfirm.setOnClickListener {
                val context = context ?: return@setOnClickListener
                mCurrTaskItem?.url?.let {
                    // Recording the time here lets onResume measure how long the user stayed away
                    // after leaving for the browser.
                    mStartTime = System.currentTimeMillis()
                    if (it.isNotEmpty()) {
                        AppUtil.jumpBrowser(context, it)
                        mUnlockClickListener?.onClickGo()
                    }
                }

            }
        }
    }

    /**
     * Refreshes the header for the current task. The step number shows only when there is more
     * than one task, and the content gets the count of tasks left including this one: 3 tasks at
     * position 1 gives "2".
     */
    private fun notifyCurrTaskData(position: Int) {
        mCurrTaskItem?.let {
            mViewBinding?.apply {
                itemTask.tvPos.apply {
                    isVisible = mAdList.size > 1
                    text = "${position + 1} "
                }
                itemTask.tvName.text = it.copywriter

                tvContent.text = getStringContent(
                    R.string.completed_h5_tasks_number_tips,
                    mAdList.size.minus(position).toString()
                )
            }
        }
    }

    /**
     * Rebinds each indicator child by index. This relies on setData having added the children in
     * mAdList order, so child i matches mAdList[i].
     */
    private fun notifyItemChanged() {
        val taskGroupChildCount = mViewBinding?.llTaskGroup?.childCount ?: 0
        repeat(taskGroupChildCount) {
            mViewBinding?.llTaskGroup?.getChildAt(it)?. let { view ->
                val taskView = ItemAdH5TaskStateBinding.bind(view)
                notifyItemRangeChanged(taskView, it)
            }
        }
    }

    /**
     * Finished tasks show no number and the finished icon, state 1 shows the proceed icon, and any
     * other state shows the not-started icon. Position 0 in state 1 shows "1 " with the proceed
     * icon.
     */
    private fun notifyItemRangeChanged(taskView: ItemAdH5TaskStateBinding, position: Int) {
        val context = context ?: return
        val itemData = mAdList[position]
        taskView.apply {
            tvPos.text = if (itemData.state == 2) "" else "${position + 1} "
            tvPos.background = ContextCompat.getDrawable(
                context,
                when (itemData.state) {
                    2 -> R.mipmap.ic_task_finished
                    1 -> R.mipmap.ic_task_proceed
                    else -> R.mipmap.ic_task_not
                }
            )
        }
    }

    /**
     * Builds the indicator row once, and only for two or more tasks, so a single task has no row.
     * Any exception is swallowed.
     */
    private fun setData() {
        try {
            if (context == null || !isAdded || isDetached || isRemoving) return
            val context = requireContext()
            mViewBinding?.apply {
                val size = mAdList.size
                if (size >= 2) {
                    llTaskGroup.isVisible = true
                    // Two tasks get wider side padding than three or more.
                    if (size == 2) {
                        llTaskGroup.setPadding(84.getDp(), 0, 84.getDp(), 0)
                    } else {
                        llTaskGroup.setPadding(38.getDp(), 0, 38.getDp(), 0)
                    }
                    for (i in mAdList.indices) {
                        val itemData = mAdList[i]
                        val taskView = ItemAdH5TaskStateBinding.inflate(LayoutInflater.from(context))
                        notifyItemRangeChanged(taskView, i)

                        // The last indicator wraps its content and hides its connecting line. The
                        // others share the leftover width by weight 1, so their lines stretch
                        // between the steps.
                        if (i == size - 1) {
                            taskView.root.layoutParams = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.MATCH_PARENT
                            )
                            taskView.vLine.isVisible = false
                        } else {
                            taskView.root.layoutParams = LinearLayout.LayoutParams(
                                0, LinearLayout.LayoutParams.MATCH_PARENT, 1F
                            )
                        }

                        llTaskGroup.addView(taskView.root)
                    }
                }
            }

        } catch (_: Exception) {

        }
    }

    /**
     * Shows the toast only while the fragment is attached. Failures are ignored.
     */
    private fun toast(content: String) {
        try {
            if (context == null || !isAdded || isDetached || isRemoving) return
            val context = requireContext()
            ToastUtils.show(content)
        } catch (_: Exception) {

        }
    }


    override fun onResume() {
        super.onResume()
        if (mStartTime > 0) {
            // With a back time of 10000 ms, returning after 12000 ms completes the task, while
            // returning after 8000 ms only toasts and leaves the task current.
            if (System.currentTimeMillis() - mStartTime > AdUtil.getH5AdBackTime()) {
                mCurrTaskItem?.let { itemData->

                    // 完成当前任务
                    val index = mAdList.indexOf(itemData)
                    itemData.state = 2
                    // The row is refreshed after the finish, and again once the next task is
                    // marked in progress.
                    notifyItemChanged()

                    val nextIndex = index + 1
                    if (nextIndex < mAdList.size) {
                        val nextData = mAdList[nextIndex]
                        nextData.state = 1
                        mCurrTaskItem = nextData
                        notifyCurrTaskData(nextIndex)
                        notifyItemChanged()

                        // false means more tasks remain.
                        mUnlockClickListener?.onFinishTask(false)
                    } else {
                        // 完成最后一个任务
                        dismissAllowingStateLoss()
                        // The dialog is dismissed before the final callback. The return skips
                        // onResumeShow and the reset of mStartTime.
                        mUnlockClickListener?.onFinishTask(true)
                        return
                    }
                }

            } else {
                toast(getStringContent(R.string.h5_failed_toast))
            }

            // Runs after a completed step or a failed visit, but not after the final task.
            mUnlockClickListener?.onResumeShow()
            // Clearing the time stops a later resume, such as one from another screen, from
            // rechecking the same visit.
            mStartTime = 0
        }
    }

    interface UnlockClickListener {
        fun onClickGo()
        fun onClose()
        fun onResumeShow()
        fun onFinishTask(isAllFinish: Boolean)
    }

    fun setUnlockClickListener(listener: UnlockClickListener) {
        mUnlockClickListener = listener
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the caller's listener once the view is gone.
        mUnlockClickListener = null
    }
}
