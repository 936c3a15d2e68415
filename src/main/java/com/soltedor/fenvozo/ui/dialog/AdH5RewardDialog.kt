/*
 * A dialog for an article-reading task: it parses an AdH5Data task from JSON in its arguments,
 * shows the bonus and progress, and its Go button opens the task URL in a browser. The click
 * stores a start time, and onResume uses that time, after the user comes back, to decide whether
 * the visit lasted longer than AdUtil.getH5AdBackTime(). Each long enough visit adds one
 * completion and notifies the listener. Once the required count is reached, the listener gets
 * onFinishTask(true) and the dialog dismisses itself. mFinishNum lives only in memory, so every
 * new instance starts from zero completions.
 */
package com.soltedor.fenvozo.ui.dialog

import android.os.Bundle
import com.soltedor.base.dialog.BaseDialog
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.ad.utils.AdUtil
import com.soltedor.fenvozo.databinding.DialogAdH5RewardBinding
import com.soltedor.fenvozo.util.AppUtil
import com.soltedor.fenvozo.util.ToastUtils
import com.soltedor.network.entity.AdH5Data
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class AdH5RewardDialog : BaseDialog<DialogAdH5RewardBinding>() {

    /**
     * Null when the arguments carry no data string; then no text is filled and Go does nothing.
     */
    private var mCurrTaskItem: AdH5Data? = null

    private var mNeedFinishNum = 0

    private var mFinishNum =  0

    private var mRewardBonus = 0

    private var mOnAdH5RewardListener: OnAdH5RewardListener? = null

    /**
     * Click time in milliseconds; 0 means no browser visit is pending, and onResume resets it to 0
     * after handling a return.
     */
    private var mStartTime: Long = 0

    override fun initViewBinding(): DialogAdH5RewardBinding {
        return DialogAdH5RewardBinding.inflate(layoutInflater)
    }

    private fun initListener() {
        mViewBinding?.apply {
            ivClose.setOnClickListener {
                mOnAdH5RewardListener?.onClose()
                dismissAllowingStateLoss()
            }

            llGo.setOnClickListener {
                context?.let { context ->
                    mCurrTaskItem?.url?.let {
                        // Stored before the browser opens so that onResume can measure how long
                        // the user was away.
                        mStartTime = System.currentTimeMillis()
                        if (it.isNotEmpty()) {
                            AppUtil.jumpBrowser(context, it)
                            // The dialog stays open here so that it can handle the return in
                            // onResume.
                            mOnAdH5RewardListener?.onClickGo()
                        }
                    }
                }
            }
        }
    }

    private fun notifyButton() {
        mCurrTaskItem?.apply {
            mViewBinding?.apply {
                tvReward.text = getStringContent(R.string.extra_bonus, mRewardBonus.toString())

                tvTips.text = copywriter ?: ""

                // With a need of 3 and 1 finished, the count shown is "2" followed by "（1/3）".
                tvButton.text = getStringContent(
                    R.string.articles_to_caim,
                    (mNeedFinishNum - mFinishNum).toString()
                ) + "（${mFinishNum}/${mNeedFinishNum}）"
            }
        }
    }

    /**
     * Shows a toast only while the fragment is still added and not being removed; any exception
     * thrown while showing it is swallowed.
     */
    private fun toast(content: String){
        try {
            if (context != null && isAdded && !isDetached && !isRemoving) {
                requireContext().apply {
                    ToastUtils.show(content)
                }
            }
        }catch (_: Exception) {

        }
    }

    override fun initCancelable(isCancelable: Boolean, isCanceledOnTouchOutside: Boolean) {
        super.initCancelable(false, false)
    }

    override fun initView() {
        arguments?.apply {
            getString(KEY_DATA)?.let {
                // Gson's fromJson throws on malformed JSON, and nothing here catches that.
                mCurrTaskItem = Gson().fromJson(
                    it,
                    object : TypeToken<AdH5Data>(){
                    }.type
                )
            }

            mNeedFinishNum = getInt(KEY_NEED_FINISH_NUM)

            mRewardBonus = getInt(KEY_REWARD_BONUS)

            notifyButton()
        }

        initListener()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        mOnAdH5RewardListener = null
    }

    override fun onResume() {
        super.onResume()

        // Returning from the browser: the task counts only if the user stayed away long enough
        if (mStartTime > 0) {
            if (System.currentTimeMillis() - mStartTime > AdUtil.getH5AdBackTime()) {
                mCurrTaskItem?.apply {
                    // Example with a need of 3: at 2 finished, 2+1 reaches 3, so the final
                    // callback fires and the method returns before onResumeShow is called and
                    // before mStartTime is reset. At 0 finished, the count becomes 1 and the toast
                    // reports 2 left.
                    if (mFinishNum + 1 >= mNeedFinishNum) {
                        mOnAdH5RewardListener?.onFinishTask(true)
                        dismissAllowingStateLoss()
                        return
                    }
                    mFinishNum++

                    toast(
                        getStringContent(
                            R.string.toast_completed,
                            (mNeedFinishNum - mFinishNum).toString()
                        )
                    )

                    notifyButton()

                    mOnAdH5RewardListener?.onFinishTask(false)
                }
            } else {
                // A visit that is too short shows a failure toast and leaves the count unchanged.
                toast(getStringContent(R.string.h5_failed_toast))
            }

            // Called after every handled return except the one that completes the task.
            mOnAdH5RewardListener?.onResumeShow()

            mStartTime = 0L
        }
    }

    fun setOnAdH5RewardListener(onAdH5RewardListener: OnAdH5RewardListener){
        mOnAdH5RewardListener = onAdH5RewardListener
    }

    companion object {
        private const val KEY_DATA = "key_data"

        private const val KEY_NEED_FINISH_NUM = "key_need_finish_num"

        private const val KEY_REWARD_BONUS = "key_reward_bonus"

        /**
         * finishNum is stored as the required number of completions, not as a count already done.
         */
        fun newInstance(
            data: String,
            finishNum: Int,
            rewardBonus: Int,
        ): AdH5RewardDialog {
            return AdH5RewardDialog().apply {
                arguments = Bundle().apply {
                    putString(KEY_DATA, data)
                    putInt(KEY_NEED_FINISH_NUM, finishNum)
                    putInt(KEY_REWARD_BONUS, rewardBonus)
                }
            }
        }
    }

    interface OnAdH5RewardListener{

        fun onResumeShow()

        fun onClickGo()

        fun onFinishTask(isAllFinish: Boolean)

        fun onClose()

    }
}
