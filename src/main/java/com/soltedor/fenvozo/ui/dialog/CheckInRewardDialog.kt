/*
 * Shows a seven-day check-in reward popup as a BaseDialog fragment whose state comes from Bundle
 * arguments built by newInstance, including the sign-in list as JSON that Gson parses into
 * SignListEntity. initView fills the day cells through setCheckInData, then updateUi picks one of
 * three states (not yet checked in, just checked in, already checked in) and sets mAction to
 * decide what the bottom button does. Button taps go out through OnCheckInRewardListener, and the
 * host reports a finished check-in back through checkInSuccess, which reruns updateUi in the
 * success state and starts the width, Lottie, count-up and breathing animations. Each animator and
 * posted runnable is kept in a field so clearAllAnimationsAndCallbacks can stop it before
 * dismissal, pause or view destruction.
 */
package com.soltedor.fenvozo.ui.dialog

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.soltedor.base.dialog.BaseDialog
import com.soltedor.base.ext.clickNoRepeat
import com.soltedor.base.ext.dp
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.constant.FlexConfig
import com.soltedor.fenvozo.databinding.DialogCheckInRewardBinding
import com.soltedor.fenvozo.databinding.ItemDialogCheckInNormalBinding
import com.soltedor.fenvozo.event.appevent.RewardsEvent
import com.soltedor.fenvozo.ui.rewards.fragment.RewardsFragment
import com.soltedor.fenvozo.util.AnimUtils
import com.soltedor.fenvozo.util.LottieHelper
import com.soltedor.fenvozo.util.utils.Ltr2RtlTool
import com.soltedor.network.entity.SignListEntity
import com.google.gson.Gson

/**
 * mViewBinding is null before the view exists and after onDestroyView, so the methods below work
 * inside mViewBinding?.apply and do nothing at those times.
 */
class CheckInRewardDialog : BaseDialog<DialogCheckInRewardBinding>() {
    // 当前是否已签到
    private var isCheckInToday = false

    // 是否点击签到
    private var isCheckInSuccess = false

    // 点击签到成功后，当天的签到奖励
    private var mCheckInSuccessPrize = 0

    // 总签到奖励
    private var mTotalCheckInReward = 0

    // 签到广告次数奖励
    private var mCurrAdReward = 0

    // 次日签到奖励
    private var mNextCheckInReward = 0

    // 签到广告下次奖励
    private var mNextAdReward = 0

    // 签到广告总奖励
    private var mTotalAdReward = 0

    // 下一个未签到日
    private var mNoCheckInDay = 0

    // 签到数据列表
    private var mCheckInData: SignListEntity? = null

    // 当前 Action 类型
    private var mAction = -1

    // 弹窗状态回调
    private var mOnCheckInRewardListener: OnCheckInRewardListener? = null

    // 播放了 title 隐藏动画
    private var isPlayTitleAnim = false

    // 是否已 Dialog 是否销毁
    private var isDestroy = false

    // 保存当前的数字动画
    private var mNumberRunnable: Runnable? = null

    // 保存激励广告动画
    private var mActionRunnable: Runnable? = null

    // 缩放动画的监听
    private var mScaleAnimatorListener: ValueAnimator.AnimatorUpdateListener? = null

    // 缩放动画对象
    private var mScaleAnimation: ValueAnimator? = null

    // 当天的签到奖励
    private var mTodayCheckInReward: String = ""

    /**
     * Bonus rate text shown in the fire label by setRewardRate; it comes from the AD_REWARD_RATE
     * argument and checkInSuccess replaces it.
     */
    private var mAdRewardRate: String = ""

    /**
     * Fade-and-slide set that setAdUi builds when the title gives way to the reward counter; it is
     * kept here so it can be cancelled.
     */
    private var mAnimatorSet: AnimatorSet? = null
    /**
     * Width animator for llAction from playCheckInAnim and its listener;
     * clearAllAnimationsAndCallbacks clears both fields together.
     */
    private var mValueAnimatorListener: ValueAnimator.AnimatorUpdateListener? = null
    private var mValueAnimator: ValueAnimator? = null

    override fun initViewBinding(): DialogCheckInRewardBinding {
        return DialogCheckInRewardBinding.inflate(layoutInflater)
    }

    /**
     * Stops every pending runnable, the Lottie logo and all three animators, detaches their
     * listeners and nulls the fields. A repeated call finds null fields and has nothing more to
     * cancel.
     */
    private fun clearAllAnimationsAndCallbacks() {
        // 清理 Handler 任务
        mViewBinding?.root?.removeCallbacks(null)
        // removeCallbacks matches by instance, so only the Runnable currently held in each field
        // is removed.
        mViewBinding?.llRewardAnim?.removeCallbacks(mNumberRunnable)
        mViewBinding?.llAction?.removeCallbacks(mActionRunnable)

        // 停止 Lottie 动画
        mViewBinding?.lottieCheckIn?.apply {
            cancelAnimation()
            clearAnimation()
            removeAllAnimatorListeners() // 移除监听器
        }


        mScaleAnimation?.let {
            it.cancel()
            it.removeAllUpdateListeners() // 移除所有 Update 回调
            it.removeAllListeners()       // 移除所有生命周期监听
        }
        mScaleAnimation = null
        mScaleAnimatorListener = null

        mValueAnimator?.let {
            it.cancel()
            it.removeAllUpdateListeners() // 移除所有 Update 回调
            it.removeAllListeners()       // 移除所有生命周期监听
        }
        mValueAnimator = null
        mValueAnimatorListener = null

        mAnimatorSet?.let {
            it.cancel()
            it.removeAllListeners()
        }
        mAnimatorSet = null
    }

    /**
     * Close paths go through here so animations stop before the fragment is removed;
     * dismissAllowingStateLoss lets it close even after state has been saved.
     */
    private fun dismissDialog() {
        clearAllAnimationsAndCallbacks()
        dismissAllowingStateLoss()
    }

    /**
     * Maps a day number to its included cell layout, and any value outside 1 to 7 falls back to
     * day 1. Each call wraps the included root in a new ItemDialogCheckInNormalBinding, and null
     * comes back once the binding is gone.
     */
    private fun getCheckInLayout(day: Int): ItemDialogCheckInNormalBinding? {
        mViewBinding?.apply {
            val layout = when (day) {
                1 -> layoutCheckInDay1
                2 -> layoutCheckInDay2
                3 -> layoutCheckInDay3
                4 -> layoutCheckInDay4
                5 -> layoutCheckInDay5
                6 -> layoutCheckInDay6
                7 -> layoutCheckInDay7
                else -> layoutCheckInDay1
            }
            return ItemDialogCheckInNormalBinding.bind(layout.root)
        }
        return null
    }

    /**
     * ivClose reports onClose and dismisses. tvCheckIn only reports onCheckIn and leaves the
     * dialog open, so the success state appears once checkInSuccess is called.
     */
    private fun initListener() {
        mViewBinding?.apply {
            ivClose.setOnClickListener {
                mOnCheckInRewardListener?.onClose()
                dismissDialog()
            }
            tvCheckIn.clickNoRepeat {
                mOnCheckInRewardListener?.onCheckIn()
            }
            llAction.clickNoRepeat {
                // updateUi and setAdUi set mAction: 1 means check in, 2 means watch an ad, and any
                // other value, such as -1, closes the dialog.
                when (mAction) {
                    1 -> {
                        mOnCheckInRewardListener?.onCheckIn()
                    }

                    2 -> {
                        // Process-wide flag in the companion that other screens can read to tell
                        // the ad was started from this popup; nothing in this class resets it.
                        isCheckInNew2WatchAd = true
                        // Popup type 2 merges signing with the ad, so the host gets
                        // onWatchAdWithSign instead of onWatchAd.
                        if (FlexConfig.get().new_checkin_popup_type == 2) {
                            mOnCheckInRewardListener?.onWatchAdWithSign()
                        } else {
                            mOnCheckInRewardListener?.onWatchAd()
                        }
                        dismissDialog()
                    }

                    else -> {
                        mOnCheckInRewardListener?.onClose()
                        dismissDialog()
                    }
                }
            }
        }
    }

    /**
     * Fills each day cell from mCheckInData and derives the values later states rely on, comparing
     * signingDayPosition with the list index rather than the day. For example, with days 1 and 2
     * signed and signingDayPosition 2, index 2 (day 3) becomes mNoCheckInDay and is highlighted,
     * its prize becomes mTodayCheckInReward, and the prize at index 3 becomes mNextCheckInReward.
     * Nothing is filled when the JSON was missing or failed to parse.
     */
    private fun setCheckInData(): DialogCheckInRewardBinding? {
        mViewBinding?.apply {
            mCheckInData?.let {
                it.list?.forEachIndexed { index, item ->
                    getCheckInLayout(item.day)?.apply {
                        // Adds every prize, signed or not, and a null or non-numeric prize adds 0.
                        // The sum only grows, so this method is meant to run once, as initView
                        // does.
                        mTotalCheckInReward += (item.prize?.toIntOrNull() ?: 0)
                        tvRewardValue.text = getStringContent(
                            R.string.task_coin_value, Ltr2RtlTool.formatUnicode(item.prize ?: "0")
                        )
                        tvDay.text =
                            getStringContent(R.string.common_day_formator, item.day.toString())
                        if (item.is_sign == 1) {
                            setCheckInItemUi(day = item.day)
                        } else {
                            // Special days get a larger double-bonus icon by resizing ivReward's
                            // constraint params.
                            if (item.isSpecial) {
                                val layoutParams =
                                    this.ivReward.layoutParams as ConstraintLayout.LayoutParams
                                layoutParams.width = 39.dp
                                layoutParams.height = 28.dp
                                this.ivReward.layoutParams = layoutParams
                                this.ivReward.setImageResource(R.mipmap.lucky_draw_bonus_double)
                            }
                            if (index == item.signingDayPosition) {
                                mNoCheckInDay = item.day
                                this.clReward.setBackgroundResource(R.drawable.shape_r10_100_fb3867_030_fe1eab)
                            }
                            // Set only when the following day is still unsigned, otherwise
                            // mNextCheckInReward stays 0.
                            if (index == item.signingDayPosition + 1) {
                                mNextCheckInReward = item.prize?.toIntOrNull() ?: 0
                            }
                        }
                        // Set whether or not the day is signed, so a signed today still supplies
                        // the reward text; a null prize gives an empty string.
                        if (index == item.signingDayPosition) {
                            mTodayCheckInReward = item.prize ?: ""
                        }
                    }
                }
            }
        }
        return mViewBinding
    }

    /**
     * Gives a cell the signed look: muted background and text colors, plus either the static tick
     * icon or, when isPlayAnim is true, a hidden icon and the one-shot check_in_success Lottie.
     * Colors are skipped when the fragment has no context.
     */
    private fun setCheckInItemUi(day: Int, isPlayAnim: Boolean = false) {
        getCheckInLayout(day)?.apply {
            this.clReward.setBackgroundResource(R.drawable.shape_r10_100_translucent_stroke_55524a)
            if (isPlayAnim) {
                this.ivReward.visibility = View.INVISIBLE
                LottieHelper.play(
                    context,
                    this.checkInLottie,
                    "lottie/check_in_success.json",
                    0L,
                    false,
                )
            } else {
                this.ivReward.setImageResource(R.mipmap.ic_rewards_sign_day_success_dialog)
            }
            context?.let {
                this.tvDay.setTextColor(ContextCompat.getColor(it, R.color.C_100897481))
                this.tvRewardValue.setTextColor(ContextCompat.getColor(it, R.color.C_10078636A))
            }
        }
    }

    /**
     * After a check-in only mAdRewardRate counts; before it, first_sign_reward_rate wins over
     * mAdRewardRate. For example, "20%" and "10%" show 20% before check-in and 10% after it. An
     * empty result hides llCheckInNewP.
     */
    private fun setRewardRate(): DialogCheckInRewardBinding? {
        mViewBinding?.apply {
            val firstSignRewardRate = mCheckInData?.first_sign_reward_rate ?: ""
            val rewardRate = when {
                isCheckInSuccess -> mAdRewardRate
                firstSignRewardRate.isNotEmpty() -> firstSignRewardRate
                mAdRewardRate.isNotEmpty() -> mAdRewardRate

                else -> ""
            }

            llCheckInNewP.visibility = if (rewardRate.isNotEmpty()) View.VISIBLE else View.GONE
            tvCheckInNewBonus.text = "🔥 +$rewardRate ${getStringContent(R.string.bonus)}"
        }
        return mViewBinding
    }

    /**
     * Success takes priority over already-checked-in, so a dialog created with both flags true
     * still plays the success animations. Exceptions thrown while updating are caught and not
     * rethrown.
     */
    private fun updateUi(): DialogCheckInRewardBinding? {
        try {
            mViewBinding?.apply {
                // Nothing here runs while the fragment is not attached, so a checkInSuccess call
                // during removal changes the flags but no views.
                if (context != null && isAdded && !isDetached && !isRemoving) {
                    when {
                        isCheckInSuccess -> {
                            this.llCheckInNewP.visibility = View.GONE
                            val successReward =
                                if (mCheckInSuccessPrize == 0) mTodayCheckInReward else mCheckInSuccessPrize.toString()
                            playCheckInAnim()
                            setAdUi(successReward, mCurrAdReward)
                            // Marks the day found by setCheckInData as signed with the Lottie
                            // tick; if no unsigned day was found, mNoCheckInDay is 0 and day 1 is
                            // used.
                            setCheckInItemUi(mNoCheckInDay, true)
                            setRewardRate()
                        }

                        !isCheckInToday -> {
                            this.llRewardAnim.visibility = View.GONE
                            this.tvTitle.visibility = View.VISIBLE
                            tvTitle.text = getStringContent(R.string.bouns_exp_list_checkin)

                            // Type 2 shows the separate tvCheckIn button and turns llAction into
                            // the ad button; other types make llAction the check-in button showing
                            // today's reward.
                            if (FlexConfig.get().new_checkin_popup_type == 2) {
                                this.tvCheckIn.visibility = View.VISIBLE
                                mAction = 2
                                this.ivActionLogo.visibility = View.VISIBLE
                                tvAction.text =
                                    "+${mCurrAdReward} ${getStringContent(R.string.bonus)}"
                            } else {
                                mAction = 1
                                tvAction.text =
                                    "${getStringContent(R.string.button_check_in)} +$mTodayCheckInReward ${
                                        getStringContent(
                                            R.string.bonus
                                        )
                                    }"
                                setRewardRate()
                            }
                        }


                        else -> {
                            // Already checked in: the counter shows the current ad reward and the
                            // button offers the next one.
                            setAdUi("$mCurrAdReward", mNextAdReward)
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }
        return mViewBinding
    }

    /**
     * The host calls this after a check-in succeeds. It stores the reward, ad reward and rate,
     * logs the show event and forces the title fade before redrawing, and it has no effect when
     * the view is gone.
     */
    fun checkInSuccess(
        checkInReward: Int, adReward: Int, adRewardRate: String
    ): DialogCheckInRewardBinding? {
        mViewBinding?.apply {
            isCheckInSuccess = true

            RewardsEvent.rewardsNewCheckInPopupShow(isCheckInSuccess = true)

            mTodayCheckInReward = checkInReward.toString()
            mCurrAdReward = adReward
            mAdRewardRate = adRewardRate
            isPlayTitleAnim = true
            updateUi()
        }
        return mViewBinding
    }

    /**
     * Ignores the requested flags so back press and outside touch never cancel the dialog; only
     * the buttons or onPause dismiss it.
     */
    override fun initCancelable(isCancelable: Boolean, isCanceledOnTouchOutside: Boolean) {
        super.initCancelable(false, false)
    }

    /**
     * 初始化View
     */
    override fun initView() {
        // Missing keys give false, 0 or empty text, and malformed JSON leaves mCheckInData null,
        // so setCheckInData fills nothing.
        arguments?.let {
            isCheckInToday = it.getBoolean(CHECK_IN_IS_TODAY)
            isCheckInSuccess = it.getBoolean(CHECK_IN_IS_TODAY_SUCCESS)
            mCheckInSuccessPrize = it.getInt(CHECK_IN_IS_TODAY_SUCCESS_PRIZE, 0)

            mTotalAdReward = it.getInt(CHECK_IN_AD_TOTAL_REWARD)
            mCurrAdReward = it.getInt(CHECK_IN_AD_REWARD)
            mNextAdReward = it.getInt(CHECK_IN_AD_NEXT_REWARD)
            mAdRewardRate = it.getString(AD_REWARD_RATE, "")
            it.getString(CHECK_IN_DATA)?.let { json ->
                if (json.isNotEmpty()) {
                    try {
                        mCheckInData = Gson().fromJson(json, SignListEntity::class.java)
                    } catch (e: Exception) {
                    }
                }
            }
        }

        // Must run before the tips text and updateUi, since it produces mTotalCheckInReward,
        // mTodayCheckInReward, mNoCheckInDay and mNextCheckInReward.
        setCheckInData()

        mViewBinding?.apply {
            // The total is seven days of ad reward plus all check-in prizes, for example 10 * 7 +
            // 280 = 350.
            tvTips.text = getString(
                R.string.check_in_description, (mTotalAdReward * 7 + mTotalCheckInReward).toString()
            )
            updateUi()
            // Uses the same asset that playSuccessRewardAnim plays later.
            LottieHelper.prepare(context, mViewBinding?.lottieCheckIn, "lottie/check_in_success_logo.json")
        }
        initListener()
        // For an already-checked-in launch the show event fires here; checkInSuccess fires it
        // separately for the success transition.
        if (isCheckInToday) {
            RewardsEvent.rewardsNewCheckInPopupShow(isCheckInSuccess = isCheckInSuccess)
        }
    }

    /**
     * The cast needs a parent whose layout params support margins; otherwise a ClassCastException
     * is thrown.
     */
    fun marginEndPx(view: View): Int {
        return (view.layoutParams as ViewGroup.MarginLayoutParams).marginEnd
    }

    /**
     * For popup type 2, widens llAction from its current width to the parent width minus its end
     * margin over 300 ms; a 360 px parent with a 16 px margin gives 344 px. The success reward
     * animation starts in every case.
     */
    fun playCheckInAnim(): DialogCheckInRewardBinding? {
        mViewBinding?.apply {
            val isNewPopupV2 = FlexConfig.get().new_checkin_popup_type == 2

            if (isNewPopupV2) {
                val fromWidth: Int = llAction.width
                val parentWidth: Int = (llAction.parent as View).width
                val toWidth: Int = parentWidth - marginEndPx(llAction)

                // 取消任何可能存在的旧动画
                mValueAnimator?.cancel()

                mValueAnimator = ValueAnimator.ofInt(fromWidth, toWidth).apply {
                    this.duration = 300
                    // 按钮宽度展开到父布局的可用宽度
                    mValueAnimatorListener = ValueAnimator.AnimatorUpdateListener { animation ->
                        val params = llAction.layoutParams
                        params.width = animation.animatedValue as Int
                        llAction.layoutParams = params
                    }
                    this.addUpdateListener(mValueAnimatorListener)
                    start()
                }
            }
            playSuccessRewardAnim()
        }
        return mViewBinding
    }

    /**
     * Plays the logo Lottie after 500 ms and, unless isEnd, posts mActionRunnable to start the
     * breathing scale after one second. Each call replaces mActionRunnable, so only the last one
     * posted can be removed, and the runnable cancels any earlier mScaleAnimation before starting
     * its own.
     */
    fun playSuccessRewardAnim(isEnd: Boolean = false): DialogCheckInRewardBinding? {
        mViewBinding?.apply {
            // 1. 执行 Lottie 动画
            LottieHelper.play(context, lottieCheckIn, "lottie/check_in_success_logo.json", 500L, false)
            // 2. 如果不是结束状态，启动缩放动画
            if (!isEnd) {
                // 使用一个变量保存 Runnable 引用，方便在销毁时移除
                mActionRunnable = Runnable {
                    if (!isDestroy) { // 增加二次判断，防止已销毁但未移除
                        mScaleAnimation?.cancel() // 取消上一个动画

                        // Scale goes from 1.0 to 0.9 and back within each 1100 ms cycle, repeating
                        // until cancelled.
                        mScaleAnimation = ValueAnimator.ofFloat(1.0f, 0.9f, 1.0f).apply {
                            duration = 1100
                            repeatCount = ValueAnimator.INFINITE
                            repeatMode = ValueAnimator.RESTART
                            interpolator = LinearInterpolator()
                            // 按钮呼吸缩放
                            mScaleAnimatorListener = ValueAnimator.AnimatorUpdateListener { animation ->
                                val scale = animation.animatedValue as Float
                                llAction.scaleX = scale
                                llAction.scaleY = scale
                            }
                            this.addUpdateListener(mScaleAnimatorListener)
                            start()
                        }
                    }
                }
                llAction.postDelayed(mActionRunnable, 1000)
            }
        }
        return mViewBinding
    }

    /**
     * Shows the reward counter and sets the button by whether RewardsFragment.watchAdCount is
     * above 0. The title fade runs once per isPlayTitleAnim and resets it, otherwise the title is
     * just hidden. titleReward counts up from 0 after 500 ms, and non-numeric text counts to 0.
     */
    fun setAdUi(titleReward: String, btnReward: Int): DialogCheckInRewardBinding? {
        mViewBinding?.apply {
            llRewardAnim.visibility = View.VISIBLE
            if (isPlayTitleAnim) {
                isPlayTitleAnim = false
                val titleHideAnim =
                    ObjectAnimator.ofFloat(tvTitle, View.TRANSLATION_Y, 0f, 20f)
                val titleAlphaAnim = ObjectAnimator.ofFloat(tvTitle, View.ALPHA, 1f, 0f)
                val contentShowAnim =
                    ObjectAnimator.ofFloat(llRewardAnim, View.TRANSLATION_Y, 20f, 0f)
                val contentAlphaAnim = ObjectAnimator.ofFloat(llRewardAnim, View.ALPHA, 0f, 1f)

                mAnimatorSet = AnimatorSet().apply {
                    playTogether(titleHideAnim, titleAlphaAnim, contentShowAnim, contentAlphaAnim)
                    duration = 400
                    interpolator = LinearInterpolator()
                    start()
                }
            } else {
               tvTitle.visibility = View.GONE
            }
            mNumberRunnable = Runnable {
                if (!isDestroy) {
                    AnimUtils.numberAnim(
                        tvRewardValue, 0, titleReward.toIntOrNull() ?: 0
                    )
                }
            }
            llRewardAnim.postDelayed(mNumberRunnable, 500)
            ivActionLogo.visibility =
                if (RewardsFragment.watchAdCount > 0) View.VISIBLE else View.GONE
            if (RewardsFragment.watchAdCount > 0) {
                mAction = 2
                tvAction.text = "+$btnReward ${getStringContent(R.string.bonus)}"
                playSuccessRewardAnim()
            } else {
                mAction = -1
                // With no ads left, a tap closes the dialog, and the text offers tomorrow's prize
                // plus mTotalAdReward, for example 40 + 10 shows 50.
                val reward = mNextCheckInReward + mTotalAdReward
                tvAction.text =
                    getStringContent(
                        R.string.tomorrow_check_in,
                        reward.toString()
                    )
                playSuccessRewardAnim(isEnd = true)
            }
        }
        return mViewBinding
    }

    /**
     * isDestroy is set first so runnables still queued skip their work. Animations stop, click and
     * host listeners are detached and the binding is dropped, so later method calls find a null
     * binding and return null.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // 1. 设置标志位
        isDestroy = true

        // 2. 清理所有动画
        clearAllAnimationsAndCallbacks()


        mViewBinding?.apply {
            // 3. 停止 Lottie
            LottieHelper.stop(lottieCheckIn)
            // 4. 解除所有 View 的监听器，彻底切断外部引用
            ivClose.setOnClickListener(null)
            tvCheckIn.setOnClickListener(null)
            llAction.setOnClickListener(null)
        }
        mOnCheckInRewardListener = null
        // 5. 释放 ViewBinding
        mViewBinding = null
    }
    /**
     * The dialog closes itself whenever it pauses while added, so it does not survive the app
     * going to the background.
     */
    override fun onPause() {
        super.onPause()
        if (isAdded){
            // 1. 清理所有动画
            clearAllAnimationsAndCallbacks()
            dismissAllowingStateLoss()
        }
    }

    /**
     * Only one listener is held; a new call replaces the old one and onDestroyView clears it.
     */
    fun setOnCheckInRewardListener(onCheckInRewardListener: OnCheckInRewardListener) {
        mOnCheckInRewardListener = onCheckInRewardListener
    }

    companion object {
        // 是否点击签到
        const val CHECK_IN_IS_TODAY_SUCCESS = "CHECK_IN_IS_TODAY_SUCCESS"

        // 是否从签到弹窗去看激励广告
        private var isCheckInNew2WatchAd = false

        // 点击签到成功的奖励
        const val CHECK_IN_IS_TODAY_SUCCESS_PRIZE = "CHECK_IN_IS_TODAY_SUCCESS_PRIZE"

        //当前是否已签到
        const val CHECK_IN_IS_TODAY = "CHECK_IN_IS_TODAY"

        // 签到广告总奖励
        const val CHECK_IN_AD_TOTAL_REWARD = "CHECK_IN_AD_TOTAL_REWARD"

        // 签到广告奖励
        const val CHECK_IN_AD_REWARD = "CHECK_IN_AD_REWARD"

        // 签到广告下次奖励
        const val CHECK_IN_AD_NEXT_REWARD = "CHECK_IN_AD_NEXT_REWARD"

        // 已签到数据对象 JSON
        const val CHECK_IN_DATA = "CHECK_IN_DATA"
        const val AD_REWARD_RATE = "AD_REWARD_RATE"

        /**
         * Other code reads this to learn whether the last ad was started from this popup's action
         * button; setCheckInNew2WatchAd lets it clear the flag.
         */
        fun isCheckInNew2WatchAd(): Boolean {
            return isCheckInNew2WatchAd
        }

        fun setCheckInNew2WatchAd(isCheckInNew2WatchAd: Boolean) {
            CheckInRewardDialog.isCheckInNew2WatchAd = isCheckInNew2WatchAd
        }

        /**
         * The dialog is found only if it was shown with the tag checkInRewardDialog; otherwise
         * this returns null.
         */
        fun find(manager: FragmentManager): CheckInRewardDialog? {
            return manager.findFragmentByTag("checkInRewardDialog") as? CheckInRewardDialog
        }

        /**
         * Packs all state into arguments so a recreated fragment can rebuild it in initView.
         * dataJson is the serialized SignListEntity, and an empty value leaves the day cells
         * unfilled.
         */
        fun newInstance(
            isCheckInToday: Boolean,
            isCheckInSuccess: Boolean,
            checkInPrize: Int,
            dataJson: String,
            totalAdReward: Int,
            adReward: Int,
            nextAdReward: Int,
            adRewardRate: String
        ): CheckInRewardDialog {
            val args = Bundle()
            args.putBoolean(CHECK_IN_IS_TODAY, isCheckInToday)
            args.putBoolean(CHECK_IN_IS_TODAY_SUCCESS, isCheckInSuccess)
            args.putInt(CHECK_IN_IS_TODAY_SUCCESS_PRIZE, checkInPrize)
            args.putString(CHECK_IN_DATA, dataJson)
            args.putInt(CHECK_IN_AD_TOTAL_REWARD, totalAdReward)
            args.putInt(CHECK_IN_AD_REWARD, adReward)
            args.putInt(CHECK_IN_AD_NEXT_REWARD, nextAdReward)
            args.putString(AD_REWARD_RATE, adRewardRate)
            val dialog = CheckInRewardDialog()
            dialog.arguments = args
            return dialog
        }
    }

    /**
     * 事件回调
     */
    interface OnCheckInRewardListener {
        // 签到
        fun onCheckIn()

        // 激励广告签到
        fun onWatchAd()

        /*
        * 激励广告签到合并为 一个
        * */
        fun onWatchAdWithSign()

        // 关闭弹窗
        fun onClose()
    }

}
