/*
 * Runs the episode player page: it reads the series, page and episode from the intent, asks the
 * view model for the episode list and retain data, and renders results that reach it through the
 * state flow via methods such as setData, setScanningData, checkUserBalance and the show* dialogs.
 * Player gestures arrive through AliyunListPlayerView.PlayerCtrlListener and become view-model
 * intents. A coin purchase goes from the server charge list to a GooglePlayCenter price lookup, a
 * recharge or plan B dialog, CreateOrder, the Google Play purchase, onPaySuccess storing
 * orderRecordEntity in MMKV under "google_order_record", and onConsumeSuccess reading that record
 * back to send GooglePay. The isBuying flag blocks a second order until a billing callback clears
 * it. InnerHandler runs the one-second countdown loops for the discount icon and dialogs, the
 * delayed hiding of the option icons and the shrinking exit-fullscreen button.
 */
package com.soltedor.fenvozo.ui.player.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.WindowManager
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.Purchase
import com.soltedor.fenvozo.FlexApp
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.billing.BillingResultListener
import com.soltedor.fenvozo.billing.GooglePlayCenter
import com.soltedor.fenvozo.databinding.ActivityAliyunListPlayerBinding
import com.soltedor.fenvozo.event.LoginEvent
import com.soltedor.fenvozo.event.RefreshSeriesListEvent
import com.soltedor.fenvozo.event.SubscribeEvent
import com.soltedor.fenvozo.navigation.NavigationHelper
import com.soltedor.fenvozo.ui.dialog.DiscountActivitiesDialog
import com.soltedor.fenvozo.ui.dialog.EvaluateDialog
import com.soltedor.fenvozo.ui.dialog.PayRetainDialog
import com.soltedor.fenvozo.ui.dialog.PromotionDialog
import com.soltedor.fenvozo.ui.dialog.RechargeDialog
import com.soltedor.fenvozo.ui.dialog.RetainDialog
import com.soltedor.fenvozo.ui.dialog.SeriesDialog
import com.soltedor.fenvozo.ui.dialog.SubscribeDialog
import com.soltedor.fenvozo.ui.dialog.UnlockDialog
import com.soltedor.fenvozo.ui.player.action.VideoDetailVIewIntent
import com.soltedor.fenvozo.ui.player.aliyunlistplayer.view.AliyunListPlayerView
import com.soltedor.fenvozo.ui.player.viewmodel.VideoDetailVM
import com.soltedor.fenvozo.util.AppUtil
import com.soltedor.fenvozo.util.EventUtil
import com.soltedor.fenvozo.util.OSUtil
import com.soltedor.fenvozo.util.ToastUtils
import com.soltedor.fenvozo.util.UserUtil
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.fenvozo.baselibrary.activity.BaseVMActivity
import com.soltedor.base.util.MMKVUtil
import com.soltedor.base.util.NetWatchDog
import com.fenvozo.networklibrary.entity.ChargeItemEntity
import com.fenvozo.networklibrary.entity.ChargeListEntity
import com.fenvozo.networklibrary.entity.ConfigEntity
import com.fenvozo.networklibrary.entity.DeepLinkEntity
import com.fenvozo.networklibrary.entity.OrderRecordEntity
import com.fenvozo.networklibrary.entity.RatingEntity
import com.fenvozo.networklibrary.entity.RecommendEntity
import com.fenvozo.networklibrary.entity.SeriesSectionList
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.jeremyliao.liveeventbus.LiveEventBus
import com.kochava.tracker.events.Event
import com.kochava.tracker.events.EventType
import java.lang.ref.WeakReference
import java.util.Currency
import java.util.Locale
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * 视频播放页面
 */
class VideoDetailActivity : BaseVMActivity<ActivityAliyunListPlayerBinding, VideoDetailVM>(),
    BillingResultListener {

    /**
     * Intent extra keys read once in initData; a missing extra reads as 0, which the view model
     * receives unchanged.
     */
    companion object {
        const val SERIES_ID = "series_id"
        const val PAGE_NO = "page_no"
        const val SERIES_NO = "series_no"
    }

    /**
     * Starts at 50 and is replaced by each onSeriesPageSelected; it is the needCoins figure shown
     * by the recharge dialog.
     */
    var price: Int = 50     //当前剧集的价格
    var seriesId: Int = 0   //当前剧id
    var sectionId: Int = 0  //当前集数id
    var seriesNo: Int = 0   //当前集数
    private var pageNo: Int = 0
    private var seriesTitle: String = ""
    /**
     * Set to true when either dialog starts an order and set back to false by the billing
     * callbacks for failure, consumption, no open order and an uninitialised client; while true,
     * another order tap only shows a toast.
     */
    var isBuying: Boolean = false  //是否正在购买中
    /**
     * Set by checkUserBalance when the user must log in first; the loginEvent observer then asks
     * for play info of the same section once and clears it, and swiping to another episode clears
     * it too.
     */
    var needPayContinue: Boolean = false //付费之后，继续播放该集
    /**
     * Decides what back does: when followed, the page closes at once; otherwise the subscribe
     * dialog is offered first.
     */
    var currentSeriesIsFollow: Boolean = false  //当前剧是否已关注
    private var isFullScreen: Boolean = false  //是否全屏

    var unlockDialog: UnlockDialog? = null              //解锁弹窗
    private var seriesDialog: SeriesDialog? = null       //选集弹窗
    private var rechargeDialog: RechargeDialog? = null   //充值弹窗
    private var subscribeDialog: SubscribeDialog? = null  //订阅弹窗

    private var retainPlanBDialog: PayRetainDialog? = null   //挽留B弹窗

    /**
     * Value 1 is the only one that lets showRetainPlanA open the discount dialog; it is cached in
     * MMKV under "can_join_activity" so a new page starts from the last known value.
     */
    var canJoinActivity: Int = 0        //是否可以参与折扣活动
    /**
     * Held in seconds, since every countdown compares it with System.currentTimeMillis() / 1000; 0
     * or a past time stops all countdown loops on their next check.
     */
    var expireAt: Long = 0L             //折扣活动结束时间

    /**
     * Value 2 sends a discount click or a failed purchase to plan B; it is cached in MMKV under
     * "promotion_time".
     */
    private var promotionType = 0   // 充值 ： 0 ；挽留B ：2

    var showRechargeDialogByDiscount: Boolean = false    //是否是通过折扣挽留进入充值列表

    /**
     * The last directory page given to setScanningData; choosing an episode in the series dialog
     * rebuilds the player from this data.
     */
    private var scanningDirectory = SeriesSectionList()  //目录数据
    /**
     * Holds the activity only weakly; its messages keep rescheduling themselves while an offer
     * lasts.
     */
    private val innerHandler = InnerHandler(this)
    /**
     * Kept so trackPurchase can match the bought product id to a tier and so the list can still be
     * shown with "$" prices when the Google Play lookup fails.
     */
    private var originalList = listOf<ChargeItemEntity>() //GooglePlay的原始列表

    /**
     * Built during construction, so FlexApp.app must already be set; the !! throws otherwise.
     */
    val googlePlayCenter = GooglePlayCenter.getInstance(FlexApp.app!!)

    /**
     * The single order in progress: emptied and filled when an order starts, completed with Google
     * Play data in onPaySuccess, and written to MMKV there and again in onDestroy when not empty.
     */
    val orderRecordEntity = OrderRecordEntity()

    /**
     * True only for an order started from the plan B dialog, so a failed plan B purchase does not
     * open plan B again in onPayFailed.
     */
    private var buyByRetainPlanB = false   //是否是通过挽留策略B购买的

    override fun initBinding(): ActivityAliyunListPlayerBinding {
        return ActivityAliyunListPlayerBinding.inflate(layoutInflater)
    }

    /**
     * Sends the list and retain requests before billing starts; the discount fields are restored
     * from MMKV last so the discount icon has the previous values until a new charge list replaces
     * them.
     */
    override fun initData() {
        super.initData()
        Log.d("TAG", "VideoPlay timeStemp:")
        initBar(binding!!.vTop, false, false)
        // The screen stays on for as long as this window is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // FLAG_SECURE keeps the window content out of screenshots and screen recordings.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        // The status bar spacer is sized by hand because isInitBar returns false for this page.
        binding?.apply {
            //设置状态栏高度
            val layoutParams = viewStatus.layoutParams
            layoutParams.height = OSUtil.getCompatStatusBarHeight(this@VideoDetailActivity)
            viewStatus.layoutParams = layoutParams
        }
        seriesId = intent.getIntExtra(SERIES_ID, 0)
        pageNo = intent.getIntExtra(PAGE_NO, 0)
        seriesNo = intent.getIntExtra(SERIES_NO, 0)
        viewModel?.dispatchIntent(
            VideoDetailVIewIntent.GetSeriesSectionList(
                seriesId,
                seriesNo,
                pageNo
            )
        )
        viewModel?.dispatchIntent(VideoDetailVIewIntent.GetRetainListData(seriesId.toString()))
        //初始化GooglePlay
        googlePlayCenter.init(this, this)
        // mNetWatchDog comes from the base class and may be null; the listener reaches the
        // activity only through a weak reference.
        mNetWatchDog?.setNetChangeListener(MyNetChangeListener(this))

        checkNeedReport()

        canJoinActivity = MMKVUtil.decodeInt("can_join_activity")
        expireAt = MMKVUtil.decodeLong("discount_over_time")
        promotionType = MMKVUtil.decodeInt("promotion_time")
    }

    override fun initListener() {
        super.initListener()
        binding?.apply {
            // Same decision as onBackPressed, except that it ends with finish() instead of the
            // system back handling.
            ivBack.setOnClickListener {
                val retainString = MMKVUtil.decodeString("retain_recommend_data")
                val configString = MMKVUtil.decodeString("app_config")
                // With no retain data the choice rests on follow state alone; showSubscribeDialog
                // itself closes the page once the dialog has been shown three times for this
                // series.
                if (retainString.isEmpty()) {
                    if (currentSeriesIsFollow) {
                        finish()
                    } else {
                        showSubscribeDialog()
                    }
                } else {

                    //读取缓存配置信息
                    val tempConfig = Gson().fromJson(configString, ConfigEntity::class.java)
                    // min_play_time is in seconds and becomes milliseconds, e.g. 8 gives 8000.
                    val minPlayTime = (if (tempConfig != null) {
                        tempConfig.min_play_time * 1000L
                    } else {
                        5 * 1000L
                    })
                    val maxPlayTime = listPlayerView.totalPlayTimeMillis
                    // The retain dialog appears only after some play shorter than the minimum:
                    // with 5000 ms, a total of 3200 ms shows it, while 0 (never played) or 5000
                    // and more take the normal exit path; a minimum of 0 turns it off.
                    if (minPlayTime > 0 && maxPlayTime in 1..<minPlayTime) {
                        // Playback pauses so the episode does not keep running behind the retain
                        // dialog.
                        listPlayerView.pausePlay()

                        val retainDialog = RetainDialog.newInstance(retainString)
                        retainDialog.setListener(VideoDetailRetainListener(this@VideoDetailActivity))

                        // The last value is the current time in whole seconds, the form every
                        // EventTrack on this page uses.
                        viewModel?.dispatchIntent(
                            VideoDetailVIewIntent.EventTrack(
                                "play_back_series_recommand",
                                "view",
                                (System.currentTimeMillis() / 1000).toString()
                            )
                        )

                        retainDialog.show(supportFragmentManager, "retain")
                    } else {
                        if (currentSeriesIsFollow) {
                            finish()
                        } else {
                            showSubscribeDialog()
                        }
                    }
                }
            }
            listPlayerView.setPlayerCtrlListener(object :
                AliyunListPlayerView.PlayerCtrlListener {

                // Keeps seriesNo and price in step with the page now showing; clearing
                // needPayContinue stops a later login from resuming an episode the user has swiped
                // away from.
                override fun onSeriesPageSelected(currentSeriesNo: Int, currentSeriesPrice: Int) {
                    seriesNo = currentSeriesNo
                    price = currentSeriesPrice
                    tvTitle.text = getString(R.string.current_series_no, currentSeriesNo)
                    needPayContinue = false
                }

                // The third argument is the same delete flag later given to changeLikeState: 0
                // when isLike is true, 1 otherwise.
                override fun onLikeClick(sectionId: Int, isLike: Boolean) {
                    // Outside full screen each gesture restarts the 10 second timer that hides the
                    // option icons.
                    if (!isFullScreen) {
                        sendHideOrder()
                    }
                    if (isLike) {
                        viewModel?.dispatchIntent(
                            VideoDetailVIewIntent.ChangeSeriesLike(
                                this@VideoDetailActivity.seriesId,
                                sectionId,
                                0
                            )
                        )
                    } else {
                        viewModel?.dispatchIntent(
                            VideoDetailVIewIntent.ChangeSeriesLike(
                                this@VideoDetailActivity.seriesId,
                                sectionId,
                                1
                            )
                        )
                    }
                }

                // Follow uses the same flag: 0 to follow and 1 to drop, which changeFollowState
                // later turns into currentSeriesIsFollow = delete != 1.
                override fun onFollowClick(follow: Boolean) {
                    if (!isFullScreen) {
                        sendHideOrder()
                    }
                    if (follow) {
                        viewModel?.dispatchIntent(
                            VideoDetailVIewIntent.ChangeSeriesFollow(
                                seriesId,
                                0
                            )
                        )
                    } else {
                        viewModel?.dispatchIntent(
                            VideoDetailVIewIntent.ChangeSeriesFollow(
                                seriesId,
                                1
                            )
                        )
                    }
                }

                // Asks for the directory page with the trailing true; the series dialog's own tab
                // requests leave that argument out.
                override fun onBottomDialogClick(whichPage: Int) {
                    if (!isFullScreen) {
                        sendHideOrder()
                    }
                    viewModel?.dispatchIntent(
                        VideoDetailVIewIntent.ScanningDirectory(
                            seriesId,
                            whichPage,
                            true
                        )
                    )
                }

                // The section id is kept so the loginEvent observer can ask for the same section
                // after a login.
                override fun onGetPlayInfo(sectionId: Int) {
                    this@VideoDetailActivity.sectionId = sectionId
                    viewModel?.dispatchIntent(
                        VideoDetailVIewIntent.GetPlayInfo(
                            seriesId,
                            sectionId
                        )
                    )
                }

                // Paging requests pass 0 as the episode number, so only the page number picks what
                // loads; the result is appended rather than replacing the list.
                override fun onLoadMore(nexPageNo: Int) {
                    viewModel?.dispatchIntent(
                        VideoDetailVIewIntent.GetSeriesSectionList(
                            seriesId,
                            0,
                            nexPageNo,
                            isLoadMore = true
                        )
                    )
                }

                override fun onLoadPre(prePageNo: Int) {
                    viewModel?.dispatchIntent(
                        VideoDetailVIewIntent.GetSeriesSectionList(
                            seriesId,
                            0,
                            prePageNo,
                            isLoadPre = true
                        )
                    )
                }

                // Both animation messages are removed first so entering again restarts the
                // sequence; entering waits 3 s before the button starts to shrink, and leaving
                // restarts the hide timer.
                override fun onFullScreen(full: Boolean) {
                    isFullScreen = full
                    innerHandler.removeMessages(InnerHandler.MSG_BEGIN_FULL_SCREEN)
                    innerHandler.removeMessages(InnerHandler.MSG_CHANGE_FULL_SCREEN_BTN_SIZE)
                    if (full) {
                        innerHandler.sendEmptyMessageDelayed(
                            InnerHandler.MSG_BEGIN_FULL_SCREEN,
                            3000L
                        )
                    } else {
                        sendHideOrder()
                    }
                }

                override fun onPlay(play: Boolean) {
                    if (!isFullScreen) {
                        sendHideOrder()
                    }
                }

                override fun onLastVideoComplete() {
                    //当全部剧集播放完成之后，拉取相关剧
                    viewModel?.dispatchIntent(VideoDetailVIewIntent.RecommendSeries(seriesId))
                }

                // Type 2 fetches the single plan B item; any other type opens the recharge list
                // marked as reached from the discount.
                override fun onDiscountActivityClick(promotionType: Int) {
                    if (promotionType == 2) {
                        showRetainPlanB(promotionType)
                    } else {
                        showRechargeDialogByDiscount = true
                        viewModel?.dispatchIntent(VideoDetailVIewIntent.GetRechargeList(seriesNo))
                    }
                }
            })
        }
    }

    override fun createObserver() {
        super.createObserver()
        // Bound to this activity's lifecycle; only a login while a paid episode is waiting
        // triggers a new play info request.
        LiveEventBus.get("loginEvent", LoginEvent::class.java)
            .observe(this) { loginEvent ->
                if (loginEvent.isLogin && needPayContinue) {
                    needPayContinue = false
                    viewModel?.dispatchIntent(
                        VideoDetailVIewIntent.GetPlayInfo(
                            seriesId,
                            sectionId
                        )
                    )
                }
            }
    }

    /**
     * FlexApp.seriesRecord counts showings per series: counts 0, 1 and 2 show the dialog and raise
     * the count, while at 3 the page just closes; onDestroy asks FlexApp to save the record.
     */
    private fun showSubscribeDialog() {
        val dialogCount = if (FlexApp.seriesRecord.containsKey(seriesId)) {
            FlexApp.seriesRecord[seriesId] ?: 0
        } else 0
        if (dialogCount < 3) {
            FlexApp.seriesRecord[seriesId] = dialogCount + 1
            binding?.apply {
                listPlayerView.pausePlay()
                // A dialog already visible is left alone, so repeated back presses do not stack
                // dialogs.
                if (subscribeDialog?.isVisible != true) {
                    subscribeDialog = SubscribeDialog.newInstance(seriesId, sectionId)
                    subscribeDialog?.setListener(object :
                        SubscribeDialog.SubscribeListener {
                        override fun onExit() {
                            finish()
                        }

                        override fun onDismiss() {
                            listPlayerView.resumePlay()
                        }

                        // A logged-out user goes to login and the dialog stays; otherwise the
                        // follow request is sent and the page closes without waiting for its
                        // result.
                        override fun onSubscribe(seriesId: Int, sectionId: Int) {
                            if (UserUtil.needLogin()) {
                                NavigationHelper.openLogin(this@VideoDetailActivity)
                            } else {
                                subscribeDialog?.dismissAllowingStateLoss()
                                viewModel?.dispatchIntent(
                                    VideoDetailVIewIntent.ChangeSeriesFollow(
                                        seriesId,
                                        0
                                    )
                                )

                                finish()
                            }
                        }
                    })
                    subscribeDialog?.show(supportFragmentManager, "subscribe")
                }
            }
        } else {
            finish()
        }
    }

    /**
     * Mirrors the back button handler, but leaves through super.onBackPressed() instead of
     * finish().
     */
    override fun onBackPressed() {
        val retainString = MMKVUtil.decodeString("retain_recommend_data")
        val configString = MMKVUtil.decodeString("app_config")

        if (retainString.isEmpty()) {
            if (currentSeriesIsFollow) {
                super.onBackPressed()
            } else {
                showSubscribeDialog()
            }
        } else {
            binding?.apply {
                //读取缓存配置信息
                val tempConfig = Gson().fromJson(configString, ConfigEntity::class.java)
                val minPlayTime = (if (tempConfig != null) {
                    tempConfig.min_play_time * 1000L
                } else {
                    5 * 1000L
                })
                val maxPlayTime = listPlayerView.totalPlayTimeMillis

                if (minPlayTime > 0 && maxPlayTime in 1..<minPlayTime) {
                    listPlayerView.pausePlay()

                    val retainDialog = RetainDialog.newInstance(retainString)
                    retainDialog.setListener(VideoDetailRetainListener(this@VideoDetailActivity))

                    viewModel?.dispatchIntent(
                        VideoDetailVIewIntent.EventTrack(
                            "play_back_series_recommand",
                            "view",
                            (System.currentTimeMillis() / 1000).toString()
                        )
                    )

                    retainDialog.show(supportFragmentManager, "retain")
                } else {
                    if (currentSeriesIsFollow) {
                        super.onBackPressed()
                    } else {
                        showSubscribeDialog()
                    }
                }
            }
        }
    }

    /**
     * launchWhenResumed starts collection only once resumed, flowWithLifecycle stops it below
     * STARTED, and distinctUntilChanged skips a state equal to the one just handled.
     */
    override fun collectState() {
        // 监听状态变化，只需要在活动可见状态时去监听
        lifecycleScope.launchWhenResumed {
            viewModel?.state?.flowWithLifecycle(lifecycle)?.distinctUntilChanged()?.collect(
                VideoDetailStateCollector(this@VideoDetailActivity)
            )
        }
    }

    /**
     * 展示评分弹窗
     */
    fun showEvaluateDialog(data: RatingEntity) {
        // The dialog opens only when is_alert is 1; the star value is cut to an Int, so 4.5 stars
        // are sent as 4, with a fixed last argument of 2.
        data.apply {
            if (is_alert == 1) {
                val evaluateDialog = EvaluateDialog()
                evaluateDialog.setListener(object : EvaluateDialog.EvaluateListener {
                    override fun onEvaluate2Service(content: String, star: Float) {
                        viewModel?.dispatchIntent(
                            VideoDetailVIewIntent.SubmitFeedback(
                                content,
                                star.toInt(),
                                2
                            )
                        )
                    }

                    // The older page rates only through the feedback service; a high rating is
                    // sent there too.
                    override fun onEvaluateGoogleInApp(rating: Float) {
                        onEvaluate2Service("", rating)
                    }
                })
                evaluateDialog.show(supportFragmentManager, "evaluateDialog")
            }
        }
    }

    /**
     * 展示推荐弹窗
     */
    fun showRecommendDialog(data: RecommendEntity) {
        // The whole entity goes to the dialog as JSON in its arguments.
        val recommendSeriesJson = Gson().toJson(data)
        val promotionDialog = PromotionDialog.newInstance(recommendSeriesJson)
        promotionDialog.setListener(object :
            PromotionDialog.PromotionClickListener {
            override fun onClose() {
            }

            // This page finishes before the new one opens, so going back from the chosen series
            // does not return here.
            override fun onPlayNow(seriesId: Int, seriesNo: Int, isAutoPlay: Boolean) {
                finish()
                NavigationHelper.openVideoDetail(
                    this@VideoDetailActivity,
                    seriesId = seriesId,
                    seriesNo = seriesNo
                )
            }
        })
        promotionDialog.show(supportFragmentManager, "recommendSeries")
    }

    /**
     * 拉取到B方案的数据
     */
    fun showRetainPlanBData(data: ChargeListEntity, seriesNo: Int) {
        // Stores the discount fields in memory and MMKV, restarts the icon countdown and gives the
        // item a "$" price first, e.g. product_price 4.99 gives "$4.99"; with Google services the
        // local price is looked up and the dialog opens from queryListSuccess, otherwise it opens
        // at once with the "$" price.
        binding?.apply {
            canJoinActivity = data.can_join_activity
            promotionType = data.promotion_type
            expireAt = data.expire_at
            MMKVUtil.encode("can_join_activity", canJoinActivity)
            MMKVUtil.encode("promotion_time", promotionType)
            MMKVUtil.encode("discount_over_time", expireAt)
            listPlayerView.setDiscountTime(canJoinActivity, expireAt, promotionType)
            countDiscountIconTime()
            data.info.symbol = "$"
            data.info.productPriceStr =
                data.info.symbol + data.info.product_price.toString()
            //获取Google Play数据
            if (AppUtil().isSupportGoogleService()) {
                googlePlayCenter.queryProductByChargeEntity(data.info)
            } else {
                showPayRetainDialog(data.info)
            }
        }
    }

    /**
     * A visible dialog is reused as it is; a new one is built from the current canJoinActivity and
     * expireAt otherwise.
     */
    private fun showPayRetainDialog(info: ChargeItemEntity) {
        if (retainPlanBDialog?.isVisible != true) {
            val chargeItemString = Gson().toJson(info).toString()
            retainPlanBDialog = PayRetainDialog.newInstance(
                discountState = canJoinActivity,
                discountTime = expireAt,
                chargeItemString = chargeItemString,
            )
        }

        retainPlanBDialog?.setListener(object : PayRetainBListener() {
            // The record is emptied and filled before CreateOrder so that onPaySuccess and
            // onDestroy persist the item actually being bought.
            override fun onCreateOrder(chargeItem: ChargeItemEntity) {
                if (!isBuying) {
                    isBuying = true
                    orderRecordEntity.cleanData()
                    orderRecordEntity.coins = chargeItem.coin
                    orderRecordEntity.productType = chargeItem.product_type
                    orderRecordEntity.productId = chargeItem.store_product_id
                    orderRecordEntity.currency = chargeItem.symbol
                    orderRecordEntity.moneyLocal = chargeItem.productPriceStr

                    buyByRetainPlanB = true

                    viewModel?.dispatchIntent(
                        VideoDetailVIewIntent.EventTrack(
                            "recharge_discount_price",
                            "confirm",
                            (System.currentTimeMillis() / 1000).toString()
                        )
                    )
                    viewModel?.dispatchIntent(
                        VideoDetailVIewIntent.CreateOrder(
                            chargeItem.store_product_id,
                            chargeItem.product_type,
                            chargeItem.recharge_id,
                            2,
                            seriesId,
                            0,
                            chargeItem.coin
                        )
                    )
                } else {
                    ToastUtils.showByCustomView(
                        this@VideoDetailActivity,
                        getString(R.string.google_product_buying),
                        false,
                        false
                    )
                }
            }

            override fun onDismissDialog() {
                viewModel?.dispatchIntent(
                    VideoDetailVIewIntent.EventTrack(
                        "recharge_discount_price",
                        "cancel",
                        (System.currentTimeMillis() / 1000).toString()
                    )
                )
            }
        })
        // Each opening is tracked as a "view" of the plan B dialog, paired with the "confirm" and
        // "cancel" events above.
        viewModel?.dispatchIntent(
            VideoDetailVIewIntent.EventTrack(
                "recharge_discount_price",
                "view",
                (System.currentTimeMillis() / 1000).toString()
            )
        )

        retainPlanBDialog?.show(supportFragmentManager, "retainPlayB")
        // The old loop is removed before a new one starts; it ticks every second only while the
        // offer is still running.
        innerHandler.removeMessages(InnerHandler.MSG_COUNTING_RETAIN_PLAN_B)
        if ((System.currentTimeMillis() / 1000) < expireAt) {
            innerHandler.sendEmptyMessageDelayed(
                InnerHandler.MSG_COUNTING_RETAIN_PLAN_B, 1000
            )
        }
    }

    /**
     * 拉取到充值列表
     */
    fun setRechargeListData(response: ChargeListEntity, seriesNo: Int) {
        // A non-empty list replaces originalList and the discount fields; an empty or null list
        // reopens the dialog with the previous originalList, which may itself be empty.
        binding?.apply {
            if (!response.list.isNullOrEmpty()) {
                originalList = response.list!!
                canJoinActivity = response.can_join_activity
                promotionType = response.promotion_type
                expireAt = response.expire_at

                MMKVUtil.encode("can_join_activity", canJoinActivity)
                MMKVUtil.encode("promotion_time", promotionType)
                MMKVUtil.encode("discount_over_time", expireAt)

                listPlayerView.setDiscountTime(canJoinActivity, expireAt, promotionType)
                countDiscountIconTime()

                // With Google services the dialog opens later from queryListSuccess or
                // queryListFailed, both passing -1 as the episode number.
                if (AppUtil().isSupportGoogleService()) {
                    //用原始列表查询Google Play商品信息
                    googlePlayCenter.queryProductByOriginalList(response.list)
                } else {
                    for (entity in originalList) {
                        entity.symbol = "$"
                        entity.productPriceStr =
                            entity.symbol + entity.product_price.toString()
                    }
                    showRechargeDialog(originalList, seriesNo)
                }

            } else {
                for (entity in originalList) {
                    entity.symbol = "$"
                    entity.productPriceStr =
                        entity.symbol + entity.product_price.toString()
                }
                showRechargeDialog(originalList, seriesNo)
            }
        }
    }

    private fun showRechargeDialog(
        newList: List<ChargeItemEntity>,
        seriesNo: Int
    ) {
        // A stored order that still needs completing is pushed to consumption before a new
        // purchase can start.
        checkOrder()

        if (rechargeDialog?.isVisible != true) {
            // English puts the episode number first in the title format and every other language
            // puts the series title first.
            val recordLanguage = MMKVUtil.decodeString("key_language", "en")
            // A positive number is used as given; -1 from the billing callbacks falls back to the
            // episode on screen.
            val currentSeriesNo = if (seriesNo > 0) {
                seriesNo.toString()
            } else {
                this@VideoDetailActivity.seriesNo.toString()
            }
            val needContent = if (recordLanguage == "en") {
                getString(R.string.series_recharge_title, currentSeriesNo, seriesTitle)
            } else {
                getString(R.string.series_recharge_title, seriesTitle, currentSeriesNo)
            }

            val chargeListJson = Gson().toJson(newList)
            // The file-level newInstance below passes on only needCoins and the tier list.
            rechargeDialog = RechargeDialog.newInstance(
                content = needContent,
                needCoins = price,
                currentBalance = UserUtil.userInfo.coin,
                chargeListJson = chargeListJson,
                discountState = canJoinActivity,
                marketOverTime = expireAt,
                fromDiscount = showRechargeDialogByDiscount,
                promotionType = promotionType
            )
            rechargeDialog?.setListener(object : LegacyRechargePayListener() {
                override fun onCreateOrder(
                    chargeItem: ChargeItemEntity
                ) {
                    if (!isBuying) {
                        isBuying = true

                        orderRecordEntity.cleanData()
                        orderRecordEntity.coins = chargeItem.coin
                        orderRecordEntity.productType = chargeItem.product_type
                        orderRecordEntity.productId = chargeItem.store_product_id
                        orderRecordEntity.currency = chargeItem.symbol
                        orderRecordEntity.moneyLocal = chargeItem.productPriceStr

                        buyByRetainPlanB = false

                        viewModel?.dispatchIntent(
                            VideoDetailVIewIntent.CreateOrder(
                                chargeItem.store_product_id,
                                chargeItem.product_type,
                                chargeItem.recharge_id,
                                2,
                                seriesId,
                                0,
                                chargeItem.coin
                            )
                        )
                    } else {
                        ToastUtils.showByCustomView(
                            this@VideoDetailActivity,
                            getString(R.string.google_product_buying),
                            false,
                            false
                        )
                    }
                }
            })
            rechargeDialog?.show(supportFragmentManager, "recharge")
            // The recharge countdown runs only for offers that are not plan B.
            innerHandler.removeMessages(InnerHandler.MSG_COUNTING)
            if ((System.currentTimeMillis() / 1000) < expireAt) {
                if (promotionType != 2) {
                    innerHandler.sendEmptyMessageDelayed(InnerHandler.MSG_COUNTING, 1000)
                }
            }
        }
    }

    /**
     * Each tick updates the plan B dialog's remaining time and schedules the next tick; once the
     * offer ends, the dialog is closed instead.
     */
    private fun handleRetainBDialogCounting() {
        if (retainPlanBDialog?.isVisible == true) {
            retainPlanBDialog?.handleLimitedTime()
        }
        if ((System.currentTimeMillis() / 1000) < expireAt) {
            innerHandler.sendEmptyMessageDelayed(InnerHandler.MSG_COUNTING_RETAIN_PLAN_B, 1000)
        } else {
            retainPlanBDialog?.dismissAllowingStateLoss()
        }
    }

    /**
     * 处理充值弹窗计时逻辑
     */
    private fun handleRechargeDialogCounting() {
        if (rechargeDialog?.isVisible == true) {
            // The current recharge dialog has no limited-offer countdown (handleLimitedTime) to update.
        }
        // Reschedules every second while the offer runs and closes the recharge dialog once it
        // ends.
        if ((System.currentTimeMillis() / 1000) < expireAt) {
            innerHandler.sendEmptyMessageDelayed(InnerHandler.MSG_COUNTING, 1000)
        } else {
            rechargeDialog?.dismissAllowingStateLoss()
        }
    }

    private fun unlockVideo(sectionId: Int, seriesNo: Int) {
        viewModel?.dispatchIntent(
            VideoDetailVIewIntent.UnlockVideo(
                sectionId,
                seriesNo
            )
        )
    }

    /**
     * Every tier in originalList whose store id equals the record's product id sends one Kochava
     * purchase event and one Facebook purchase event; with no match, nothing is sent.
     */
    private fun trackPurchase(record: OrderRecordEntity) {
        val productId = record.productId
        if (originalList.isNotEmpty()) {
            for (entity in originalList) {
                val currentPrice = entity.product_price
                val name = entity.coin.toString()
                val currentId = entity.store_product_id
                if (currentId == productId) {
                    // The Kochava event gets the coin count as its name and the raw tier price
                    // with "$" as currency.
                    Event.buildWithEventType(EventType.PURCHASE)
                        .setUserId(UserUtil.userInfo.uid.toString())
                        .setName(name)
                        .setContentId(currentId)
                        .setPrice(entity.product_price.toDouble())
                        .setCurrency("$")
                        .send()

                    // The Facebook event logs the tier price both as its value and as the
                    // value-to-sum parameter, in USD, with the order id, user id and the current
                    // time in milliseconds.
                    val logger: AppEventsLogger = AppEventsLogger.newLogger(this)
                    val params = Bundle()
                    // 设置事件的详细参数
                    params.putFloat(AppEventsConstants.EVENT_PARAM_VALUE_TO_SUM, currentPrice)
                    params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, name)
                    params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, "0")
                    params.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, "USD")
                    params.putString(
                        "fb_charge_order_id",
                        record.orderId
                    )
                    params.putString(
                        "fb_user_id",
                        UserUtil.userInfo.uid.toString()
                    )
                    params.putString(
                        "fb_order_time",
                        System.currentTimeMillis().toString()
                    )
                    params.putString(
                        "fb_price",
                        currentPrice.toString()
                    )
                    Currency.getInstance(Locale.US)
                    // 使用 logEvent 发送 fb_mobile_purchase 事件
                    logger.logEvent(
                        AppEventsConstants.EVENT_NAME_PURCHASED,
                        currentPrice.toDouble(),
                        params
                    )
                }
            }
        }
    }

    /**
     * Only a stored record for which needReplenishmentOrder is true starts queryAndConsume; an
     * empty record only logs.
     */
    private fun checkOrder() {
        //检查是否有未核销的订单
        val orderRecordStr = MMKVUtil.decodeString("google_order_record")
        if (orderRecordStr.isNotEmpty()) {
            val tempEntity =
                Gson().fromJson(orderRecordStr, OrderRecordEntity::class.java)
            //如果有可以消费的商品，请求消费，继续充值流程
            if (tempEntity.needReplenishmentOrder()) {
                googlePlayCenter.queryAndConsume()
            }
        } else {
            Log.d("TAG", "GooglePlayCenter google play:没有缓存待核销的订单")
        }
    }

    /**
     * 发送延时隐藏操作按钮的消息
     */
    private fun sendHideOrder() {
        // Runs only after the full screen guide has been dismissed; removing first restarts the
        // timer, so taps at 0 s and 4 s hide the icons at 14 s.
        if (!MMKVUtil.decodeBoolean("need_show_full_screen_guide", true)) {
            innerHandler.removeMessages(InnerHandler.MSG_HIDE_OPTION_ICON)
            innerHandler.sendEmptyMessageDelayed(
                InnerHandler.MSG_HIDE_OPTION_ICON,
                10000L
            )
        }
    }

    /**
     * 修改关注状态
     */
    fun changeFollowState(seriesId: Int, delete: Int, isAuto: Boolean) {
        // delete 1 marks the series unfollowed and any other value followed; only following shows
        // a toast, and the subscribe event goes out in both cases.
        binding?.apply {
            listPlayerView.changeFollowState(delete, isAuto)
            currentSeriesIsFollow = delete != 1
            if (currentSeriesIsFollow) {
                ToastUtils.showByCustomView(
                    this@VideoDetailActivity,
                    getString(R.string.series_follow_success)
                )
            }
            EventUtil.sendSubscribeEvent(SubscribeEvent(seriesId = seriesId, isFollow = delete != 1))
        }
    }

    /**
     * 修改点赞状态
     */
    fun changeLikeState(seriesId: Int, section: Int, delete: Int) {
        binding?.apply {
            listPlayerView.changeLikeState(delete)
        }
    }

    /**
     * 刷新折扣时间
     */
    private fun countDiscountIconTime() {
        // Removing the message first keeps repeated calls from setData and the charge list
        // handlers from running parallel loops; the loop stops once expireAt has passed.
        innerHandler.removeMessages(InnerHandler.MSG_COUNTING_DISCOUNT_ICON)
        binding?.apply {
            listPlayerView.handleDiscountTime()
        }
        if ((System.currentTimeMillis() / 1000) < expireAt) {
            innerHandler.sendEmptyMessageDelayed(
                InnerHandler.MSG_COUNTING_DISCOUNT_ICON, 1000
            )
        }
    }

    /**
     * 填充数据
     */
    internal fun setData(
        seriesSectionList: SeriesSectionList,
        isLoadPre: Boolean = false,
        isLoadMore: Boolean = false,
        currentSelected: Int = -1
    ) {
        // Every section is tagged with the page range it came from, which the player can use for
        // further paging.
        seriesTitle = seriesSectionList.detail.series_name
        seriesSectionList.list.forEach {
            it.whichPage = seriesSectionList.detail.current_range_id
        }
        binding?.apply {
            listPlayerView.setDiscountTime(canJoinActivity, expireAt, promotionType)
            //刷新折扣时间
            countDiscountIconTime()
            // Loading earlier or later pages only adds sections and leaves follow state and
            // position as they were.
            if (isLoadPre) {
                listPlayerView.addPreData(seriesSectionList.list)
            } else if (isLoadMore) {
                listPlayerView.addMoreData(seriesSectionList.list)
            } else {
                currentSeriesIsFollow = seriesSectionList.detail.is_collect == 1
                // -1 means the episode the server marks as current; the loop keeps the last index
                // whose series_no matches and falls back to 0, e.g. series 11 to 20 with 13 wanted
                // gives position 2.
                var current =
                    if (currentSelected == -1) seriesSectionList.detail.current_series_no else currentSelected
                var currentPosition = 0
                for (i in seriesSectionList.list.indices) {
                    if (seriesSectionList.list[i].series_no == current) {
                        currentPosition = i
                    }
                }
                listPlayerView.setSeriesData(
                    currentSeriesTitle = seriesSectionList.detail.series_name,
                    totalSection = seriesSectionList.detail.last_series_no,
                    followState = seriesSectionList.detail.is_collect,
                    currentPosition = currentPosition,
                    sectionList = seriesSectionList.list
                )
            }
        }
    }

    /**
     * 设置目录扫描信息
     */
    fun setScanningData(data: SeriesSectionList, needShowDialog: Boolean) {
        // Without the dialog flag, no dialog opens and a refresh event carries the new page to
        // listeners.
        scanningDirectory = data
        if (needShowDialog) {
            if (seriesDialog?.isVisible != true) {
                val seriesJsonString = Gson().toJson(data)
                seriesDialog = SeriesDialog.newInstance(seriesJsonString)
                seriesDialog?.setSeriesDialogListener(object : SeriesDialog.SeriesDialogListener {
                    override fun onGetListDataByTab(tabPageNo: Int) {
                        viewModel?.dispatchIntent(
                            VideoDetailVIewIntent.ScanningDirectory(
                                seriesId,
                                tabPageNo
                            )
                        )
                    }

                    // Playback stops before the player is rebuilt from the stored directory page,
                    // with index used as the episode number that setData matches against
                    // series_no.
                    override fun onListDataClick(seriesId: Int, index: Int) {
                        binding?.apply {
                            listPlayerView.stopPlay()
                        }
                        setData(
                            scanningDirectory,
                            isLoadPre = false,
                            isLoadMore = false,
                            currentSelected = index
                        )
                    }

                    // Follow true sends 0 and false sends 1, the same flag the player's follow
                    // button uses.
                    override fun onFollow(follow: Boolean) {
                        if (UserUtil.needLogin()) {
                            NavigationHelper.openLogin(this@VideoDetailActivity)
                        } else {
                            viewModel?.dispatchIntent(
                                VideoDetailVIewIntent.ChangeSeriesFollow(
                                    seriesId,
                                    if (follow) {
                                        0
                                    } else {
                                        1
                                    }
                                )
                            )
                        }
                    }
                })
                seriesDialog?.show(supportFragmentManager, "series")
            }
        } else {
            EventUtil.sendRefreshSeriesListEvent(
                RefreshSeriesListEvent(
                    scanningDirectory.detail.current_series_no,
                    scanningDirectory.list
                )
            )
        }
    }

    /**
     * 检查用户余额
     */
    fun checkUserBalance(
        sectionId: Int,
        seriesNo: Int,
        price: Int,
        alreadyUnlock: Boolean
    ) {
        // A logged-out user is sent to login with needPayContinue set; with enough coins the
        // episode unlocks at once when "auto_unlock" is on or through the unlock dialog otherwise;
        // too few coins, e.g. 30 for a price of 50, opens the recharge list.
        if (UserUtil.needLogin()) {
            needPayContinue = true
            NavigationHelper.openLogin(this)
        } else {
            if (UserUtil.userInfo.coin >= price) {
                if (MMKVUtil.decodeBoolean("auto_unlock", false)) {
                    unlockVideo(sectionId, seriesNo)
                } else {
                    // An unlock dialog already on screen is kept and no second one is built.
                    if (unlockDialog?.isVisible == true) {
                        return
                    }
                    val recordLanguage = MMKVUtil.decodeString("key_language", "en")
                    val currentSeriesNo = if (seriesNo > 0) {
                        seriesNo.toString()
                    } else {
                        this@VideoDetailActivity.seriesNo.toString()
                    }
                    val needContent = if (recordLanguage == "en") {
                        getString(R.string.unlock_need, currentSeriesNo, seriesTitle)
                    } else {
                        getString(R.string.unlock_need, seriesTitle, currentSeriesNo)
                    }
                    unlockDialog = UnlockDialog.newInstance(
                        content = needContent,
                        needCoins = price
                    )
                    unlockDialog?.setListener(object : UnlockDialog.UnlockClickListener {
                        override fun onUnlock() {
                            unlockVideo(sectionId, seriesNo)
                        }

                        override fun onChangeAutoUnlock(isAutoUnLock: Boolean) {
                        }
                    })
                    unlockDialog?.show(supportFragmentManager, "unlock")
                }
            } else {
                showRechargeDialogByDiscount = false
                viewModel?.dispatchIntent(VideoDetailVIewIntent.GetRechargeList(seriesNo))
            }
        }
    }

    /**
     * Deep link and clipboard link records are each reported once, with a visit id of "0" replaced
     * by the user id; both keys are emptied afterwards so the next page does not report them
     * again.
     */
    private fun checkNeedReport() {
        val deepLinkRecord = MMKVUtil.decodeString("deep_link_entity")
        if (deepLinkRecord.isNotEmpty()) {
            val tempLink = Gson().fromJson(deepLinkRecord, DeepLinkEntity::class.java)
            if (tempLink.visitId == "0") {
                tempLink.visitId = UserUtil.userInfo.uid.toString()
            }
            reportLinkInfo(
                tempLink.linkType,
                tempLink.linkId,
                tempLink.seriesId,
                tempLink.seriesNo,
                tempLink.visitId
            )
        }
        val clipRecord = MMKVUtil.decodeString("clip_link_entity")
        if (clipRecord.isNotEmpty()) {
            val tempLink = Gson().fromJson(clipRecord, DeepLinkEntity::class.java)
            if (tempLink.visitId == "0") {
                tempLink.visitId = UserUtil.userInfo.uid.toString()
            }
            reportLinkInfo(
                tempLink.linkType,
                tempLink.linkId,
                tempLink.seriesId,
                tempLink.seriesNo,
                tempLink.visitId
            )
        }
        MMKVUtil.encode("clip_link_entity", "")
        MMKVUtil.encode("deep_link_entity", "")
    }

    private fun reportLinkInfo(
        linkType: Int,
        linkId: Int,
        seriesId: Int,
        seriesNo: Int,
        visitId: String,
        isNewInstall: Int = 0
    ) {
        viewModel?.dispatchIntent(
            VideoDetailVIewIntent.Report(
                linkType,
                linkId,
                seriesId,
                seriesNo,
                visitId,
                isNewInstall
            )
        )
    }

    override fun onStart() {
        super.onStart()
        binding?.apply {
            // The player is told it is in the foreground from onStart and onResume and in the
            // background from onPause and onStop.
            listPlayerView.setOnBackground(false)
        }
    }

    override fun onResume() {
        super.onResume()
        binding?.apply {
            listPlayerView.setOnBackground(false)
        }
    }

    override fun onPause() {
        super.onPause()
        binding?.apply {
            listPlayerView.setOnBackground(true)
        }
    }

    override fun onStop() {
        super.onStop()
        binding?.apply {
            listPlayerView.setOnBackground(true)
        }
    }

    /**
     * Emptying the retain data keeps the next page from showing this series' retain dialog, and an
     * order not yet completed is written to MMKV so checkOrder on a later page can pick it up
     * before the billing connection closes.
     */
    override fun onDestroy() {
        super.onDestroy()
        //销毁保存的数据
        MMKVUtil.encode("retain_recommend_data", "")
        innerHandler.removeMessages(InnerHandler.MSG_COUNTING)
        innerHandler.removeMessages(InnerHandler.MSG_COUNTING_RETAIN_PLAN_B)
        innerHandler.removeMessages(InnerHandler.MSG_CHANGE_FULL_SCREEN_BTN_SIZE)
        FlexApp.app?.saveSeriesRecord()
        binding?.listPlayerView?.destroy()
        if (orderRecordEntity.isNoRecord().not()) {
            val tempOrderRecordStr = Gson().toJson(orderRecordEntity)
            MMKVUtil.encode("google_order_record", tempOrderRecordStr)
        }
        googlePlayCenter.destroyConnection()
    }

    /**
     * 处理网络状态切换为wifi
     */
    private fun on4GToWifi() {
        // Playback resumes when the connection changes back to Wi-Fi.
        binding?.listPlayerView?.resumePlay()
    }

    /**
     * 处理网络状态切换为4/5G
     */
    private fun onWifiTo4G() {
        //如果是5G提醒，继续处理流程
        if (MMKVUtil.decodeBoolean("disable_video_on_5g", false)) {
            // The mobile-data tip and toast appear only when the "disable_video_on_5g" setting is
            // on.
            binding?.listPlayerView?.show4GTip()
            ToastUtils.showByCustomView(this, R.string.alivc_operator_play, true, false)
        }
    }

    /**
     * 隐藏顶部元素
     */
    private fun hideOptionIcon() {
        binding?.apply {
            listPlayerView.autoHideElement()
        }
    }

    private fun changeExitFullScreenBtnSize(currentWidth: Float, currentPadding: Float) {
        binding?.listPlayerView?.exitFullScreenAnimation(currentWidth, currentPadding)
    }

    private fun getFullScreenBtnWidth(): Float {
        return binding?.listPlayerView?.getFullScreenBtnWidth() ?: 0f
    }

    override fun connectToBillingServiceFailed() {
    }

    override fun onBillingInitSuccess() {
    }

    /**
     * The order flag is cleared and billing is started again so the next tap can order.
     */
    override fun onBillingClientNotInit() {
        isBuying = false
        googlePlayCenter.init(this, this)
    }

    private fun queryProductSuccess() {
    }

    /**
     * Runs on the main thread because it changes isBuying and shows a toast; the product id of the
     * current record is reported with code 4.
     */
    private fun queryProductFailed() {
        runOnUiThread {
            isBuying = false
            val errorMessage =  getString(R.string.google_play_item_not_exist)
            ToastUtils.showByCustomView(
                this,
                errorMessage,
                false
            )
            //上报错误
            val tempJson = JsonObject()
            tempJson.addProperty("productId", orderRecordEntity.productId)
            viewModel?.dispatchIntent(
                VideoDetailVIewIntent.ReportAppLog(
                    code = 4,
                    message =errorMessage  ,
                    report = tempJson.toString()
                )
            )
        }
    }

    private fun queryProductByChargeItemSuccess(newChargeItemEntity: ChargeItemEntity) {
        runOnUiThread {
            showPayRetainDialog(newChargeItemEntity)
        }
    }

    override fun queryProductByChargeItemFailed() {
    }

    /**
     * Shows the server tiers with "$" prices, e.g. 4.99 as "$4.99", passing -1 so the title uses
     * the episode on screen.
     */
    private fun queryListFailed() {
        runOnUiThread {
            isBuying = false
            for (entity in originalList) {
                entity.symbol = "$"
                entity.productPriceStr =
                    entity.symbol + entity.product_price.toString()
            }
            showRechargeDialog(originalList, -1)
        }
    }

    private fun queryListSuccess(newList: List<ChargeItemEntity>) {
        runOnUiThread {
            isBuying = false
            showRechargeDialog(newList, -1)
        }
    }

    /**
     * The Google Play order data is added to the record and persisted before consumption, so
     * onConsumeSuccess can read it back even after a restart; isSubscription is "1" when the
     * purchase is acknowledged.
     */
    override fun onPaySuccess(purchase: Purchase) {
        orderRecordEntity.tradeNo = purchase.orderId.orEmpty()
        orderRecordEntity.packageName = purchase.packageName
        orderRecordEntity.purchaseToken = purchase.purchaseToken
        orderRecordEntity.isSubscription =
            if (purchase.isAcknowledged) "1" else "0"

        val tempOrderRecordStr = Gson().toJson(orderRecordEntity)
        MMKVUtil.encode("google_order_record", tempOrderRecordStr)
    }

    override fun reconnectClient() {
    }

    override fun onReNetConnected(isReconnect: Boolean) {
    }

    override fun onNetUnConnected() {
        ToastUtils.showByCustomView(this, R.string.alivc_player_net_unconnect, false, false)
    }

    private fun onNetDisconnected() {
    }

    override fun onPayFailed(code: Int, message: String, tradeNo: String) {
        runOnUiThread {
            isBuying = false
            //上报错误
            val tempJson = JsonObject()
            tempJson.addProperty("productId", orderRecordEntity.productId)
            viewModel?.dispatchIntent(
                VideoDetailVIewIntent.ReportAppLog(
                    code = code,
                    message = message,
                    report = tempJson.toString()
                )
            )
            // Any code other than 1 only shows the message after 100 ms; code 1 opens a retain
            // offer instead.
            if (code != 1) {
                innerHandler.postDelayed({
                    ToastUtils.showByCustomView(
                        this,
                        message,
                        false
                    )
                }, 100)
            } else {
                val currentTime = System.currentTimeMillis()
                // expireAt is in seconds and is multiplied by 1000 to compare with the clock in
                // milliseconds, e.g. 1700000 becomes 1700000000.
                val discountTimeOver = expireAt == 0L || currentTime >= expireAt * 1000
                // Plan B is offered once: a failure that came from the plan B dialog goes to plan
                // A.
                if (promotionType == 2 && !buyByRetainPlanB) {
                    showRetainPlanB(promotionType)
                } else {
                    showRetainPlanA(discountTimeOver)
                }
            }
        }
    }

    private fun showRetainPlanB(promotionType: Int) {
        // -1 as episode number makes the later recharge title use the episode on screen; the
        // promotion type is passed along so plan B data comes back.
        viewModel?.dispatchIntent(
            VideoDetailVIewIntent.GetRechargeList(
                -1,
                1,
                promotionType
            )
        )
    }

    private fun showRetainPlanA(discountTimeOver: Boolean) {
        // The discount dialog opens only when the activity can be joined and no offer is running
        // now.
        if (canJoinActivity == 1 && discountTimeOver) {
            val discountDialog = DiscountActivitiesDialog()
            discountDialog.setListener(object : DiscountActivitiesDialog.DiscountListener {
                override fun onRechargeNow() {
                    showRechargeDialogByDiscount = true

                    viewModel?.dispatchIntent(
                        VideoDetailVIewIntent.EventTrack(
                            "recharge_value_added",
                            "confirm",
                            (System.currentTimeMillis() / 1000).toString()
                        )
                    )
                    viewModel?.dispatchIntent(
                        VideoDetailVIewIntent.GetRechargeList(
                            -1,
                            1
                        )
                    )
                }

                override fun onDismissDiscount() {
                    viewModel?.dispatchIntent(
                        VideoDetailVIewIntent.EventTrack(
                            "recharge_value_added",
                            "cancel",
                            (System.currentTimeMillis() / 1000).toString()
                        )
                    )
                }
            })

            viewModel?.dispatchIntent(
                VideoDetailVIewIntent.EventTrack(
                    "recharge_value_added",
                    "view",
                    (System.currentTimeMillis() / 1000).toString()
                )
            )

            discountDialog.show(supportFragmentManager, "discountActivities")
        }
    }

    /**
     * Reads the persisted record rather than the in-memory one; with needCheck the Google Play
     * order fields are taken from this purchase, then the purchase is tracked, GooglePay is sent
     * and success is reported with code 0.
     */
    private fun onConsumeSuccess(purchase: Purchase, needCheck: Boolean) {
        runOnUiThread {
            isBuying = false
            val orderRecordStr = MMKVUtil.decodeString("google_order_record")
            if (orderRecordStr.isNotEmpty()) {
                val tempEntity =
                    Gson().fromJson(orderRecordStr, OrderRecordEntity::class.java)
                if (needCheck) {
                    tempEntity.tradeNo = purchase.orderId.orEmpty()
                    tempEntity.packageName = purchase.packageName
                    tempEntity.purchaseToken = purchase.purchaseToken
                    tempEntity.isSubscription =
                        if (purchase.isAcknowledged) "1" else "0"
                }
                //统计上报购买事件
                trackPurchase(tempEntity)
                //派单
                viewModel?.dispatchIntent(
                    VideoDetailVIewIntent.GooglePay(
                        orderId = tempEntity.orderId,
                        thirdOrderId = tempEntity.tradeNo,
                        moneyLocal = tempEntity.moneyLocal,
                        currency = tempEntity.currency,
                        packageName = tempEntity.packageName,
                        purchaseToken = tempEntity.purchaseToken,
                        isSubscription = tempEntity.isSubscription,
                        errorCode = 0
                    )
                )
                viewModel?.dispatchIntent(
                    VideoDetailVIewIntent.ReportAppLog(
                        code = 0,
                        message = getString(R.string.google_pay_success)
                    )
                )
            } else {
                Log.d("GooglePlayCenter", "GooglePlayCenter recordStr is empty")
            }
        }
    }

    private fun onItemIsNotPurchased() {
        runOnUiThread {
            isBuying = false
            val errorMessage =  getString(R.string.google_play_consume_failed)
            // Reported with code -1003 and shown as a toast after the order flag is cleared.
            viewModel?.dispatchIntent(VideoDetailVIewIntent.ReportAppLog(-1003, errorMessage))
            ToastUtils.showByCustomView(this, errorMessage, false)
        }
    }

    private fun onConsumeFailed(purchase: Purchase) {
        runOnUiThread {
            // Reported with code -1001 and shown; isBuying is left as it is here.
            val errorMessage = getString(R.string.not_purchased)
            viewModel?.dispatchIntent(VideoDetailVIewIntent.ReportAppLog(-1001, errorMessage))
            ToastUtils.showByCustomView(this, errorMessage, false)
        }
    }

    override fun isInitBar(): Boolean {
        return false
    }

    // The page follows the network (Wi-Fi and mobile data changes reach the player).
    override fun isNetWatch(): Boolean {
        return true
    }

    // The billing callbacks as GooglePlayCenter sends them, handed to the page's own handlers
    // above (the older API's ChargeItemEntity is the same server object).

    override fun queryProductSuccess(productId: String, type: Int) {
        // Google Play callbacks below come with the newer ChargeItemEntity and are converted with
        // toLegacyChargeItem before the page's handlers above run.
        queryProductSuccess()
    }

    override fun queryProductFailed(productId: String, type: Int) {
        queryProductFailed()
    }

    override fun queryProductByChargeItemSuccess(
        newChargeItemEntity: com.soltedor.network.entity.ChargeItemEntity
    ) {
        queryProductByChargeItemSuccess(newChargeItemEntity.toLegacyChargeItem())
    }

    override fun queryListFailed(rechargeScene: Int, type: Int, isPreLoad: Boolean) {
        // A failed plan B lookup goes to queryProductByChargeItemFailed on the main thread; any
        // other scene falls back to the "$" price list.
        if (rechargeScene == SCENE_RETAIN_PLAN_B) {
            runOnUiThread { queryProductByChargeItemFailed() }
        } else {
            queryListFailed()
        }
    }

    override fun queryListSuccess(
        newList: MutableList<com.soltedor.network.entity.ChargeItemEntity>,
        rechargeScene: Int,
        isRefreshData: Boolean,
        isPreLoad: Boolean
    ) {
        // The plan B item is looked up on its own (queryProductByChargeEntity).
        if (rechargeScene == SCENE_RETAIN_PLAN_B && newList.isNotEmpty()) {
            // The plan B lookup holds a single item, so only the first entry is used.
            queryProductByChargeItemSuccess(newList[0])
        } else {
            queryListSuccess(newList.map { it.toLegacyChargeItem() })
        }
    }

    override fun onConsumeSuccess(
        purchase: Purchase,
        isNormalBuy: Boolean,
        isAutoRestore: Boolean,
        isLast: Boolean
    ) {
        // A restored purchase is not the one the stored record was filled from.
        onConsumeSuccess(purchase, needCheck = !isNormalBuy || isAutoRestore)
    }

    override fun onConsumeFailed(
        purchase: Purchase,
        isNormalBuy: Boolean,
        isAutoRestore: Boolean,
        isLast: Boolean
    ) {
        onConsumeFailed(purchase)
    }

    override fun onItemIsNotPurchased(tradeNo: String) {
        onItemIsNotPurchased()
    }

    // An acknowledged (auto-renewing) purchase counts like a consumed one.
    override fun onPurchaseSuccess(purchase: Purchase, isNormalBuy: Boolean, isAutoRestore: Boolean) {
        onConsumeSuccess(purchase, needCheck = !isNormalBuy || isAutoRestore)
    }

    override fun onPurchaseFailed(purchase: Purchase, isNormalBuy: Boolean, isAutoRestore: Boolean) {
        onConsumeFailed(purchase)
    }

    override fun noRepairOrderFromGoogle(isNormalBuy: Boolean, isAutoRestore: Boolean) {
        // The order flag is cleared on the main thread when Google Play has no open order.
        runOnUiThread { isBuying = false }
        Log.d("TAG", "GooglePlayCenter google play:没有待核销的订单")
    }

    // This page sells coins only; it asks for no subscription or VIP lists.
    override fun querySubsListSuccess(
        newList: MutableList<com.soltedor.network.entity.SubsCardEntity>,
        isPreLoad: Boolean
    ) {
    }

    override fun queryVipSubsListSuccess(
        newList: MutableList<com.soltedor.network.entity.ChargeItemEntity>,
        queryVipListType: String,
        isPreLoad: Boolean
    ) {
    }

    override fun onFindTargetSubsFailed() {
    }

    /** Looks up the Google Play price of the plan B item alone; the answer comes to queryList*. */
    private fun GooglePlayCenter.queryProductByChargeEntity(info: ChargeItemEntity) {
        // The item goes through the list lookup tagged with SCENE_RETAIN_PLAN_B, so its answer
        // reaches queryListSuccess or queryListFailed and is told apart from the recharge list
        // there.
        queryProductByOriginalList(
            mutableListOf(info.toAppChargeItem()), SCENE_RETAIN_PLAN_B, false, false
        )
    }

    /** The recharge list of the older API, looked up in Google Play. */
    private fun GooglePlayCenter.queryProductByOriginalList(list: List<ChargeItemEntity>) {
        // Scene 0 marks the recharge list, so its answer reaches the recharge dialog path.
        queryProductByOriginalList(list.map { it.toAppChargeItem() }.toMutableList(), 0, false, false)
    }

    /** Resumes consuming the purchases still open on Google Play. */
    private fun GooglePlayCenter.queryAndConsume() {
        // Passes false to the member queryAndConsume.
        queryAndConsume(false)
    }

    /** The plan B dialog's answer as the page handles it. */
    private abstract inner class PayRetainBListener : PayRetainDialog.Listener {
        abstract fun onCreateOrder(chargeItem: ChargeItemEntity)

        abstract fun onDismissDialog()

        /**
         * The dialog's newer item is converted before the page's own onCreateOrder runs.
         */
        override fun onConfirm(chargeItem: com.soltedor.network.entity.ChargeItemEntity) {
            onCreateOrder(chargeItem.toLegacyChargeItem())
        }
    }

    /** The recharge dialog's answers as the page handles them: a tier picked for an order. */
    private abstract inner class LegacyRechargePayListener : RechargeDialog.PayListener {
        abstract fun onCreateOrder(chargeItem: ChargeItemEntity)

        override fun onCreateOrder(
            chargeItem: com.soltedor.network.entity.ChargeItemEntity,
            rechargeOriginate: Int
        ) {
            // The origin argument is dropped; only the converted tier reaches the page's handler.
            onCreateOrder(chargeItem.toLegacyChargeItem())
        }

        // The page tracks neither exposure nor closing of the recharge dialog.
        override fun onCloseDialog() {
        }

        override fun onItemsExpose(
            items: List<com.soltedor.network.entity.ChargeItemEntity>?,
            posList: List<Int>
        ) {
        }

        override fun onShowRechargeOff(chargeItem: com.soltedor.network.entity.ChargeItemEntity) {
        }

        override fun onShowViewBefore() {
        }
    }

    private class MyNetChangeListener(listPlayerActivity: VideoDetailActivity) :
        NetWatchDog.NetChangeListener {
        /**
         * The weak reference keeps the watchdog from holding the activity; once it is gone,
         * network events are ignored.
         */
        private val weakReference: WeakReference<VideoDetailActivity> = WeakReference(
            listPlayerActivity
        )

        override fun onWifiTo4G() {
            val listPlayerActivity = weakReference.get()
            listPlayerActivity?.onWifiTo4G()
        }

        override fun on4GToWifi() {
            val listPlayerActivity = weakReference.get()
            listPlayerActivity?.on4GToWifi()
        }

        override fun onNetDisconnected() {
            val listPlayerActivity = weakReference.get()
            listPlayerActivity?.onNetDisconnected()
        }
    }

    private class InnerHandler(activity: VideoDetailActivity) :
        Handler(Looper.getMainLooper()) {
        /**
         * Messages left after the activity is gone find null here and do nothing.
         */
        private val activityWeakReference: WeakReference<VideoDetailActivity>? =
            WeakReference<VideoDetailActivity>(activity)

        /**
         * Exit button animation values: the width shrinks to 32 and the padding is passed on
         * divided by 10, with 75 as its lower bound.
         */
        private val minWidth = 32f
        private var currentWidth = 168f
        private var currentPadding = 180f
        private val minPadding = 75f
        /**
         * 800 ms split into 100 parts gives 8 ms between animation steps.
         */
        private val totalTime = 8 * 100L
        private var perStepWidth = 1.4f
        private val perStepTime = totalTime / 100

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val activity = activityWeakReference?.get()
            when (msg.what) {
                MSG_HIDE_OPTION_ICON -> {
                    removeMessages(MSG_HIDE_OPTION_ICON)
                    activity?.hideOptionIcon()
                }

                MSG_BEGIN_FULL_SCREEN -> {
                    // Without an activity the width falls back to 168, the same as the field's
                    // starting value.
                    currentWidth = activity?.getFullScreenBtnWidth() ?: 168f
                    // The width is spread over about 30 steps, e.g. from 168 each step is (168 -
                    // 32) / 30 ≈ 4.53, about 240 ms in all.
                    perStepWidth = (currentWidth - minWidth) / 30
                    currentPadding = 180f
                    sendEmptyMessage(MSG_CHANGE_FULL_SCREEN_BTN_SIZE)
                }

                MSG_CHANGE_FULL_SCREEN_BTN_SIZE -> {
                    // Width and padding drop by the same step; if the width goes below 32 it is
                    // set to 32 and the loop stops, otherwise the next step is scheduled.
                    if (currentWidth > minWidth) {
                        currentWidth -= perStepWidth
                        currentPadding -= perStepWidth
                        if (currentWidth < minWidth) {
                            currentWidth = minWidth
                            removeMessages(MSG_CHANGE_FULL_SCREEN_BTN_SIZE)
                        } else {
                            sendEmptyMessageDelayed(
                                MSG_CHANGE_FULL_SCREEN_BTN_SIZE,
                                perStepTime
                            )
                        }
                    } else {
                        removeMessages(MSG_CHANGE_FULL_SCREEN_BTN_SIZE)
                    }
                    // Padding is sent as a tenth of its value but not below 7.5, e.g. 180 becomes
                    // 18 and the 44 reached after 30 steps is raised to 7.5.
                    activity?.changeExitFullScreenBtnSize(
                        currentWidth,
                        if (currentPadding > minPadding) currentPadding / 10 else minPadding / 10
                    )
                }

                MSG_COUNTING -> {
                    activity?.handleRechargeDialogCounting()
                }

                MSG_COUNTING_DISCOUNT_ICON -> {
                    activity?.countDiscountIconTime()
                }

                MSG_COUNTING_RETAIN_PLAN_B -> {
                    activity?.handleRetainBDialogCounting()
                }
                else -> {}
            }
        }

        companion object {
            /**
             * Distinct message codes, so each removeMessages call cancels one loop only.
             */
            const val MSG_HIDE_OPTION_ICON = 0x1000

            const val MSG_BEGIN_FULL_SCREEN = 0x1002
            const val MSG_CHANGE_FULL_SCREEN_BTN_SIZE = 0x1003

            const val MSG_COUNTING = 0x1004
            const val MSG_COUNTING_DISCOUNT_ICON = 0x1005

            const val MSG_COUNTING_RETAIN_PLAN_B = 0x1006
        }
    }
}

/** Scene of the plan B item's Google Play lookup, told apart from the recharge list's (0). */
private const val SCENE_RETAIN_PLAN_B = 2

/**
 * Copies by serializing to JSON and reading back into the other class, so fields are matched by
 * their JSON names and fields the target lacks are dropped.
 */
private fun ChargeItemEntity.toAppChargeItem(): com.soltedor.network.entity.ChargeItemEntity =
    Gson().fromJson(Gson().toJson(this), com.soltedor.network.entity.ChargeItemEntity::class.java)

/**
 * Same JSON round trip in the other direction, giving a new object of the older class.
 */
private fun com.soltedor.network.entity.ChargeItemEntity.toLegacyChargeItem(): ChargeItemEntity =
    Gson().fromJson(Gson().toJson(this), ChargeItemEntity::class.java)

/**
 * The recharge dialog as the older page opens it: the tiers (older API, as JSON) go in as the
 * dialog's recharge list and the episode price as its price; the dialog reads the balance itself
 * and runs its own offer countdown.
 */
private fun RechargeDialog.Companion.newInstance(
    content: String,
    needCoins: Int,
    currentBalance: Int,
    chargeListJson: String,
    discountState: Int,
    marketOverTime: Long,
    fromDiscount: Boolean,
    promotionType: Int
): RechargeDialog {
    // The tier JSON is read back as the newer item class to fill the dialog's normal tier list.
    val items: List<com.soltedor.network.entity.ChargeItemEntity> = Gson().fromJson(
        chargeListJson,
        object : com.google.gson.reflect.TypeToken<List<com.soltedor.network.entity.ChargeItemEntity>>() {}.type
    )
    val rechargeData = com.soltedor.network.entity.RechargeListEntity().apply {
        normalLevelList = items
    }
    // Only needCoins and the rebuilt list are passed on; the four trailing arguments are fixed at
    // 0.
    return RechargeDialog.newInstance(needCoins, Gson().toJson(rechargeData), 0, 0, 0, 0)
}

/** The series list refresh event, built from the older API's episodes. */
private fun RefreshSeriesListEvent(
    currentSeriesNo: Int,
    list: List<com.fenvozo.networklibrary.entity.Section>
) = RefreshSeriesListEvent(
    currentSeriesNo,
    Gson().fromJson<List<com.soltedor.network.entity.Section>>(
        Gson().toJson(list),
        object : com.google.gson.reflect.TypeToken<List<com.soltedor.network.entity.Section>>() {}.type
    )
)
