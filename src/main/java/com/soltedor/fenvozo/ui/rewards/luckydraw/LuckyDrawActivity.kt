/*
 * Runs a daily prize-wheel screen: it loads the wheel's prizes and chance counts, draws the wheel
 * and unlocks the GO button according to how many chances remain. A tap on GO either requests a
 * draw at once or first plays a rewarded ad, depending on the remaining count against ad_changes.
 * The ad outcome comes back through LiveEventBus and leads to either a normal draw or an extra
 * bonus. A successful draw lowers the local chance count and spins the wheel to the winning slot;
 * when the spin ends, the buttons are refreshed and a success dialog opens, which can offer an ad
 * for a doubled reward. The drawing flag is shared by all of these steps and blocks new taps until
 * a spin, failure, ad result or timeout clears it.
 */
package com.soltedor.fenvozo.ui.rewards.luckydraw

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.soltedor.base.activity.BaseVMActivity
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.ad.AdManager
import com.soltedor.fenvozo.ad.ui.ADRewardsActivity
import com.soltedor.fenvozo.databinding.ActivityLuckyDrawBinding
import com.soltedor.fenvozo.event.ADResultEvent
import com.soltedor.fenvozo.ui.dialog.LuckyDrawSuccessDialog
import com.soltedor.fenvozo.ui.rewards.action.LuckyDrawViewIntent
import com.soltedor.fenvozo.ui.rewards.state.LuckyDrawViewState
import com.soltedor.fenvozo.ui.rewards.viewmodel.LuckyDrawVM
import com.soltedor.fenvozo.util.DeviceUtils
import com.soltedor.fenvozo.util.ToastUtils
import com.soltedor.fenvozo.util.utils.NumberTool
import com.soltedor.fenvozo.widget.luckydraw.listener.RotateListener
import com.soltedor.fenvozo.widget.luckydraw.view.WheelSurfView
import com.soltedor.network.entity.PrizeWheelsAwardEntity
import com.soltedor.network.entity.PrizeWheelsResult
import com.jeremyliao.liveeventbus.LiveEventBus
import com.kennyc.view.MultiStateView
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Collections
import kotlinx.coroutines.launch

class LuckyDrawActivity() : BaseVMActivity<ActivityLuckyDrawBinding, LuckyDrawVM>() {

    /**
     * Set when a GO tap is accepted; cleared at spin end, on a failed draw (ret false or an
     * error), on an ad result other than 1, or by the delayed InnerHandler message.
     */
    private var drawing: Boolean = false
    /**
     * Filled by startAnimation and read in rotateEnd, which nulls it after showing the dialog, so
     * each spin opens at most one success dialog.
     */
    private var curDrawResult: PrizeWheelsResult? = null

    /**
     * Assigned in initLuckyDrawData only when the prize list is non-empty; its changes string is
     * then decremented locally after each successful draw, and its list holds the rotated order
     * that startAnimation searches.
     */
    internal var sourceData: PrizeWheelsAwardEntity? = null

    /**
     * Decides what an ad result triggers: false requests a wheel draw, true requests the extra
     * bonus. It is reset to false on every GO tap and set to true only when the "type_ad" dialog
     * is confirmed.
     */
    internal var isDoubleAwardClick = false

    override fun initBinding(): ActivityLuckyDrawBinding {
        return ActivityLuckyDrawBinding.inflate(layoutInflater)
    }

    override fun initData() {
        super.initData()
        binding?.apply {
            initBar(viewStatus)
        }
        // The wheel stays unconfigured until GetPrizeWheelsAwardSuccess reaches initLuckyDrawData.
        viewModel?.dispatchIntent(LuckyDrawViewIntent.GetPrizeWheelsAward)
    }

    override fun initListener() {
        super.initListener()
        binding?.apply {
            ivBack.setOnClickListener {
                finish()
            }
            // The error and empty views both re-request the award config through their retry
            // buttons.
            multiStateView.getView(MultiStateView.ViewState.ERROR)
                ?.findViewById<TextView>(R.id.tvRetry)?.setOnClickListener {
                    viewModel?.dispatchIntent(LuckyDrawViewIntent.GetPrizeWheelsAward)
                }
            multiStateView.getView(MultiStateView.ViewState.EMPTY)
                ?.findViewById<TextView>(R.id.tvRetry)?.setOnClickListener {
                    viewModel?.dispatchIntent(LuckyDrawViewIntent.GetPrizeWheelsAward)
                }
            // Example: changes "3" with ad_changes 2 requests a draw directly, while "2" with
            // ad_changes 2 plays an ad first; only a positive numeric count leads to any request.
            clLuckyDrawGo.setOnClickListener {
                if (!drawing) {
                    drawing = true
                    isDoubleAwardClick = false
                    sourceData?.apply {
                        var changes = this.changes
                        if (changes.isNullOrEmpty()) {
                            changes = "0"
                        }
                        if (NumberTool.isNumeric(changes) && changes.toInt() > 0) {
                            if (changes.toInt() <= ad_changes) {
                                //显示广告
                                watchAd()
                            } else {
                                //抽奖
                                viewModel?.dispatchIntent(LuckyDrawViewIntent.GetPrizeWheelsResult)
                            }
                        }
                    }
                }
            }
            wheelSurfView.setRotateListener(object : RotateListener {
                override fun rotateBefore(goImg: ImageView?) {

                }

                override fun rotating(valueAnimator: ValueAnimator?) {

                }

                // Runs when the spin animation stops, after startAnimation has stored the result
                // and the local count has already been decremented.
                override fun rotateEnd(position: Int, des: String?) {
                    drawing = false
                    updateChangeState()
                    if (curDrawResult != null) {
                        // After a GO tap isDoubleAwardClick is false, so the dialog is "type_ad",
                        // and confirming it starts the double-reward ad.
                        val unlockDialog = LuckyDrawSuccessDialog.newInstance(
                            if (isDoubleAwardClick) "type_normal" else "type_ad",
                            curDrawResult!!.bonus
                        )
                        unlockDialog.setListener(object : LuckyDrawSuccessDialog.DrawClickListener {
                            override fun onDialogDismiss() {

                            }

                            override fun onConfirm(dialogType: String) {
                                if (dialogType == "type_ad") {
                                    isDoubleAwardClick = true
                                    //双倍奖励
                                    watchAd()
                                }
                            }

                        })
                        unlockDialog.show(supportFragmentManager, "drawSuccessDialog")
                        curDrawResult = null
                    }
                }
            })
        }
    }

    /**
     * Maps each view-model state to UI work; the flow is collected inside lifecycleScope, so
     * collection stops with the activity's lifecycle.
     */
    override fun collectState() {
        lifecycleScope.launch {
            viewModel?.state?.collect {
                when (it) {
                    is LuckyDrawViewState.DefaultState -> {

                    }

                    is LuckyDrawViewState.GetPrizeWheelsAwardSuccess -> {
                        initLuckyDrawData(it.data)
                    }

                    is LuckyDrawViewState.GetPrizeWheelsResultSuccess -> {
                        // When ret is false, no spin starts and drawing is cleared so the button
                        // unlocks.
                        if (it.data.ret) {
                            // The count is lowered locally so that updateChangeState at spin end
                            // shows the new value without a refetch; for example "3" becomes "2",
                            // and "0" stays "0".
                            sourceData?.apply {
                                var changes = this.changes
                                if (changes.isNullOrEmpty()) {
                                    changes = "0"
                                }
                                if (NumberTool.isNumeric(changes)) {
                                    if (changes.toInt() > 0) {
                                        this.changes = "${(changes.toInt() - 1)}"
                                    } else {
                                        this.changes = "0"
                                    }
                                }
                            }
                            startAnimation(it.data)
                        } else {
                            drawing = false
                        }
                    }

                    is LuckyDrawViewState.GetExtBonusSuccess -> {
                        // This state follows a GetExtBonus request, which is sent only from the ad
                        // observer when isDoubleAwardClick is true.
                        showExtBonusDialog(it.data)
                    }

                    is LuckyDrawViewState.HandleError -> {
                        if (it.methodName == "getPrizeWheelsAward") {
                            // Only a failed award fetch replaces the page with the error view. A
                            // failed draw shows a toast, unlocks the button and keeps the wheel on screen.
                            handleStateView(binding!!.multiStateView, MultiStateView.ViewState.ERROR)
                        } else if (it.methodName == "getPrizeWheelsResult") {
                            drawing = false
                            ToastUtils.showByCustomView(
                                getString(R.string.try_again_later),
                                isSuccess = false
                            )
                        }
                    }

                }
            }
        }
    }

    override fun createObserver() {
        super.createObserver()
        //广告事件结果观察
        LiveEventBus.get("ad_result_event", ADResultEvent::class.java)
            .observe(this, Observer {
                // Only result 1 leads to a request; any other value just unlocks the GO button.
                if (it.result == 1) {
                    if (!activityIsActive()) {
                        return@Observer
                    }
                    //抽奖获取抽奖结果
                    if (isDoubleAwardClick) {
                        viewModel?.dispatchIntent(LuckyDrawViewIntent.GetExtBonus)
                    } else {
                        viewModel?.dispatchIntent(LuckyDrawViewIntent.GetPrizeWheelsResult)
                    }
                } else {
                    drawing = false
                }
            })
    }

    /**
     * Sets up the button, the rules text and the wheel slices from fetched data. The play icon is
     * shown when changes ≤ ad_changes, which is the case where the next tap plays an ad.
     */
    internal fun initLuckyDrawData(data: PrizeWheelsAwardEntity) {
        binding?.apply {
            var changes = data.changes
            if (changes.isNullOrEmpty()) {
                changes = "0"
            }
            if (NumberTool.isNumeric(changes)) {
                if (changes.toInt() > 0) {
                    if (changes.toInt() > data.ad_changes) {
                        ivLuckyDrawPlay.visibility = View.GONE
                    } else {
                        ivLuckyDrawPlay.visibility = View.VISIBLE
                    }
                    tvChangesLeftToday.text =
                        getString(R.string.chances_left_today, data.changes)
                    tvChangesLeftToday.visibility = View.VISIBLE
                    tvLuckyDrawGoTitle.text = getString(R.string.free_luck_draw)
                    clLuckyDrawGo.setBackgroundResource(R.mipmap.ic_lucky_draw_btn_bg)
                } else {
                    clLuckyDrawGo.isClickable = false
                    ivLuckyDrawPlay.visibility = View.GONE
                    tvChangesLeftToday.visibility = View.GONE
                    tvLuckyDrawGoTitle.text = getString(R.string.come_again_tomorrow)
                    clLuckyDrawGo.setBackgroundResource(R.mipmap.ic_lucky_draw_unable_btn_bg)
                }
            } else {
                clLuckyDrawGo.isClickable = false
                ivLuckyDrawPlay.visibility = View.GONE
                tvChangesLeftToday.visibility = View.GONE
                tvLuckyDrawGoTitle.text = getString(R.string.come_again_tomorrow)
                clLuckyDrawGo.setBackgroundResource(R.mipmap.ic_lucky_draw_unable_btn_bg)
            }

            // Placeholders are filled from the counts; for example, free_changes 3 and ad_changes
            // 2 give N1 "5", N2 "3" and N3 "2".
            var desc = getString(R.string.lucky_wheel_activity_rules)
            desc = desc.replace("{N1}", "${data.free_changes + data.ad_changes}")
                .replace("{N2}", "${data.free_changes}").replace("{N3}", "${data.ad_changes}")
            tvDescContent.text = desc
        }

        val bonusWheelsEntities = data.list
        val size = bonusWheelsEntities?.size ?: 0
        // The color and label arrays are sized to the list and pre-filled with 0 and "", so an
        // empty list leaves them empty.
        val colors = arrayOfNulls<Int?>(size)
        for (i in 0 until size) {
            colors[i] = 0
        }

        val deses = arrayOfNulls<String?>(size)
        for (i in 0 until size) {
            deses[i] = ""
        }

        val bitmaps: MutableList<Bitmap?> = ArrayList()
        if (!bonusWheelsEntities.isNullOrEmpty()) {
            // Rotating by 1 moves the last prize to the front in place, for example [a,b,c,d] to
            // [d,a,b,c]. Because data.list is mutated, sourceData.list has the same order that
            // startAnimation later searches.
            Collections.rotate(bonusWheelsEntities, 1)
            sourceData = data
            bonusWheelsEntities.forEachIndexed { index, bonuseEntity ->
                deses[index] = "${bonuseEntity.bonus} ${getString(R.string.bonus)}"
                // Slices alternate: odd indices use the single-bonus icon and the first color,
                // even indices use the double-bonus icon and the second.
                if (index % 2 != 0) {
                    colors[index] = Color.parseColor("#FDF4E5")
                    val bitmap = BitmapFactory.decodeResource(resources, R.mipmap.lucky_draw_bonus_single)
                    bitmaps.add(bitmap)
                } else {
                    colors[index] = Color.parseColor("#FFE3B9")
                    val bitmap = BitmapFactory.decodeResource(resources, R.mipmap.lucky_draw_bonus_double)
                    bitmaps.add(bitmap)
                }
            }
            val newBit: List<Bitmap> = WheelSurfView.rotateBitmaps(bitmaps)
            binding?.let {
                // size is at least 1 in this branch, so 66 / size never divides by zero; with 8
                // prizes it is 8, and integer division drops any remainder.
                val builder =
                    WheelSurfView.Builder().setmColors(colors).setmDeses(deses).setmIcons(newBit)
                        .setmType(1)
                        .setmMinTimes(66 / size).setmTextColor(Color.parseColor("#E35F0D"))
                        .setmTextSize(DeviceUtils.spToPx(15, this@LuckyDrawActivity))
                        .setmTypeNum(size).build()
                it.wheelSurfView.setConfig(builder)
            }
            // A non-empty list shows the wheel content; an empty or null list shows the error view
            // instead.
            handleStateView(binding!!.multiStateView, MultiStateView.ViewState.CONTENT)
        } else {
            handleStateView(binding!!.multiStateView, MultiStateView.ViewState.ERROR)
        }
    }

    override fun isInitBar(): Boolean {
        return false
    }

    /**
     * Holds the pending reset message for watchAd; it is created with the activity and keeps only
     * a weak reference to it.
     */
    private val innerHandler = InnerHandler(this)

    /**
     * Each call cancels any earlier pending reset and schedules a new one 20 000 ms later. This
     * keeps an older message from clearing drawing while the current ad is still running.
     */
    internal fun watchAd() {
        innerHandler.removeMessages(InnerHandler.MSG_RESET_STATE)
        innerHandler.sendEmptyMessageDelayed(InnerHandler.MSG_RESET_STATE, 20_000)
        ADRewardsActivity.jump(this, AdManager.AD_SCENE_ID_LIST_LUCKY_DRAW)
    }

    /**
     * Called only from InnerHandler; clearing the flag lets GO respond again if no ad result
     * arrived within the delay.
     */
    private fun resetStateAfter10S() {
        drawing = false
    }

    /**
     * Shows the extra-bonus result; the dialog is always "type_normal" and its confirm does
     * nothing, so no further ad is offered.
     */
    internal fun showExtBonusDialog(data: PrizeWheelsResult) {
        if (!activityIsActive()) {
            return
        }
        val unlockDialog = LuckyDrawSuccessDialog.newInstance(
            "type_normal",
            data.bonus
        )
        unlockDialog.setListener(object : LuckyDrawSuccessDialog.DrawClickListener {
            override fun onDialogDismiss() {

            }

            override fun onConfirm(dialogType: String) {

            }

        })
        unlockDialog.show(supportFragmentManager, "drawSuccessDialog")
    }

    internal fun startAnimation(drawResult: PrizeWheelsResult) {
        if (!activityIsActive()) {
            return
        }
        curDrawResult = drawResult
        // The position is counted from the end of the rotated list. For example, with 6 prizes and
        // the winner at index 3, index 5 gives 3, index 4 gives 4, and index 3 matches, so the
        // result is 4. If no id matches, the result is 2 plus the list size.
        var position = 2
        sourceData?.apply {
            val list = this.list ?: ArrayList()
            // 从列表末尾往前数到中奖项，每经过一项位置加一
            for (index in list.size - 1 downTo 0) {
                if (list[index].id == drawResult.id) {
                    break
                }
                position++
            }
        }
        binding?.wheelSurfView?.startRotate(position)
    }

    /**
     * Repeats the button logic of initLuckyDrawData using sourceData's locally decremented count.
     * For example, when "1" drops to "0", GO becomes unclickable and shows the come-again text.
     */
    private fun updateChangeState() {
        binding?.apply {
            sourceData?.apply {
                var changes = sourceData?.changes
                if (changes.isNullOrEmpty()) {
                    changes = "0"
                }
                if (NumberTool.isNumeric(changes)) {
                    if (changes.toInt() > 0) {
                        if (changes.toInt() > ad_changes) {
                            ivLuckyDrawPlay.visibility = View.GONE
                        } else {
                            ivLuckyDrawPlay.visibility = View.VISIBLE
                        }
                        tvChangesLeftToday.text =
                            getString(R.string.chances_left_today, sourceData?.changes)
                        tvChangesLeftToday.visibility = View.VISIBLE
                        tvLuckyDrawGoTitle.text = getString(R.string.free_luck_draw)
                        clLuckyDrawGo.setBackgroundResource(R.mipmap.ic_lucky_draw_btn_bg)
                    } else {
                        clLuckyDrawGo.setClickable(false)
                        ivLuckyDrawPlay.visibility = View.GONE
                        tvChangesLeftToday.visibility = View.GONE
                        tvLuckyDrawGoTitle.text = getString(R.string.come_again_tomorrow)
                        clLuckyDrawGo.setBackgroundResource(R.mipmap.ic_lucky_draw_unable_btn_bg)
                    }
                } else {
                    clLuckyDrawGo.setClickable(false)
                    ivLuckyDrawPlay.visibility = View.GONE
                    tvChangesLeftToday.visibility = View.GONE
                    tvLuckyDrawGoTitle.text = getString(R.string.come_again_tomorrow)
                    clLuckyDrawGo.setBackgroundResource(R.mipmap.ic_lucky_draw_unable_btn_bg)
                }
            }
        }
    }

    /**
     * Runs on the main looper; through the weak reference, a delayed message does not keep a
     * finished activity alive, and the message is ignored if the activity has been collected.
     */
    class InnerHandler(activity: LuckyDrawActivity) :
        Handler(Looper.getMainLooper()) {
        companion object {
            const val MSG_RESET_STATE = 4096
        }

        private val activityWeakReference: WeakReference<LuckyDrawActivity> = WeakReference(activity)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val activity = activityWeakReference.get()
            if (msg.what == MSG_RESET_STATE && activity != null) {
                activity.resetStateAfter10S()
            }
        }
    }
}
