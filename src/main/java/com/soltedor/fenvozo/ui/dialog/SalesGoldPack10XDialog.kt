/*
 * Runs a full-screen promotional dialog in which the user picks one of three shaking gift coins.
 * The pick is revealed as the 10x coin and the other two as 5x and 2x, and a list of purchasable
 * packs then slides up for buying through RechargeBloc. initView fills the index-keyed image maps,
 * starts the rotating light, the shake and a three-second auto-pick timer, then loads products
 * after one second. A tap or the timer enters handleCoinAnimator, which chains through
 * handleUpToAnimator, a second coin pass, handleTranslationAnimator and playAnimatorSet, ending in
 * handleRechargeList. mUpTo10XIndex and isStopOtherLightAnimator are set during the reveal and
 * steer what the repeating light and shake animators touch on each frame.
 */
package com.soltedor.fenvozo.ui.dialog

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.PointF
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.view.animation.AnticipateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.soltedor.base.dialog.BaseDialog
import com.soltedor.base.ext.getDp
import com.soltedor.base.util.LanguageUtil
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.billing.RechargeBloc
import com.soltedor.fenvozo.databinding.DialogSalesGoldPackBinding
import com.soltedor.fenvozo.event.CloseGoldPackEvent
import com.soltedor.fenvozo.ui.mine.adapter.SalesGoldPack10XAdapter
import com.soltedor.fenvozo.util.CountDownTimerUtil
import com.soltedor.fenvozo.util.SalesSchemeUtils
import com.soltedor.network.entity.ChargeItemEntity
import com.soltedor.network.entity.RechargeListEntity
import com.soltedor.network.entity.VerifyOrderEntity
import com.jeremyliao.liveeventbus.LiveEventBus
import java.util.Locale

class SalesGoldPack10XDialog : BaseDialog<DialogSalesGoldPackBinding>() {

    /**
     * Created in initView only when the fragment has an activity. Order creation and the product
     * query go through it, and onDestroyView releases it.
     */
    private var mRechargeBloc: RechargeBloc? = null
    private var mLightAnimator: ValueAnimator? = null
    private var mGiftAnimator: ValueAnimator? = null
    private var mAutomaticTimer: CountDownTimer? = null
    private var mGoldPack10XAdapter = SalesGoldPack10XAdapter()
    /**
     * Gift coin images keyed 0, 1, 2, filled in initView. Every animator looks them up by index,
     * so a missing key gives null and that step does nothing.
     */
    private val mIvMap = HashMap<Int, ImageView>()
    private val mIvBgMap = HashMap<Int, ImageView>()
    /**
     * Set once the other two coins have been revealed. From then on the light animator turns only
     * the picked coin's background and hides the other two.
     */
    private var isStopOtherLightAnimator: Boolean = false
    /**
     * Length of the auto-pick countdown. initView shows 3000 / 1000 = 3 as the first number,
     * before the first tick.
     */
    private val mTimerMillis = 3000L
    /**
     * Index 0..2 of the coin picked by a tap or the timer. It stays -1 until then, and while it is
     * -1 the shake acts on all three coins.
     */
    private var mUpTo10XIndex = -1

    // 商品类型
    private var mQueryType = 3

    override fun initViewBinding(): DialogSalesGoldPackBinding {
        return DialogSalesGoldPackBinding.inflate(layoutInflater)
    }

    /**
     * With true, starts a countdown of mTimerMillis that refreshes the tip each second and, on
     * finish, picks a random coin just as a tap would. With false, hides both tips and cancels.
     * The pick path itself calls the false branch, so after a tap the timer cannot pick a second
     * coin.
     */
    private fun automaticTimer(isStart: Boolean) {
        if (isStart) {
            mAutomaticTimer = object : CountDownTimer(mTimerMillis, 1000L) {
                override fun onFinish() {
                    // (0..<3) excludes 3, so the random pick is 0, 1 or 2, matching the keys of
                    // mIvMap.
                    handleCoinAnimator((0..<3).random())
                }

                override fun onTick(millisUntilFinished: Long) {
                    // Integer division drops the remainder, so the +1 rounds up: 2999 ms left
                    // gives 2 + 1 = 3, 1998 gives 2 and 998 gives 1.
                    mViewBinding?.goldPackSurprise?.tvTips2?.text = String.format(
                        Locale.getDefault(),
                        getString(R.string.tip_automatically_select),
                        (millisUntilFinished / 1000 + 1).toString()
                    )
                }
            }.also { it.start() }
        } else {
            mViewBinding?.goldPackSurprise?.tvTips1?.visibility = View.INVISIBLE
            mViewBinding?.goldPackSurprise?.tvTips2?.visibility = View.INVISIBLE
            mAutomaticTimer?.cancel()
            mAutomaticTimer = null
        }
    }

    /**
     * Builds the list passed to the product query from the locally held promotion data. Each
     * product of the times_10_7d_coin_subscription group is copied into a ChargeItemEntity, with
     * recharge_id turned into a string. With no promotion data the list is empty and mQueryType
     * keeps its value. Otherwise mQueryType becomes the first product's type, or 3 when that is
     * null.
     */
    private fun fetchData(): RechargeListEntity {
        val rechargeListEntity = RechargeListEntity()
        val normalLevelList = arrayListOf<ChargeItemEntity>()
        SalesSchemeUtils.getPromotionProductsData()?.products?.times_10_7d_coin_subscription?.forEach {
            var chargeItemEntity = ChargeItemEntity()
            chargeItemEntity.product_type = it.product_type
            chargeItemEntity.package_type = it.package_type
            chargeItemEntity.recharge_id = it.recharge_id.toString()
            chargeItemEntity.store_product_id = it.store_product_id
            chargeItemEntity.base_plan_id = it.base_plan_id
            chargeItemEntity.ext = it.ext
            chargeItemEntity.product_price = it.product_price
            normalLevelList.add(chargeItemEntity)
        }
        rechargeListEntity.normalLevelList = normalLevelList
        if (normalLevelList.isNotEmpty()) {
            mQueryType = normalLevelList[0]?.product_type ?: 3
        }
        return rechargeListEntity
    }

    /**
     * 开奖动画
     * index 为选中的一个，otherIndex1 / otherIndex2 为另外两个
     * */
    private fun handleCoinAnimator(
        index: Int = -1,
        otherIndex1: Int = -1,
        otherIndex2: Int = -1
    ) {
        // Called in two modes: with only index for the pick, or with only the two other indices
        // for the second pass. Clicks are blocked and the auto timer is stopped before the
        // argument check, so even a call with all -1 leaves the coins disabled.
        limitClick()
        automaticTimer(false)
        var iv: ImageView? = null
        var iv3: ImageView? = null
        var iv5: ImageView? = null
        val isOnlyOne = index != -1
        val isOthers = otherIndex1 != -1 && otherIndex2 != -1
        if (isOnlyOne) {
            // Recorded before any animation runs, so the light, the shake and the later passes
            // already know which coin won.
            mUpTo10XIndex = index
            // 需要放大的
            iv = mIvMap[index]
        } else if (isOthers) {
            // 需要放大的
            iv3 = mIvMap[otherIndex1]
            iv5 = mIvMap[otherIndex2]
        } else {
            return
        }
        // Grows the coin or coins from 1 to 1.2 over 300 ms. At 1.2 the image is swapped and
        // dropped to 0.3 scale, so that handleUpToAnimator can pop it back up.
        ValueAnimator.ofFloat(1f, 1.2f).apply {
            duration = 300L
            interpolator = LinearInterpolator()
            repeatCount = 0
            if (isOthers) {
                // The second pass waits 500 ms so the picked coin's 10x reveal is seen before the
                // other two change.
                startDelay = 500L
            }
            addUpdateListener {
                val value = it.animatedValue as Float
                handleCoinAnimatorScale(iv, iv3, iv5, value)
                // With a linear range from 1 to 1.2, the value reaches 1.2 only on the last frame,
                // so this branch runs once, at the end.
                if (value >= 1.2f) {
                    it.cancel()
                    handleCoinAnimatorScale(iv, iv3, iv5, 0.3f)
                    if (isOnlyOne) {
                        // The shake may have left the picked coin tilted, so it is straightened
                        // before the 10x image is shown.
                        mIvMap[index]?.rotation = 0f
                        setSelectedCoin(index)
                        handleUpToAnimator(index)
                    } else {
                        // Stopping the shake resets all three rotations to 0 before the 5x and 2x
                        // images appear.
                        handleShakingAnimator(false)
                        isStopOtherLightAnimator = true
                        setOtherCoin(otherIndex1, otherIndex2)
                    }
                    handleUpToAnimator(index, otherIndex1, otherIndex2)
                }
            }
        }.also { it.start() }
    }

    /**
     * Applies one scale value to X and Y of every non-null image, so a single call serves both the
     * single-coin mode and the two-coin mode.
     */
    private fun handleCoinAnimatorScale(
        iv: ImageView?,
        iv3: ImageView?,
        iv5: ImageView?,
        value: Float
    ) {
        iv?.scaleX = value
        iv?.scaleY = value
        iv3?.scaleX = value
        iv3?.scaleY = value
        iv5?.scaleX = value
        iv5?.scaleY = value
    }

    /**
     * Spins the backgrounds a full turn every 2 s and repeats until stopped with false. Each frame
     * checks isStopOtherLightAnimator, so the switch from all three backgrounds to only the
     * winner's needs no restart.
     */
    private fun handleLightAnimator(isStart: Boolean) {
        if (isStart) {
            mLightAnimator = ValueAnimator.ofFloat(0f, 360f)
            mLightAnimator?.apply {
                duration = 2000L
                interpolator = LinearInterpolator()
                repeatCount = ValueAnimator.INFINITE
                addUpdateListener {
                    val value = it.animatedValue as Float
                    if (!isStopOtherLightAnimator) {
                        mIvBgMap[0]?.rotation = value
                        mIvBgMap[1]?.rotation = value
                        mIvBgMap[2]?.rotation = value
                    } else {
                        mIvBgMap[mUpTo10XIndex]?.rotation = value
                        // The hiding is repeated on every frame, but only the first such frame
                        // changes anything.
                        when (mUpTo10XIndex) {
                            0 -> {
                                mIvBgMap[1]?.visibility = View.INVISIBLE
                                mIvBgMap[2]?.visibility = View.INVISIBLE
                            }

                            1 -> {
                                mIvBgMap[0]?.visibility = View.INVISIBLE
                                mIvBgMap[2]?.visibility = View.INVISIBLE
                            }

                            2 -> {
                                mIvBgMap[0]?.visibility = View.INVISIBLE
                                mIvBgMap[1]?.visibility = View.INVISIBLE
                            }
                        }
                    }
                }
            }?.also { it.start() }
        } else {
            // Cancelling and dropping the reference lets a later start create a fresh animator.
            // This branch is called from playAnimatorSet at 4000 ms and from onDestroyView.
            mLightAnimator?.cancel()
            mLightAnimator = null
        }
    }

    /**
     * Slides the recharge panel in from below (true) or out downward (false), over the panel's own
     * height in pixels. Showing waits 1000 ms, closing runs at once, and a finished close
     * dismisses the dialog. Both directions first make the panel and the top close area visible
     * and hide the congratulation title.
     */
    private fun handleRechargeList(isShow: Boolean) {
        mViewBinding?.apply {
            clRecharge.postDelayed({
                goldPackSurprise.tvTitleCongratulation.visibility = View.GONE
                clRecharge.visibility = View.VISIBLE
                vTopClose.visibility = View.VISIBLE
                val heightDp = clRecharge.height.toFloat()
                val heightDpFrom = if (isShow) heightDp else 0f
                val heightDpTo = if (isShow) 0f else heightDp
                if (isShow) {
                    // The panel is moved off-screen before the first frame, so it does not flash
                    // in its final place. Example: a 600 px panel starts at translationY 600 and
                    // moves to 0.
                    clRecharge.translationY = heightDp
                }
                val objectAnimator = ValueAnimator.ofFloat(heightDpFrom, heightDpTo).apply {
                    duration = 300L
                    interpolator = AccelerateInterpolator()
                    repeatCount = 0
                    addUpdateListener {
                        val value = it.animatedValue as Float
                        clRecharge.translationY = value
                        if (isShow) {
                            // The range ends exactly at the target on the last frame, so for
                            // showing the cancel only tidies up. For closing, that same frame
                            // triggers onClose.
                            if (value <= heightDpTo) {
                                it.cancel()
                            }
                        } else {
                            if (value >= heightDpTo) {
                                it.cancel()
                                onClose()
                            }
                        }
                    }
                }
                objectAnimator.start()
            }, if (isShow) 1000L else 0L)
        }
    }

    /**
     * Wobbles the coins between -10 and 10 degrees, passing through 0 between swings, once every
     * 800 ms, with no end. Stopping first zeroes every rotation and then cancels.
     */
    private fun handleShakingAnimator(isStart: Boolean) {
        if (isStart) {
            ValueAnimator.ofFloat(
                0f, -10f, 0f,
                10f, 0f, -10f,
                0f, 10f, 0f
            ).also { mGiftAnimator = it }.apply {
                duration = 800
                interpolator = LinearInterpolator()
                repeatCount = ValueAnimator.INFINITE
                addUpdateListener {
                    val value = it.animatedValue as Float
                    handleShakingAnimatorRota(value, false)
                }
            }
            mGiftAnimator?.start()
        } else {
            handleShakingAnimatorRota(0f, true)
            mGiftAnimator?.cancel()
            mGiftAnimator = null
        }
    }

    /**
     * After a pick (0..2) that coin stops shaking and only the other two move; with -1 all three
     * shake. With isEnd the value is ignored and all three are levelled.
     */
    private fun handleShakingAnimatorRota(value: Float, isEnd: Boolean) {
        if (isEnd) {
            mIvMap[0]?.rotation = 0f
            mIvMap[1]?.rotation = 0f
            mIvMap[2]?.rotation = 0f
        } else {
            when (mUpTo10XIndex) {
                0 -> {
                    mIvMap[1]?.rotation = value
                    mIvMap[2]?.rotation = value
                }

                1 -> {
                    mIvMap[0]?.rotation = value
                    mIvMap[2]?.rotation = value
                }

                2 -> {
                    mIvMap[0]?.rotation = value
                    mIvMap[1]?.rotation = value
                }

                else -> {
                    mIvMap[0]?.rotation = value
                    mIvMap[1]?.rotation = value
                    mIvMap[2]?.rotation = value
                }
            }
        }
    }

    /**
     * Chooses the direction the picked group travels to the centre from the picked index and the
     * layout direction. half is the vertical sign and isTranslateX the horizontal sign. For index
     * 0, isTranslateX is 1 left-to-right and -1 right-to-left, and index 1 takes the opposite
     * signs. Index 2 gets half -1 and keeps isTranslateX 0, so it moves only vertically. The other
     * two groups are passed in to fade out.
     */
    private fun handleTranslationAnimator() {
        var half = 0
        var isTranslateX = 0
        mViewBinding?.let {
            val isRtlLayout = LanguageUtil.isRtlLayout()
            when (mUpTo10XIndex) {
                0 -> {
                    isTranslateX = if (!isRtlLayout) 1 else -1
                    half = 1
                    // 滑动的（第一个）
                    playAnimatorSet(
                        half, isTranslateX,
                        it.goldPackSurprise.rlGiftGroup1,
                        it.goldPackSurprise.rlGiftGroup2,
                        it.goldPackSurprise.rlGiftGroup3,
                        it.goldPackSurprise.tvTitleCongratulation
                    )
                }

                1 -> {
                    isTranslateX = if (isRtlLayout) 1 else -1
                    half = 1
                    // 第2个
                    playAnimatorSet(
                        half, isTranslateX,
                        it.goldPackSurprise.rlGiftGroup2,
                        it.goldPackSurprise.rlGiftGroup1,
                        it.goldPackSurprise.rlGiftGroup3,
                        it.goldPackSurprise.tvTitleCongratulation
                    )
                }

                2 -> {
                    half = -1
                    // 第3个
                    playAnimatorSet(
                        half, isTranslateX,
                        it.goldPackSurprise.rlGiftGroup3,
                        it.goldPackSurprise.rlGiftGroup1,
                        it.goldPackSurprise.rlGiftGroup2,
                        it.goldPackSurprise.tvTitleCongratulation
                    )
                }
            }
        }
    }

    /**
     * Plays the reveal timeline for the picked group, timed from the call. At 500 ms the title
     * hides, the group moves to the centre and grows from 1 to 1.3, and the other groups fade. At
     * 1600 ms the congratulation text appears, pops and then calls handleRechargeList(true). At
     * 3100 ms the group flies to a fixed spot above the recharge panel while shrinking to 0. At
     * 4000 ms the surprise layout is hidden and the light stops.
     */
    private fun playAnimatorSet(
        upAndDown: Int,
        leftAndRight: Int,
        selectedView: ConstraintLayout,
        unselectedView1: ConstraintLayout,
        unselectedView2: ConstraintLayout,
        showCngView: TextView
    ) {
        mViewBinding?.goldPackSurprise?.let {
            it.vCenter.postDelayed({
                it.customTitle.visibility = View.INVISIBLE
            }, 500L)

            // 中心点位置
            val posX = it.vCenter.x
            // The target translationY is the centre view's y minus its height, signed by
            // upAndDown, then 10 dp less. Example: y 800 px, height 100 px, upAndDown 1 and 10 dp
            // = 30 px give 700 - 30 = 670. With -1 the result is -700 - 30 = -730.
            val posY =
                (it.vCenter.y - it.vCenter.height) * upAndDown - 10.getDp()

            // 需要移动选中的View
            val layoutTranslationY = ObjectAnimator.ofFloat(
                selectedView, "translationY", posY
            ).also { translation -> translation.startDelay = 500L }

            var layoutTranslationX: ObjectAnimator? = null
            // The horizontal target is leftAndRight * (posX - 5 dp). With posX 400 px and 5 dp =
            // 15 px this is 385 for 1 and -385 for -1. With 0, no X animator is made.
            if (leftAndRight != 0) {
                val trsValue = 5.getDp()
                layoutTranslationX =
                    ObjectAnimator.ofFloat(
                        selectedView,
                        "translationX",
                        posX * leftAndRight + -1 * leftAndRight * trsValue
                    )
                        .also { translation -> translation.startDelay = 500L }
            }
            // 放大
            val objectScaleX =
                ObjectAnimator.ofFloat(selectedView, "scaleX", 1f, 1.3f).also { scale ->
                    scale.startDelay = 500L
                }
            val objectScaleY =
                ObjectAnimator.ofFloat(selectedView, "scaleY", 1f, 1.3f).also { scale ->
                    scale.startDelay = 500L
                }
            // 透明
            val alpha1 =
                ObjectAnimator.ofFloat(unselectedView1, "alpha", 1f, 0f).also { alpha ->
                    alpha.startDelay = 500L
                }
            val alpha2 =
                ObjectAnimator.ofFloat(unselectedView2, "alpha", 1f, 0f).also { alpha ->
                    alpha.startDelay = 500L
                }
            // 移动动画
            val viewAnimatorSet = AnimatorSet()
            viewAnimatorSet.interpolator = LinearInterpolator()
            // The set's duration is given to every child, so with the 500 ms start delays the move
            // ends at about 1500 ms.
            viewAnimatorSet.duration = 1000L
            // The two branches differ only in whether the X animator is included.
            if (null != layoutTranslationX) {
                viewAnimatorSet.playTogether(
                    layoutTranslationX,
                    layoutTranslationY,
                    objectScaleX,
                    objectScaleY,
                    alpha1,
                    alpha2
                )
                viewAnimatorSet.start()
            } else {
                viewAnimatorSet.playTogether(
                    layoutTranslationY,
                    objectScaleX,
                    objectScaleY,
                    alpha1,
                    alpha2
                )
                viewAnimatorSet.start()
            }
            // Congratulations动画
            showCngView.postDelayed({
                // Runs at 1600 ms, after the 1500 ms move has ended. Cancelling the set here
                // leaves the views at their current values.
                showCngView.visibility = View.VISIBLE
                viewAnimatorSet.cancel()
            }, 1500L + 100)
            // Pops the text 0 → 1 → 0.6 → 1 over 600 ms, starting at 1600 ms. The first frame at
            // or above 1 ends the pop and starts the recharge panel, which itself waits another
            // 1000 ms.
            ValueAnimator.ofFloat(0f, 1f, 0.6f, 1f).apply {
                duration = 600L
                interpolator = AccelerateDecelerateInterpolator()
                repeatCount = 0
                startDelay = 1500L + 100
                addUpdateListener { animation ->
                    val value = animation.animatedValue as Float
                    showCngView.scaleX = value
                    showCngView.scaleY = value
                    if (value >= 1f) {
                        animation.cancel()
                        handleRechargeList(true)
                    }
                }
            }.also { anim -> anim.start() }

            // 返回
            val viewReturn = PointF().apply {
                x = -180f
                // Read once, when the timeline starts, so the target is 180 px above the panel's y
                // at that moment, even though the panel slides in later.
                y = (mViewBinding?.clRecharge?.y ?: 0f) - 180
            }
            val layoutReturnViewX = ObjectAnimator.ofFloat(
                selectedView, "x", viewReturn.x
            ).also { it.startDelay = 3100L }
            val layoutReturnViewY = ObjectAnimator.ofFloat(
                selectedView, "y", viewReturn.y
            ).also {
                // A negative tension turns the curve into 4t² − 3t³, which passes the target
                // before settling. At t = 0.9 it is about 1.05 of the way.
                it.interpolator = AnticipateInterpolator(-4f)
                it.startDelay = 3100L
            }
            // 缩小
            val objectScaleXReturn =
                ObjectAnimator.ofFloat(selectedView, "scaleX", 1.3f, 0f).also { scale ->
                    scale.startDelay = 3100L
                }
            val objectScaleYReturn =
                ObjectAnimator.ofFloat(selectedView, "scaleY", 1.3f, 0f).also { scale ->
                    scale.startDelay = 3100L
                }
            val returnAnimatorSet = AnimatorSet().apply {
                // An 800 ms duration after the 3100 ms delays ends the flight at 3900 ms, just
                // before the 4000 ms cleanup.
                duration = 800L
                playTogether(
                    layoutReturnViewX,
                    layoutReturnViewY,
                    objectScaleXReturn,
                    objectScaleYReturn
                )
            }.also {
                it.start()
            }
            selectedView.postDelayed({
                // Hides the whole surprise layout, including the shrunken group, and stops the
                // light, since none of it is visible any more.
                it.root.visibility = View.GONE
                handleLightAnimator(false)
                returnAnimatorSet.cancel()
            }, 4000L)
        }
    }

    /**
     * Pops the coin or coins up from 0.3 and then hands on. After the picked coin it starts the
     * second pass for the two indices that are not mUpTo10XIndex. After the second pass it starts
     * the move to the centre. This fixed hand-off is what strings the single-shot animators into
     * one reveal.
     */
    private fun handleUpToAnimator(
        index: Int = -1,
        otherIndex1: Int = -1,
        otherIndex2: Int = -1
    ) {
        var iv: ImageView? = null
        var iv3: ImageView? = null
        var iv5: ImageView? = null
        if (index != -1) {
            iv = mIvMap[index]
        } else if (otherIndex1 != -1 && otherIndex2 != -1) {
            iv3 = mIvMap[otherIndex1]
            iv5 = mIvMap[otherIndex2]
        } else {
            return
        }
        ValueAnimator.ofFloat(0.3f, 1.2f, 1f).apply {
            duration = 500L
            interpolator = LinearInterpolator()
            repeatCount = 0
            addUpdateListener {
                val value = it.animatedValue as Float
                handleUpToAnimatorScale(iv, iv3, iv5, value)
                // The keyframes 0.3, 1.2 and 1 split the 500 ms evenly, so the value first reaches
                // 1 on the way up toward 1.2. At linear speed that is about (0.7 / 0.9) × 250 ≈
                // 194 ms in, and that frame ends the animator.
                if (value >= 1f) {
                    it.cancel()
                    if (index != -1) {
                        // Example: picked index 1 gives a second pass of (-1, 0, 2), so coin 0
                        // shows 5x and coin 2 shows 2x.
                        when (mUpTo10XIndex) {
                            0 -> {
                                handleCoinAnimator(-1, 1, 2)
                            }

                            1 -> {
                                handleCoinAnimator(-1, 0, 2)
                            }

                            2 -> {
                                handleCoinAnimator(-1, 0, 1)
                            }
                        }
                    } else {
                        handleTranslationAnimator()
                    }
                }
            }
        }.also { it.start() }
    }

    private fun handleUpToAnimatorScale(
        iv: ImageView?,
        iv3: ImageView?,
        iv5: ImageView?,
        value: Float
    ) {
        iv?.scaleX = value
        iv?.scaleY = value
        iv3?.scaleX = value
        iv3?.scaleY = value
        iv5?.scaleX = value
        iv5?.scaleY = value
    }

    /**
     * Fills the pack list and shows the time-left row. It runs after both query success and query
     * failure, with whatever list the query hands back.
     */
    private fun initData(rechargeData: RechargeListEntity) {
        mGoldPack10XAdapter.submitList(rechargeData.normalLevelList)
        mViewBinding?.llTimeLeft?.visibility = View.VISIBLE
    }

    /**
     * Wires each coin to the pick path with its map index, the pack list to order creation plus
     * analytics, help to a tip dialog, and both close controls to the slide-out close. A
     * close_gold_pack_event also closes the dialog while this fragment is attached to a live
     * activity. Observing with this ties the subscription to the fragment's lifecycle.
     */
    private fun initListener() {
        mViewBinding?.also {
            it.goldPackSurprise.ivGift1.setOnClickListener {
                handleCoinAnimator(0)
            }
            it.goldPackSurprise.ivGift2.setOnClickListener {
                handleCoinAnimator(1)
            }
            it.goldPackSurprise.ivGift3.setOnClickListener {
                handleCoinAnimator(2)
            }
            mGoldPack10XAdapter.setOnItemClickListener { adapter, _, position ->
                val item = adapter.items[position] as? ChargeItemEntity
                // A position whose item is not a ChargeItemEntity does nothing.
                item?.also {
                    mRechargeBloc?.createOrder(it, 5, 0, 2, 14)
                    SalesSchemeUtils.scenePromotionalPopupClick(
                        "promotional_popup_10times",
                        contentId = it.product_price.toString(),
                        clickTarget = it.package_type.toString()
                    )
                    SalesSchemeUtils.fbEvent("ppu_10times_click_buy")
                }
            }
            it.ivHelp.setOnClickListener {
                RechargeTipDialog.newInstance(2)
                    .show(childFragmentManager, "rechargeTipDialog")
            }
            // The top area forwards to ivClose, so both controls share one close path.
            it.vTopClose.setOnClickListener { _ ->
                it.ivClose.performClick()
            }
            it.ivClose.setOnClickListener {
                // The listener is told at once, before the 300 ms slide-out finishes and dismisses
                // the dialog.
                mOnSalesGoldPackListener?.onClose()
                handleRechargeList(false)
            }
            LiveEventBus.get("close_gold_pack_event", CloseGoldPackEvent::class.java)
                .observe(this) {
                    if (isRespond()) onClose()
                }
        }
    }

    private fun isRespond(): Boolean {
        // The null checks come first, so requireActivity cannot throw. Callbacks that arrive after
        // detach, or while the activity is finishing, are then ignored.
        return context != null && activity != null && !requireActivity().isFinishing && isAdded
    }

    /**
     * Disabled views ignore taps, so once a coin is picked no other tap can start a second reveal.
     * Nothing here re-enables them.
     */
    private fun limitClick() {
        mIvMap[0]?.isEnabled = false
        mIvMap[1]?.isEnabled = false
        mIvMap[2]?.isEnabled = false
    }

    private fun onClose() {
        // Allowing state loss means a close that arrives after the activity saved its state does
        // not throw.
        dismissAllowingStateLoss()
    }

    /**
     * The first index gets the 5x image and the second gets the 2x image, so the argument order
     * from handleUpToAnimator decides which coin gets which.
     */
    private fun setOtherCoin(otherIndex1: Int, otherIndex2: Int) {
        context?.also {
            mIvMap[otherIndex1]?.setImageDrawable(
                ContextCompat.getDrawable(
                    it,
                    R.mipmap.ic_sales_coin_5x
                )
            )
            mIvMap[otherIndex2]?.setImageDrawable(
                ContextCompat.getDrawable(
                    it,
                    R.mipmap.ic_sales_coin_2x
                )
            )
        }
    }

    private fun setSelectedCoin(index: Int) {
        context?.also {
            mIvMap[index]?.setImageDrawable(
                ContextCompat.getDrawable(
                    it,
                    R.mipmap.ic_sales_coin_10x
                )
            )
        }
    }

    override fun initCancelable(isCancelable: Boolean, isCanceledOnTouchOutside: Boolean) {
        // Always passes false for both flags, whatever the arguments.
        super.initCancelable(false, false)
    }

    override fun initDimAmount(dimAmount: Float) {
        // Always passes 0.8, whatever the argument; initWindowParams likewise always asks for a
        // full-screen window.
        super.initDimAmount(0.8f)
    }

    /**
     * The maps are filled before the light and shake start and before the listeners are set, so
     * every index lookup finds its view. The product query is posted 1000 ms later, and only when
     * an activity exists.
     */
    override fun initView() {
        mViewBinding?.also {
            it.ryGoldPack.adapter = mGoldPack10XAdapter
            // Shared countdown keyed by recharge_retain_open_time_millis. Each tick writes the
            // hour, minute and second strings, and its end closes the dialog if it is still added.
            CountDownTimerUtil.getInstance().startCountDown(
                { hourStr, minStr, secStr ->
                    it.tvBtHour.text = hourStr
                    it.tvBtMin.text = minStr
                    it.tvBtSec.text = secStr
                },
                {
                    if (isAdded) onClose()
                },
                "recharge_retain_open_time_millis"
            )
            // 默认自动选中的时间
            it.goldPackSurprise.tvTips2.text = String.format(
                Locale.getDefault(),
                getString(R.string.tip_automatically_select),
                (mTimerMillis / 1000).toString()
            )
            it.goldPackSurprise.tvTitleCongratulation.text =
                getString(R.string.congratulations) + "!\n" + getString(R.string.you_have_earned)
            mIvMap[0] = it.goldPackSurprise.ivGift1
            mIvMap[1] = it.goldPackSurprise.ivGift2
            mIvMap[2] = it.goldPackSurprise.ivGift3
            mIvBgMap[0] = it.goldPackSurprise.ivGiftBg1
            mIvBgMap[1] = it.goldPackSurprise.ivGiftBg2
            mIvBgMap[2] = it.goldPackSurprise.ivGiftBg3
            handleLightAnimator(true)
            handleShakingAnimator(true)
            automaticTimer(true)
            initListener()
            activity?.also { thisActivity ->
                mRechargeBloc = RechargeBloc(thisActivity, childFragmentManager, it.root, tag)
                mRechargeBloc?.setRechargeListener(object : RechargeBloc.RechargeBlocListener {

                    override fun queryListSuccess(
                        type: Int,
                        rechargeData: RechargeListEntity,
                        isPreLoad: Boolean
                    ) {
                        // Both query callbacks guard against a gone fragment and switch to the UI
                        // thread. Only type 1 fills the list.
                        if (!isRespond()) return
                        activity?.runOnUiThread {
                            if (type == 1) {
                                initData(rechargeData)
                            }
                        }
                    }

                    override fun queryListFailed(
                        type: Int,
                        rechargeData: RechargeListEntity,
                        isPreLoad: Boolean
                    ) {
                        if (!isRespond()) return
                        activity?.runOnUiThread {
                            if (type == 1) {
                                initData(rechargeData)
                            }
                        }
                    }

                    override fun googlePaySuccess(
                        data: VerifyOrderEntity, isCheckOrder: Boolean
                    ) {
                        if (!isRespond()) return
                        activity?.runOnUiThread {
                            // The dialog closes first. The success dialog is then shown through
                            // parentFragmentManager, which outlives this dialog's dismissal.
                            onClose()
                            RechargeSuccessDialog
                                .newInstance(data.coin, data.bonus)
                                .show(parentFragmentManager, "rechargeSuccessDialog")
                            SalesSchemeUtils.refreshSubscribeVip10TimesSign()
                            SalesSchemeUtils.scenePromotionalPopupRecharge(
                                "promotional_popup_10times",
                                mRechargeBloc?.tempOrder?.productPrice.toString(),
                            )
                        }
                    }
                })
                it.ryGoldPack.postDelayed({
                    // Arguments are evaluated left to right, so fetchData() updates mQueryType
                    // before it is read. With promotion products the first one's type is used;
                    // otherwise the current value stays.
                    mRechargeBloc?.queryPromotionProducts(fetchData(), mQueryType)
                }, 1000L)
            }
            SalesSchemeUtils.fbEvent("ppu_10times_show")
        }
    }

    override fun initWindowParams(width: Int, height: Int) {
        super.initWindowParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * Stops the timer, light and shake before the view goes, so their callbacks stop touching
     * views. It then releases the title view, saves the sales data, stops the shared countdown,
     * destroys billing and drops the close listener.
     */
    override fun onDestroyView() {
        automaticTimer(false)
        handleLightAnimator(false)
        handleShakingAnimator(false)
        super.onDestroyView()
        mViewBinding?.goldPackSurprise?.customTitle?.onDestroy()
        SalesSchemeUtils.saveData()
        CountDownTimerUtil.getInstance().stopCountDown()
        mRechargeBloc?.destroyRecharge()
        mOnSalesGoldPackListener = null
    }

    /**
     * Told only when the user closes through ivClose or vTopClose. Closes from the event, the
     * countdown, a purchase or the slide-out itself do not call it.
     */
    interface OnSalesGoldPackListener {

        fun onClose()
    }

    private var mOnSalesGoldPackListener: OnSalesGoldPackListener? = null
    fun setOnSalesGoldPackListener(onSalesGoldPackListener: OnSalesGoldPackListener) {
        mOnSalesGoldPackListener = onSalesGoldPackListener
    }

    companion object {

        /**
         * Always attaches an empty argument bundle.
         */
        fun newInstance(): SalesGoldPack10XDialog {
            return SalesGoldPack10XDialog().apply {
                arguments = Bundle()
            }
        }
    }
}
