package com.soltedor.fenvozo.ui.player.activity

import androidx.viewbinding.ViewBinding
import com.soltedor.base.activity.BaseVMActivity
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.fenvozo.constant.FlexConfig
import com.soltedor.fenvozo.databinding.ActivityUgcPlayPageBinding
import com.soltedor.fenvozo.event.appevent.CommonEvent
import com.soltedor.fenvozo.event.appevent.VodPlayerEvent
import com.soltedor.fenvozo.googlecast.PlayCastPageActivity
import com.soltedor.fenvozo.ugc.UgcApi
import com.soltedor.fenvozo.ugc.UgcHelper
import com.soltedor.fenvozo.ugc.dialog.AuthorMoreActionDialog
import com.soltedor.fenvozo.ugc.dialog.RechargeUgcDialog
import com.soltedor.fenvozo.ui.dialog.RechargeDialog
import com.soltedor.fenvozo.ui.player.utils.AdUnlockType
import com.soltedor.fenvozo.ui.player.utils.PlayerDataExt
import com.soltedor.fenvozo.ui.player.utils.PlayerDialogUtils
import com.soltedor.fenvozo.ui.player.utils.PlayerEventUtils
import com.soltedor.fenvozo.ui.player.utils.PlayerHelper
import com.soltedor.fenvozo.util.PlayMillisChecker
import com.soltedor.fenvozo.util.UserUtil
import com.soltedor.fenvozo.vod.entity.VideoOrientation
import com.soltedor.network.entity.ChargeItemEntity
import com.soltedor.network.entity.RecommendEntity
import com.google.gson.Gson

abstract class BaseUgcPlayPageActivity<VB : ViewBinding, VM : BaseViewModel> :
    BaseVMActivity<VB, VM>() {
    private var isShowWatchTask: Boolean = false
    private val mHelperIns = PlayerHelper.ins
    private var mRecommendEntity: RecommendEntity? = null

    /**
     * 可获额外时长弹窗
     * @param isForceRefresh 是否强制刷新UI
     * @param isResetData 是否重置数据
     */
    fun setWatchWidget(
        isForceRefresh: Boolean,
        isResetData: Boolean
    ): ActivityUgcPlayPageBinding? {
        // Returns null when there is no binding.
        return getMBinding()?.apply {
            // Never shown in preview or in the "marketing" scene. The binding is still returned.
            if (!UgcHelper.isPreview() && VodPlayerEvent.fromScene != "marketing") {
                // A reset removes the existing widget and clears the flag so it can be built
                // again.
                if (isResetData) {
                    PlayerHelper.ins.destroyTaskWidget(clTaskGroup)
                    isShowWatchTask = false
                }
                // Shown at most once per reset, and never again once the user has closed it.
                if (isShowWatchTask || mHelperIns.isClickClose()) return@apply
                // The flag is set before the current item is checked. With no item, later calls do
                // nothing until a reset.
                isShowWatchTask = true
                getMCurrentItem()?.apply {
                    PlayerHelper.ins.setWatchWidget(
                        context = getMContext(),
                        sceneType = 1,
                        vParent = clTaskGroup,
                        collectionId = collection_id,
                        embeddedId = id,
                        isForceRefresh = isForceRefresh,
                    )
                }
            }
        }
    }

    /**
     * 显示评论弹窗
     */
    fun showCommentListBottomDialog() {
        getMCurrentItem()?.apply {
            PlayerDialogUtils.showCommentListBottomDialog(
                series_id = series_id,
                episode_id = series_no,
                mCommentId = mHelperIns.getMCommentId(),
                from = 5
            )
        }
    }

    // UGC播放结束后显示推荐列表页
    fun showEndRecommendWindow() {
        mRecommendEntity?.let {
            // Only recommend pop style 1 shows the end page. Nothing is shown until
            // mRecommendEntity is set.
            if (FlexConfig.get().recommend_pop_style == 1) {
                getMPageView()?.showPlayEndRecommend(it)
            }
        }
    }

    // 举报投诉弹窗
    fun showMoreDialog(isLan: Boolean) {
        // Playback is paused before the report dialog opens.
        getMPageView()?.pause()
        val dialog = AuthorMoreActionDialog.newInstance(2, isLan)
        dialog.setOnMoreActionListener(object : AuthorMoreActionDialog.OnMoreActionListener {
            override fun onSubmit(type: String) {
                getMCurrentItem()?.apply {
                    UgcApi.ins.reportProduct(
                        id,
                        video_type,
                        type,
                        this@BaseUgcPlayPageActivity,
                        this,
                        dialog
                    )
                }
            }

            override fun onDisLike() {
                handleOnDisLike()
            }
        })
        dialog.show(this.supportFragmentManager, "more_action")
    }

    /**
     * 显示分集选择框双列表
     */
    fun showProgressivesDialog() {
        // The control layer is dismissed even when there is no current item.
        dismissControlLayer()
        getMCurrentItem() ?: return
        playerEvent("10011")
        getMPageView()?.showChoiceProgressivesLayer()
    }

    /**
     * 显示短剧充值弹窗
     */
    fun showRechargeDialog() {
        // Dismiss first, then check. If a recharge dialog is still found afterwards, nothing new
        // is shown.
        PlayerDialogUtils.dismiss2Recharge()
        if (PlayerDialogUtils.findRechargeDialog()) {
            return
        }
        getMCurrentItem()?.apply currentItem@{
            restoreOrder(0)
            val rechargeData = getRechargeBloc()?.getRechargeData()
            // Without recharge data, request it for the collection and return. No dialog opens on
            // this call, and the event and request at the end do not run.
            if (rechargeData == null) {
                getRechargeBloc()?.requestUgcRechargeData(getMDetail()?.collection_id ?: 0)
                return@currentItem
            }
            // A playable episode needs no recharge. This return also skips the event and the data
            // request at the end.
            if (PlayerDataExt.isPlayAble(this)) {
                return@currentItem
            }
            val mRechargeDisplayStyle = mHelperIns.getMRechargeDisplayStyleStr()
            val mVideoDetailInfo = mHelperIns.getMVideoDetailEntity()
            val originUnitPrice = origin_unit_price
            // A count of 0 falls back to 2.
            val mAdUnlockNum =
                if (unlock_ad_per_section_count != 0) unlock_ad_per_section_count else 2
            PlayerDialogUtils.mManager?.let { manager ->
                PlayerDialogUtils.dismissDialog("commentListBottomDialog")
                // 在展示弹窗前拦截连续点击事件 (弹窗正在显示也会拦截)
                if (PlayerDialogUtils.mManager?.findFragmentByTag("rechargeDialog") == null) {
                    val currentTimeMillis = System.currentTimeMillis()
                    // Debounce of 400 ms between dialogs. A value of 0 or less means no dialog has
                    // been timed yet. Example: last shown at 1000, a click at 1300 is ignored (300
                    // < 400), and a click at 1400 opens it.
                    if (PlayMillisChecker.mLastDialogMillis <= 0L ||
                        currentTimeMillis - PlayMillisChecker.mLastDialogMillis >= 400L
                    ) {
                        PlayMillisChecker.mLastDialogMillis = currentTimeMillis
                        val jsonData = Gson().toJson(rechargeData)
                        // The dialog type follows the video type held by PlayerHelper, not
                        // getMDetail().
                        if (UgcHelper.isUgcVideo(mVideoDetailInfo?.detail?.video_type)) {
                            RechargeUgcDialog.newInstance(jsonData).apply {
                                setOnBuyUgcListener(object : RechargeUgcDialog.OnBuyUgcListener {
                                    override fun onCreateOrder(chargeItem: ChargeItemEntity, rechargeOriginate: Int) {
                                        // Product type 5 unlocks by ad instead of creating an
                                        // order.
                                        if (chargeItem.product_type == 5) {
                                            unlockByAd(AdUnlockType.RECHARGE_ITEM.value)
                                            playerEvent("10033")
                                            PlayerEventUtils.logEvent("au_ad_recharge_click", "user_group", UserUtil.getUserGroupName())
                                        } else {
                                            getRechargeBloc()?.createOrder(
                                                chargeItem,
                                                7,
                                                collection_id,
                                                2,
                                                rechargeOriginate,
                                                5,
                                            )
                                            playerEvent("10343")
                                        }
                                    }

                                    override fun onCloseDialog() {
                                        // Retention only applies when retain_way is 1, the user
                                        // may ad-unlock this episode and the detail is not a UGC
                                        // video.
                                        if (rechargeData.retain_way == 1 && PlayerDataExt.isUserCanAdUnlockForCurVideo(this@currentItem) && !UgcHelper.isUgcVideo(getMDetail()?.video_type)) {
                                            val maxAdUnlockNum = getMDetail()?.max_ad_unlock_num ?: 0
                                            val hasAdUnlockNum = getMDetail()?.has_ad_unlock_num ?: 0
                                            // Retention needs ad unlocks left. Example: max 5 and
                                            // has 3 leaves 2, so the ad unlock dialog opens. With
                                            // max 5 and has 5 it falls through to the unlock
                                            // layout.
                                            if (maxAdUnlockNum > 0 && (maxAdUnlockNum - hasAdUnlockNum > 0)) {
                                                showAdUnlockDialog(hasAdUnlockNum, maxAdUnlockNum)
                                                PlayerDialogUtils.dismissRechargeDialog()
                                                // Returning here skips toggleUnlockLayout, so only
                                                // the ad unlock dialog replaces the recharge dialog.
                                                return
                                            }
                                        }
                                        getMPageView()?.toggleUnlockLayout(true)
                                        PlayerDialogUtils.dismissRechargeDialog()
                                    }
                                })
                                show(manager, "rechargeDialog")
                            }
                        } else {
                            // Missing detail or list counts as 0.
                            val hasAdUnlockNum = mVideoDetailInfo?.detail?.has_ad_unlock_num ?: 0
                            val maxAdUnlockNum = mVideoDetailInfo?.detail?.max_ad_unlock_num ?: 0
                            val videoTotal = mVideoDetailInfo?.list?.size ?: 0
                            RechargeDialog.newInstance(originUnitPrice, jsonData, hasAdUnlockNum, maxAdUnlockNum, mAdUnlockNum, videoTotal).apply {
                                setListener(object : RechargeDialog.PayListener {
                                    override fun onItemsExpose(originItems: List<ChargeItemEntity>?, posList: List<Int>) {
                                        CommonEvent.onItemsExpose(originItems, posList, getRechargeBloc()?.getInfoData())
                                    }

                                    override fun onShowViewBefore() {}

                                    override fun onShowRechargeOff(chargeItem: ChargeItemEntity) {
                                        playerEvent("10306", chargeItem.product_price.toString(), chargeItem.package_type.toString(), mRechargeDisplayStyle)
                                    }

                                    override fun onCreateOrder(chargeItem: ChargeItemEntity, rechargeOriginate: Int) {
                                        if (chargeItem.product_type == 5) {
                                            unlockByAd(AdUnlockType.RECHARGE_ITEM.value)
                                            playerEvent("10033")
                                            PlayerEventUtils.logEvent("au_ad_recharge_click", "user_group", UserUtil.getUserGroupName())
                                        } else {
                                            getRechargeBloc()?.createOrder(
                                                chargeItem,
                                                7,
                                                collection_id,
                                                2,
                                                rechargeOriginate,
                                                5,
                                            )
                                            playerEvent("10343")
                                        }
                                    }

                                    override fun onCloseDialog() {
                                        if (rechargeData.retain_way == 1 && PlayerDataExt.isUserCanAdUnlockForCurVideo(this@currentItem) && !UgcHelper.isUgcVideo(getMDetail()?.video_type)) {
                                            val maxAdUnlockNum = getMDetail()?.max_ad_unlock_num ?: 0
                                            val hasAdUnlockNum = getMDetail()?.has_ad_unlock_num ?: 0
                                            if (maxAdUnlockNum > 0 && (maxAdUnlockNum - hasAdUnlockNum > 0)) {
                                                showAdUnlockDialog(hasAdUnlockNum, maxAdUnlockNum)
                                                PlayerDialogUtils.dismissRechargeDialog()
                                                return
                                            }
                                        }
                                        getMPageView()?.toggleUnlockLayout(true)
                                        PlayerDialogUtils.dismissRechargeDialog()
                                    }
                                })
                                show(manager, "rechargeDialog")
                            }
                        }
                    }
                }
            }
            // Runs whenever data exists and the episode is not playable, even when no dialog was
            // shown because of the debounce, an existing "rechargeDialog" fragment or a null
            // manager.
            playerEvent("10342")
            requestRechargeData(false, true, getMDetail()?.collection_id ?: 0, id)
        }
    }

    /**
     * 选集弹窗
     */
    fun showSectionChoiceDialog(curOrientation: VideoOrientation) {
        // The cast page flag is cleared before the section dialog opens.
        PlayCastPageActivity.setCastPage2ShowSectionChoice(false)
        PlayerDialogUtils.showUgcChoiceSeriesDialog(
            orientation = curOrientation,
            showNext = this@BaseUgcPlayPageActivity::showNextSectionLambda,
            showPre = this@BaseUgcPlayPageActivity::showPreSectionLambda,
            selectItem = this@BaseUgcPlayPageActivity::selectSectionLambda,
            closeDialog = this@BaseUgcPlayPageActivity::closeSectionDialogLambda
        )
    }

}
