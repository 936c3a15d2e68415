/*
 * A player overlay that shows a list of third-party payment options over a video, sometimes with a
 * VIP subscription card beside it. A playback listener decides whether the layer is shown or
 * dismissed. show() hands non-UGC items to showAfterData, which draws the cached
 * ThirdPayUtils.thirdPays first and then starts a network fetch. A successful fetch replaces that
 * shared cache; no network, an error code or an exception all draw an empty list instead. Every
 * drawing path ends in bindHolder, which fills the VIP card from the recharge bloc's selected item
 * and reports show and click through a local broadcast.
 */
package com.soltedor.fenvozo.vod.scenekit.ui.video.layer

import android.content.Intent
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ViewPlayPageThirdPartyPaymentBinding
import com.soltedor.fenvozo.event.appevent.CommonEvent
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.fenvozo.ugc.UgcHelper
import com.soltedor.fenvozo.ui.player.utils.PlayerDataExt
import com.soltedor.fenvozo.ui.player.utils.PlayerHelper
import com.soltedor.fenvozo.util.CommonUtils
import com.soltedor.fenvozo.util.LottieHelper
import com.soltedor.fenvozo.util.ThirdPayUtils
import com.soltedor.fenvozo.vod.scenekit.ui.video.layer.base.BaseLayer
import com.soltedor.network.entity.ThirdPayEntity
import com.soltedor.network.entity.VideoItem
import com.soltedor.network.utils.defaultCoroutineScope
import com.bytedance.playerkit.player.playback.PlaybackController
import com.bytedance.playerkit.utils.event.Dispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.soltedor.fenvozo.ugc.UgcHelper.isUgcVideo

class ThirdPartyPaymentLayer : BaseLayer() {

    companion object {

        /**
         * Intent action for the local broadcast sent by sendBuyVipAction; receivers filter on this
         * exact string.
         */
        const val ACTION_BUY_VIP = "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.ThirdPartyPaymentLayer/action_buy_vip"
        /**
         * Used as a boolean extra key on the ACTION_BUY_VIP intent, not as an action, and is true
         * when the card was drawn from freshly fetched data.
         */
        const val ACTION_BUY_VIP_SHOW = "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.PlayPageUnlockLayer/action_buy_vip_show"
        /**
         * Boolean extra key on the same intent, set to true only when the VIP card itself is
         * tapped.
         */
        const val ACTION_BUY_VIP_CLICK = "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.PlayPageUnlockLayer/action_buy_vip_click"

    }

    /**
     * Null until createView runs, so showAfterData, bindHolder and hideVipHolder do nothing and
     * return null when called before inflation.
     */
    private var mBinding: ViewPlayPageThirdPartyPaymentBinding? = null
    /**
     * Only event code 20003 is handled; every other code is ignored, and so is a missing
     * VideoItem. Examples: a playable item dismisses the layer. An unplayable item whose
     * origin_unit_price the balance covers shows the layer if auto-unlock is off and dismisses it
     * if auto-unlock is on. An unplayable item the balance cannot cover dismisses it.
     */
    private val mPlaybackListener = Dispatcher.EventListener { event ->
        when (event.code()) {
            20003 -> {
                VideoItem.get(dataSource())?.let {
                    if (PlayerDataExt.isPlayAble(it)) {
                        dismiss()
                    } else {
                        // 播放余额是否足够
                        if (PlayerDataExt.isBalanceEnough(it.origin_unit_price)) {
                            if (PlayerDataExt.isAutoUnlock()) {
                                dismiss()
                            } else {
                                show()
                            }
                        } else {
                            // 播放余额不足
                            dismiss()
                        }
                    }
                }

            }
        }
        // The lambda ends with Unit so its result does not depend on the when branches, which are
        // statements here.
        Unit
    }

    override fun tag(): String {
        return "third_part_payment"
    }

    override fun createView(parent: ViewGroup): View? {

        // The view is inflated with attachToRoot false; the root is returned and the binding kept
        // for later updates.
        val binding = ViewPlayPageThirdPartyPaymentBinding.bind(
            LayoutInflater.from(parent.context).inflate(
                R.layout.view_play_page_third_party_payment,
                parent,
                false
            )
        )
        mBinding = binding
        return binding.root

    }

    /**
     * The scan Lottie is cancelled on every dismiss; bindHolder starts it again on the next bind
     * when the card is visible.
     */
    override fun dismiss() {
        super.dismiss()
        mBinding?.scanAnimation?.cancelAnimation()
    }

    /**
     * Registered here and removed in onUnbindPlaybackController, so the listener only receives
     * events from the controller currently bound.
     */
    override fun onBindPlaybackController(controller: PlaybackController) {
        controller.addPlaybackListener(mPlaybackListener)
    }

    override fun onUnbindPlaybackController(controller: PlaybackController) {
        controller.removePlaybackListener(mPlaybackListener)
    }

    /**
     * super.show() runs before the UGC check, so a UGC video still makes the layer visible but
     * loads no payment data into it.
     */
    override fun show() {
        super.show()

        VideoItem.get(dataSource())?.let {
            if (it.video_type.isUgcVideo()) { // ugc
                return@let
            }

            showAfterData()
        }
    }

    /**
     * 获取后端配置数据后使用
     */
    fun showAfterData(): ViewPlayPageThirdPartyPaymentBinding? {
        // Display styles below 2, for example 0 or 1, return the binding untouched, with no cache
        // drawing and no request.
        if (PlayerHelper.ins.mRechargeDisplayStyle < 2) {
            return mBinding
        }

        mBinding?.let { binding ->
            ThirdPayUtils.apply {
                // The cache path clears isSelected on every cached entry so no option starts
                // pre-selected. It draws only while a context exists and the layer is showing.
                if (thirdPays.isNotEmpty()) {
                    thirdPays.forEach {
                        it.isSelected = false
                    }
                    if (context() != null && isShowing()) {
                        thirdPays.let {
                            val isEmpty = it.isEmpty()
                            binding.clThirdPay.isInvisible = isEmpty
                            binding.vThirdPay.setThirdPays(it, bottomPadding = 16, startPadding = 16, endPadding = 16)
                            binding.vipCard.root.isVisible = false
                            binding.scanAnimation.isVisible = false
                            // true marks a cache draw, so bindHolder skips the show broadcast; the
                            // network draw that follows sends it.
                            bindHolder(true)
                        }
                    }
                }
            }

            // The refresh is launched on every call that gets past the style check, even when the
            // cache was just drawn, so the list may be redrawn twice.
            defaultCoroutineScope.launch {
                val isStartup = false
                try {
                    // With no network, an empty list is reported to CommonEvent and drawn. That
                    // makes clThirdPay invisible and hides the VIP card until bindHolder decides
                    // again.
                    if (!NetworkMonitor.hasNet) {
                        val thirdPays: MutableList<ThirdPayEntity> = mutableListOf<ThirdPayEntity>()
                        CommonEvent.thirdPartyPaymentShow(thirdPays, 1)
                        // 网络未连接时不继续请求
                        val context = context() ?: return@launch
                        if (!isShowing()) {
                            return@launch
                        }
                        // 直接展示数据
                        thirdPays.let {
                            val isEmpty = it.isEmpty()
                            binding.clThirdPay.isInvisible = isEmpty
                            binding.vThirdPay.setThirdPays(it, bottomPadding = 16, startPadding = 16, endPadding = 16)
                            binding.vipCard.root.isVisible = false
                            binding.scanAnimation.isVisible = false
                            bindHolder(false)
                        }
                        return@launch
                    }

                    // The request runs on the IO dispatcher with watch_num set to the current
                    // CommonUtils.playerCount and pay_source set to "0"; both are sent as strings.
                    val result = withContext(Dispatchers.IO) {
                        val params = mapOf(
                            "watch_num" to CommonUtils.playerCount.toString(),
                            "pay_source" to 0.toString()
                        )
                        RetrofitClient.service.getThirdPartyPayment(params)
                    }
                    // All UI work and cache writes go back to the main dispatcher.
                    withContext(Dispatchers.Main) {
                        // Success requires code 0 and non-null data; any other combination falls
                        // to the empty-list branch below.
                        if (result.code == 0 && result.data != null) {
                            val thirdPays: List<ThirdPayEntity> = result.data!!
                            ThirdPayUtils.apply {
                                // Stores result.info and replaces the shared
                                // ThirdPayUtils.thirdPays contents, so the cache path of the next
                                // showAfterData call draws this list.
                                mInfoData = result.info
                                log("===三方支付== 用户分层数据：$mInfoData")
                                ThirdPayUtils.thirdPays.clear()
                                ThirdPayUtils.thirdPays.addAll(thirdPays)
                                CommonEvent.thirdPartyPaymentShow(thirdPays, 1)
                                // The cache is updated even when the layer has since been hidden;
                                // only the drawing is skipped.
                                if (context() != null && isShowing()) {
                                    thirdPays.let {
                                        val isEmpty = it.isEmpty()
                                        binding.clThirdPay.isInvisible = isEmpty
                                        binding.vThirdPay.setThirdPays(
                                            it,
                                            bottomPadding = 16,
                                            startPadding = 16,
                                            endPadding = 16
                                        )
                                        binding.vipCard.root.isVisible = false
                                        binding.scanAnimation.isVisible = false
                                        bindHolder(false)
                                    }
                                }
                                if (isStartup) {
                                    preLoadThirdPayIcon()
                                }
                            }
                        } else {
                            // A non-zero code or null data is treated like no network: an empty
                            // list is reported and drawn.
                            val thirdPays: MutableList<ThirdPayEntity> = mutableListOf()
                            CommonEvent.thirdPartyPaymentShow(thirdPays, 1)
                            val context = context() ?: return@withContext
                            if (!isShowing()) {
                                return@withContext
                            }

                            // 直接展示数据
                            thirdPays.let {
                                val isEmpty = it.isEmpty()
                                binding.clThirdPay.isInvisible = isEmpty
                                binding.vThirdPay.setThirdPays(
                                    it,
                                    bottomPadding = 16,
                                    startPadding = 16,
                                    endPadding = 16
                                )
                                binding.vipCard.root.isVisible = false
                                binding.scanAnimation.isVisible = false
                                bindHolder(false)
                            }
                        }
                    }
                } catch (e: Throwable) {
                    // Exceptions are passed to BaseConstant.fetchCode; other Throwables skip that
                    // step. Both then fall back to the same empty-list draw on the main
                    // dispatcher.
                    withContext(Dispatchers.Main) {
                        (e as? Exception)?.let {
                            BaseConstant.fetchCode(it)
                        }
                        e.message
                        val thirdPays: MutableList<ThirdPayEntity> = mutableListOf()
                        CommonEvent.thirdPartyPaymentShow(thirdPays, 1)
                        val context = context() ?: return@withContext
                        if (!isShowing()) {
                            return@withContext
                        }
                        // 直接展示数据
                        thirdPays.let {
                            val isEmpty = it.isEmpty()
                            binding.clThirdPay.isInvisible = isEmpty
                            binding.vThirdPay.setThirdPays(
                                it,
                                bottomPadding = 16,
                                startPadding = 16,
                                endPadding = 16
                            )
                            binding.vipCard.root.isVisible = false
                            binding.scanAnimation.isVisible = false
                            bindHolder(false)
                        }
                    }
                }
            }
        }
        // Returns at once; the network result is drawn later from the coroutine, so callers
        // receive the binding before it is filled.
        return mBinding
    }

    /**
     * Fills the VIP card from PlayerHelper.ins.rechargeBloc()'s selectedVipItem. If the bloc, the
     * item or the context is missing, hideVipHolder hides the card and the payment list.
     */
    fun bindHolder(isCache: Boolean): ViewPlayPageThirdPartyPaymentBinding? {

        mBinding?.also { binding ->
            val bloc = PlayerHelper.ins.rechargeBloc()
            if (bloc == null) {
                hideVipHolder()
                return@also
            }

            val builtInItem = bloc.selectedVipItem
            if (builtInItem == null) {
                hideVipHolder()
            } else {
                binding.vipCard.root.isVisible = true
                // The scan animation is made visible here so the check before LottieHelper.play
                // below passes.
                binding.scanAnimation.isVisible = true
                val context = context() ?: run {
                    hideVipHolder()
                    return@also
                }
                binding.vipCard.apply {
                    tvPriceValue.text = builtInItem.productPrice
                    // 原价处理
                    tvOriginalPrice.isVisible = builtInItem.is_discount == 1
                    // When is_discount is 1, the original price is struck through. Its text is
                    // symbol plus product_price if googleProductPrice is empty, otherwise the
                    // formatted googleProductPrice scaled by original_price_coefficient.
                    if (builtInItem.is_discount == 1) {
                        tvOriginalPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                        if (builtInItem.googleProductPrice.isNullOrEmpty()) {
                            tvOriginalPrice.text = builtInItem.symbol + builtInItem.product_price
                        } else {
                            tvOriginalPrice.text = CommonUtils.formatOriginalPrice(
                                builtInItem.googleProductPrice, builtInItem.symbol, builtInItem.original_price_coefficient
                            )
                        }
                    }

                    // 周会员
                    // 月会员
                    // 季会员
                    // 年会员
                    when (builtInItem.package_type) {
                        // Package types are mapped in pairs: 4 and 9 weekly, 5 and 10 monthly, 6
                        // and 11 quarterly, 7 and 12 yearly, and 8 alone for the three-day card.
                        // Any other value leaves the title and unit text from the previous bind.
                        4, 9 -> {
                            tvVipTitle.text =
                                context.getString(R.string.weekly_vip)
                            tvPriceUnit.text =
                                context.getString(R.string.per_week_cycle)
                        }
                        5, 10 -> {
                            tvVipTitle.text =
                                context.getString(R.string.monthly_vip)
                            tvPriceUnit.text =
                                context.getString(R.string.per_month_cycle)
                        }

                        6, 11 -> {
                            tvVipTitle.text =
                                context.getString(R.string.quarterly_vip)
                            tvPriceUnit.text =
                                context.getString(R.string.per_quarterly_cycle)
                        }

                        7, 12 -> {
                            tvVipTitle.text =
                                context.getString(R.string.annual_vip)
                            tvPriceUnit.text =
                                context.getString(R.string.per_year_cycle)
                        }
                        8 -> {
                            tvVipTitle.text =
                                context.getString(R.string.sub_vip_card_threedays_name)
                            tvPriceUnit.text =
                                context.getString(R.string.per_3days_cycle)
                        }
                        else -> {
                        }
                    }

                    // 角标
                    if (builtInItem.page_corner_mark_text?.isNotEmpty() == true) {
                        // The text is set before the type is checked, but only mark types 1, 2 and
                        // 3 make the tag visible, each with its own background. Any other type
                        // hides it.
                        tvNewTag.text = builtInItem.page_corner_mark_text
                        when (builtInItem.page_corner_mark_type) {
                            1 -> {
                                tvNewTag.isVisible = true
                                tvNewTag.setBackgroundResource(R.drawable.shape_r50_ff877a_ff1c53)
                            }

                            2 -> {
                                tvNewTag.isVisible = true
                                tvNewTag.setBackgroundResource(R.drawable.shape_r50_ffd9a8_f7b257)
                            }

                            3 -> {
                                tvNewTag.isVisible = true
                                tvNewTag.setBackgroundResource(R.drawable.shape_r10_ffbc81_ff3969)
                            }

                            else -> {
                                tvNewTag.isVisible = false
                            }
                        }
                    } else {
                        tvNewTag.isVisible = false
                    }

                    // Builds a middle-dot separated line from the auto-renew and cancel-anytime
                    // strings.
                    tvAutoRenew.text =
                        "\u00B7${context.getString(R.string.auto_renew)} \u00B7 ${
                            context.getString(R.string.cancel_anytime)
                        }"

                    // Starting only when the animation is not already running stops repeated
                    // binds, such as the cache draw followed by the network draw, from restarting
                    // it.
                    if (binding.scanAnimation.isVisible && !binding.scanAnimation.isAnimating) {
                        LottieHelper.play(context, binding.scanAnimation, "lottie/vip_card_scan_new.json", 0L, false)
                    }
                }
                // The show broadcast is sent only for fetched data, so one cache draw plus one
                // network draw reports a single show.
                if (!isCache) {
                    sendBuyVipAction(isShow = true)
                }

                // The listener is set again on each bind, replacing the previous one, and reports
                // the click through the same broadcast.
                binding.vipCard.root.setOnClickListener {
                    sendBuyVipAction(isClick = true)
                }
            }
        }
        return mBinding
    }

    /**
     * Also hides clThirdPay with GONE, so a missing bloc or item removes the payment list even
     * when the list itself had entries.
     */
    private fun hideVipHolder() : ViewPlayPageThirdPartyPaymentBinding? {
        mBinding?.apply {
            vipCard.root.isVisible = false
            scanAnimation.isVisible = false
            clThirdPay.isVisible = false
        }
        return mBinding
    }

    /**
     * Both flags default to false, and a missing context sends nothing. LocalBroadcastManager
     * delivers the intent only within this app's process.
     */
    private fun sendBuyVipAction(isShow: Boolean = false, isClick: Boolean = false) {
        context()?.let { context ->
            Intent().apply {
                action = ACTION_BUY_VIP
                putExtra(ACTION_BUY_VIP_SHOW, isShow)
                putExtra(ACTION_BUY_VIP_CLICK, isClick)
            }.let {
                LocalBroadcastManager.getInstance(context).sendBroadcast(it)
            }
        }
    }
}
