/*
 * Adapter functions, properties and small objects that let NewVideoDetailActivity keep calling its
 * own names while the work is done by the app's settings, user, order, billing, ad, navigation and
 * event-bus classes. Most members forward a single call and rename or reorder its arguments.
 * Several LocalOrder aliases read and write the same underlying field, so a write through one name
 * is visible through all of them. AdPreloader and CountdownTimer are shared, stateful singletons:
 * a caller sets their callback, activity or duration first, then starts them, and clears them when
 * the page goes away.
 */
package com.soltedor.fenvozo.ui.player.activity

import android.app.Activity
import android.content.Context
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.IncludeVideoBottomUnlockBinding
import com.android.billingclient.api.Purchase
import com.soltedor.base.ext.clickNoRepeat
import com.soltedor.fenvozo.ad.AdListenerAdapter
import com.soltedor.fenvozo.ad.AdManager
import com.soltedor.fenvozo.ad.AppLovinInitializer
import com.soltedor.fenvozo.ad.RewardedAdManager
import com.soltedor.fenvozo.ad.utils.AdUtil
import com.soltedor.fenvozo.billing.BillingResultListener
import com.soltedor.fenvozo.billing.GooglePlayCenter
import com.soltedor.fenvozo.constant.AppConfig
import com.soltedor.fenvozo.fcmmessage.FcmUtil
import com.soltedor.fenvozo.navigation.NavigationHelper
import com.soltedor.fenvozo.room.entity.LocalOrder
import com.soltedor.fenvozo.room.repository.LocalOrderRepository
import com.soltedor.fenvozo.ui.dialog.AdUnlockDialog
import com.soltedor.fenvozo.ui.dialog.AdUnlockTipDialog
import com.soltedor.fenvozo.databinding.ActivityNewVideoListBinding
import com.soltedor.fenvozo.ui.player.aliyunlistplayer.view.VideoListPlayerView
import com.soltedor.network.entity.VideoItem
import com.soltedor.fenvozo.util.UserUtil
import com.soltedor.fenvozo.util.SchemeHelper
import com.soltedor.fenvozo.ui.dialog.SeriesInfoAndListDialog
import com.soltedor.fenvozo.ui.player.state.NewVideoDetailEvent
import com.soltedor.network.entity.Subtitle
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jeremyliao.liveeventbus.core.Observable
import com.soltedor.network.entity.AdConfigInfo
import com.soltedor.network.entity.ChargeItemEntity
import com.soltedor.network.entity.FcmMsgEntity
import com.soltedor.network.entity.UserInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import java.lang.ref.WeakReference

// The names the older play page (NewVideoDetailActivity and its pieces) calls, each standing for
// the app's current class or call that does the same work.

// ---- stored settings (AppConfig: value first, then key) ----

internal fun AppConfig.putInt(value: Int, key: String) = put(value, key)

/**
 * The value is the first argument and the key the second. putInt, putLong and save all reach the
 * same AppConfig.put, so the name chosen does not change where the value is stored.
 */
internal fun AppConfig.putLong(value: Long, key: String) = put(value, key)

internal fun AppConfig.save(value: Any, key: String) = put(value, key)

internal fun AppConfig.readString(key: String, default: String = "") = getString(key, default)

// ---- the signed-in user (UserUtil) ----

internal fun UserUtil.get(): UserInfo = getUserInfo()

/**
 * get, getInstance and getConfig all return the same getUserInfo result. Switches read through
 * getConfig therefore come from the stored user info.
 */
internal fun UserUtil.getInstance(): UserInfo = getUserInfo()

/** The per-user switches (open_recharge_popup …) come with the user info. */
internal fun UserUtil.getConfig(): UserInfo = getUserInfo()

/**
 * These three setters persist through UserUtil's save calls. setToken passes a null token on as it
 * is.
 */
internal fun UserUtil.setToken(token: String?) = saveToken(token)

internal fun UserUtil.setAccountType(accountType: Int) = saveAccountType(accountType)

internal fun UserUtil.setUserInfo(userInfo: UserInfo) = saveUserInfo(userInfo)

// ---- the page's local order (LocalOrder) under the older flow's names ----

/** Each step of the order's story is appended to its trade detail log. */
internal fun LocalOrder.setMessage(message: String) = addTradeDetail(message)

/**
 * All five message names append to the same trade detail log. Calling two of them for one step
 * therefore writes two entries.
 */
internal fun LocalOrder.addMessage(message: String) = addTradeDetail(message)

internal fun LocalOrder.appendRecord(message: String) = addTradeDetail(message)

internal fun LocalOrder.appendLog(message: String) = addTradeDetail(message)

internal fun LocalOrder.addRecord(message: String) = addTradeDetail(message)

/**
 * clear, reset and cancel are one operation: each of them runs cleanData on the order.
 */
internal fun LocalOrder.clear() = cleanData()

internal fun LocalOrder.reset() = cleanData()

internal fun LocalOrder.cancel() = cleanData()

/**
 * tradeInfo and tradeDetail both expose the whole log that the append calls above build up.
 */
internal val LocalOrder.tradeInfo: String
    get() = tradeDetailLog

internal val LocalOrder.tradeDetail: String
    get() = tradeDetailLog

/** The order's fields without its log, as written into the log. */
internal fun LocalOrder.getOrderInfo(): String = getOrderStrWithoutTradeDetail()

/**
 * getDetail and describe return the same string as getOrderInfo.
 */
internal fun LocalOrder.getDetail(): String = getOrderStrWithoutTradeDetail()

internal fun LocalOrder.describe(): String = getOrderStrWithoutTradeDetail()

/**
 * productId is a second name for storeProductId; reads and writes go straight to that field.
 */
internal var LocalOrder.productId: String
    get() = storeProductId
    set(value) {
        storeProductId = value
    }

/** A VIP combo is a subscription order. */
internal val LocalOrder.isCombo: Boolean
    get() = isSubscription == "1"

/**
 * productPriceStr, amount and payAmount all alias moneyLocal. Only productPriceStr accepts null,
 * which it stores as an empty string; after productPriceStr = null, amount also reads back empty.
 */
internal var LocalOrder.productPriceStr: String?
    get() = moneyLocal
    set(value) {
        moneyLocal = value ?: ""
    }

internal var LocalOrder.amount: String
    get() = moneyLocal
    set(value) {
        moneyLocal = value
    }

internal var LocalOrder.payAmount: String
    get() = moneyLocal
    set(value) {
        moneyLocal = value
    }

/**
 * A null currency symbol is stored as an empty string, so a value written through this setter is
 * never null.
 */
internal var LocalOrder.symbol: String?
    get() = currency
    set(value) {
        currency = value ?: ""
    }

/**
 * payType reads and writes the isSubscription string, which is the same field isCombo compares
 * with "1".
 */
internal var LocalOrder.payType: String
    get() = isSubscription
    set(value) {
        isSubscription = value
    }

/**
 * orderNo is read-only: it exposes orderId and has no setter.
 */
internal val LocalOrder.orderNo: String
    get() = orderId

/** The store's order id of the purchase. */
internal var LocalOrder.googleOrderId: String?
    get() = tradeNo
    set(value) {
        // A null store order id is saved into tradeNo as an empty string.
        tradeNo = value ?: ""
    }

/**
 * isPaid is the pay-success flag itself, and markPayFailed below sets that same flag to false.
 */
internal var LocalOrder.isPaid: Boolean
    get() = isPaySuccess
    set(value) {
        isPaySuccess = value
    }

internal fun LocalOrder.markPayFailed() {
    isPaySuccess = false
}

/** The coins of the order reached the account. */
internal var LocalOrder.isSuccess: Boolean
    get() = isRewarded
    set(value) {
        // isSuccess, status and the orderStatus of the rebuilt order all map onto isRewarded.
        isRewarded = value
    }

/**
 * consumed and isConsumed both alias isConsumeSuccess.
 */
internal var LocalOrder.consumed: Boolean
    get() = isConsumeSuccess
    set(value) {
        isConsumeSuccess = value
    }

/**
 * Kotlin names the setter of a property that starts with "is" by dropping the prefix, so without
 * this annotation the setters of isConsumed and consumed would both compile to setConsumed and
 * clash on the JVM.
 */
@set:JvmName("setIsConsumed")
internal var LocalOrder.isConsumed: Boolean
    get() = isConsumeSuccess
    set(value) {
        isConsumeSuccess = value
    }

/** "1" once the order's coins were granted, else "0". */
internal var LocalOrder.status: String
    get() = if (isRewarded) "1" else "0"
    set(value) {
        // Only the exact string "1" marks the order as rewarded, and any other value clears the
        // flag. For example, status = "1" reads back "1", while status = "true" reads back "0".
        isRewarded = value == "1"
    }

/**
 * An order rebuilt from a store purchase found on restore: tradeNo is the store's order id,
 * orderStatus "1" marks its coins as granted, consumed whether the store purchase was consumed.
 */
internal fun LocalOrder(
    tradeNo: String?,
    storeProductId: String,
    quantity: Int,
    orderId: String?,
    packageName: String,
    purchaseToken: String,
    orderStatus: String,
    restored: Boolean,
    consumed: Boolean
): LocalOrder = LocalOrder(
    orderId = orderId ?: "",
    storeProductId = storeProductId,
    tradeNo = tradeNo ?: "",
    packageName = packageName,
    purchaseToken = purchaseToken,
    isPaySuccess = restored,
    isConsumeSuccess = consumed,
    isRewarded = orderStatus == "1",
    createOrderTime = System.currentTimeMillis()
)

// ---- the order store ----

internal suspend fun LocalOrderRepository.findOrderByOrderId(orderId: String) = queryByOrderId(orderId)

/**
 * Both lookups suspend, so they must run inside a coroutine. One searches by the page's order id,
 * the other by the store's trade number.
 */
internal suspend fun LocalOrderRepository.findOrderByTradeNo(tradeNo: String) = queryByTradeNo(tradeNo)

/** Orders paid at the store but not yet consumed there. */
internal suspend fun LocalOrderRepository.findUnconsumedOrders() = queryUnConsumeOrder()

/** Orders consumed whose coins the server has not granted yet. */
internal suspend fun LocalOrderRepository.findUnsyncedOrders() = queryUnRewardOrder()

// ---- billing ----

/** Consumes a store purchase through the billing center (the older PurchaseConsumer). */
internal object PurchaseConsumer {
    // Every consume goes through consumeOrder with the same three fixed flags, so callers of this
    // object cannot vary them.
    fun consume(center: GooglePlayCenter, purchase: Purchase) {
        center.consumeOrder(purchase, true, false, true)
    }
}

/** GooglePlayCenter keeps no pending subscription of its own: each purchase is queried anew. */
internal fun GooglePlayCenter.clearSubscription(productId: String?, tag: String?) = Unit

/**
 * clear, like clearSubscription, returns Unit without touching the center, so calling either one
 * has no effect.
 */
internal fun GooglePlayCenter.clear() = Unit

/** Looks the product up at the store (its currency and price) before the purchase starts. */
internal fun GooglePlayCenter.setSkuDetailsList(productId: String) {
    // An empty product id skips the store query, so no currency lookup starts for it.
    if (productId.isNotEmpty()) queryGoogleCurrencyCode(productId)
}

/**
 * The activity is handed to the billing center as its host. It is also passed as the result
 * listener when it implements BillingResultListener; otherwise the listener argument is null.
 */
internal fun GooglePlayCenter.setActivity(activity: Activity) =
    updateActivity(activity, activity as? BillingResultListener)

/** The retain plan B item alone, priced at the store; the answer comes to queryProductByChargeItem*. */
internal fun GooglePlayCenter.queryProductByChargeEntity(item: ChargeItemEntity) =
    queryProductByOriginalList(mutableListOf(item), 2, false, false)

/** The recharge list priced at the store; type is the scene answered back to queryListSuccess. */
internal fun GooglePlayCenter.queryProductByOriginalList(
    chargeList: MutableList<ChargeItemEntity>,
    type: Int,
    isTypeRechargeOnly: Boolean
) = queryProductByOriginalList(chargeList, type, isTypeRechargeOnly, false)

// ---- ads ----

/** The incentive (rewarded) ad configs the app holds. */
internal fun AdManager.Companion.adList(): List<AdConfigInfo>? = AdManager.instance.getIncentiveAdData()

/** Stores the ad configs the server sent. */
internal object AdConfigStore {
    // The list goes to AdUtil.initAdConfigData, the same call AdPreloader.loadAd makes before it
    // loads.
    fun setConfigs(list: List<AdConfigInfo>) = AdUtil.initAdConfigData(list)
}

/** What the unlock ad tells the page. */
internal interface AdEventListener {
    /**
     * UnlockAdLoader never calls onAdSkipped. It calls onAdCompleted and onAdClosed together, in
     * that order, when the ad is dismissed.
     */
    fun onAdLoaded(adConfigInfo: AdConfigInfo)
    fun onAdShown(adConfigInfo: AdConfigInfo)
    fun onAdClicked()
    fun onAdClosed()
    fun onAdCompleted()
    fun onAdFailed(adConfigInfo: AdConfigInfo)
    fun onAdSkipped()
}

/** Loads and shows one rewarded ad of a scene through RewardedAdManager. */
internal class UnlockAdLoader {
    /**
     * Each call builds a fresh listener and requests this one scene id through playRewardAdMix.
     */
    fun loadAd(activity: Activity, adSceneId: Int, eventListener: AdEventListener) {
        val manager = RewardedAdManager.getInstance()
        // config starts as an empty AdConfigInfo and is replaced when onBeginLoadReward reports
        // the config being loaded. A failure before that point hands onAdFailed the empty one.
        var config = AdConfigInfo()
        manager.playRewardAdMix(activity, listOf(adSceneId), object : AdListenerAdapter() {
            override fun onBeginLoadReward(adConfigInfo: AdConfigInfo) {
                config = adConfigInfo
            }

            override fun onLoadComplete(adType: Int) {
                // The page hears onAdLoaded before showMaxAds runs, so a loaded ad is shown at
                // once.
                eventListener.onAdLoaded(config)
                manager.showMaxAds(activity)
            }

            override fun onLoadFailed() {
                eventListener.onAdFailed(config)
            }

            override fun onAdShowed(adConfigInfo: AdConfigInfo) {
                eventListener.onAdShown(adConfigInfo)
            }

            override fun onAdClick() {
                eventListener.onAdClicked()
            }

            // The ad closing after it was watched completes the reward.
            override fun onAdDismiss() {
                // onAdCompleted is sent before onAdClosed, so the page handles completion before
                // it reacts to the close.
                eventListener.onAdCompleted()
                eventListener.onAdClosed()
            }
        })
    }
}

internal object AdManagerHolder {
    /**
     * The loader is created on the first read of manager.value and reused afterwards. Lazy's
     * default mode synchronizes that first creation.
     */
    val manager: Lazy<UnlockAdLoader> = lazy { UnlockAdLoader() }
}

/** What the unlock-by-ad preloader tells the page. */
internal interface MaxAdCallback {
    fun onStartLoad()
    fun onUnlockResult(code: Int)
    /**
     * The three MaxAd hooks have empty default bodies, so an implementer overrides only the ones
     * it needs. AdPreloader itself calls only onStartLoad and onUnlockResult.
     */
    fun onAdDisplayed(ad: com.applovin.mediation.MaxAd) {}
    fun onRewardedVideoStarted(ad: com.applovin.mediation.MaxAd) {}
    fun onUserRewarded(ad: com.applovin.mediation.MaxAd, reward: com.applovin.mediation.MaxReward) {}
}

/**
 * The page's unlock ad: shared, shows its loading dialog over the page while the rewarded ad
 * loads, and reports the result (0 once the reward was earned, 1 when it failed to load).
 */
internal class AdPreloader private constructor() {
    /**
     * The activity is held weakly so the shared preloader does not keep a finished activity alive.
     * Once it has been collected, load returns early.
     */
    var activityRef: WeakReference<FragmentActivity>? = null
    /**
     * This is set from outside. The failure and dismiss paths of load close it with
     * dismissAllowingStateLoss, and clear drops the reference.
     */
    var dialog: AdUnlockDialog? = null
    /**
     * loadAd sets this from the passed list, and onBeginLoadReward overwrites it with the config
     * that is actually loading.
     */
    var adConfig: AdConfigInfo? = null
    private var callback: MaxAdCallback? = null
    /**
     * Zero means no scene has been given yet, and load does nothing in that state.
     */
    private var adSceneId = 0

    fun currentActivity(): FragmentActivity? = activityRef?.get()

    fun setAdCallback(callback: MaxAdCallback) {
        this.callback = callback
    }

    /**
     * load takes its activity from activityRef, so activityRef must be set before this call or no
     * ad loads.
     */
    fun loadAd(activity: Activity, adSceneId: Int, data: List<AdConfigInfo>, ext: Any?) {
        this.adSceneId = adSceneId
        AdUtil.initAdConfigData(data)
        // The config that matches the scene wins, and with no match the first entry is used. For
        // example, with scenes [3, 7], adSceneId 7 picks the second entry and adSceneId 9 picks
        // the first. An empty list leaves adConfig null.
        adConfig = data.firstOrNull { it.ad_scene_id == adSceneId } ?: data.firstOrNull()
        load()
    }

    /** Starts loading the ad of the current scene. */
    fun load() {
        val activity = currentActivity() ?: return
        if (adSceneId == 0) return
        val manager = RewardedAdManager.getInstance()
        // Each call registers a new listener for this one scene. Results go to whichever callback
        // is set at the moment they arrive, not the one set when loading began.
        manager.playRewardAdMix(activity, listOf(adSceneId), object : AdListenerAdapter() {
            override fun onBeginLoadReward(adConfigInfo: AdConfigInfo) {
                adConfig = adConfigInfo
                // onStartLoad fires only after adConfig is updated, so the callback can already
                // read the new config.
                callback?.onStartLoad()
            }

            override fun onLoadComplete(adType: Int) {
                // A loaded ad is shown right away on the activity that was captured when load ran.
                manager.showMaxAds(activity)
            }

            override fun onLoadFailed() {
                // The loading dialog is closed before the result is reported, on both the failure
                // path and the dismiss path.
                dialog?.dismissAllowingStateLoss()
                callback?.onUnlockResult(1)
            }

            override fun onAdDismiss() {
                dialog?.dismissAllowingStateLoss()
                callback?.onUnlockResult(0)
            }
        })
    }

    fun reset() {
        // reset leaves this object's fields alone and only reinitializes RewardedAdManager's ad
        // state.
        RewardedAdManager.getInstance().reInitAdState()
    }

    /**
     * clear drops every reference but keeps adSceneId, so a later load with a new activityRef
     * reuses the last scene.
     */
    fun clear() {
        callback = null
        dialog = null
        activityRef = null
        adConfig = null
    }

    companion object {
        /**
         * There is one preloader per process, created on the first use of instance.
         */
        val instance: AdPreloader by lazy { AdPreloader() }

        fun release() {
            // release clears the shared preloader and also empties RewardedAdManager's cache,
            // whereas reset only reinitializes that manager's state.
            instance.clear()
            RewardedAdManager.getInstance().clearCache()
        }

        fun cancel() {
            // cancel closes the loading dialog only; it does not stop the ad request itself.
            instance.dialog?.dismissAllowingStateLoss()
        }

        fun reset() = instance.reset()
    }
}

// ---- navigation ----

internal object VideoNavigator {
    /**
     * Opens the play page for the series id through NavigationHelper.
     */
    fun openSeries(context: Context, seriesId: Int) = NavigationHelper.openPlayPage(context, seriesId)
}

internal object Navigator {
    /** type is the recommendation's jump type; each opens the series' play page. */
    fun openSeries(context: Context, type: Int, seriesId: Int) = NavigationHelper.openPlayPage(context, seriesId)
}

internal object JumpUtils {
    /** Opens what a push-style message points at, by its jump type, as a push does. */
    fun jump(activity: Activity, msg: FcmMsgEntity, fromSeriesId: Int) {
        // The message and the current series id are passed unchanged to FcmUtil.handleFcmSkip.
        FcmUtil.handleFcmSkip(activity, msg, fromSeriesId)
    }
}

// ---- small helpers ----

internal object AppLog {
    fun log(message: String) {
        // Every message goes to the debug log under the single tag NewVideoDetail.
        Log.d("NewVideoDetail", message)
    }
}

internal object FlowExtensions {
    /**
     * Consecutive equal values are dropped, so collectors react only when the value changes. For
     * example, 1, 1, 2, 2, 1 emits 1, 2, 1.
     */
    fun <T> distinctFlow(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()
}

/** A 1-second countdown; the listener gets the seconds left on every tick, down to 0. */
internal object CountdownTimer {
    interface CountdownListener {
        fun onCountdownTime(time: Int)
    }

    /**
     * The countdown is a process-wide object, so every caller shares one listener, one duration
     * and one running timer.
     */
    private var listener: CountdownListener? = null
    private var seconds = 0
    private var timer: CountDownTimer? = null

    fun setListener(listener: CountdownListener?) {
        this.listener = listener
    }

    /**
     * A new value takes effect on the next start; a timer that is already running keeps its old
     * duration.
     */
    fun setCountdownSeconds(seconds: Int) {
        this.seconds = seconds
    }

    fun start() {
        // Any running timer is cancelled first, so start restarts the countdown instead of
        // stacking a second timer.
        timer?.cancel()
        // The total length is seconds times 1000 ms, with one tick every 1000 ms.
        timer = object : CountDownTimer(seconds * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division floors the time left, so a tick with just under 5000 ms
                // remaining reports 4.
                listener?.onCountdownTime((millisUntilFinished / 1000L).toInt())
            }

            override fun onFinish() {
                // onFinish reports 0 explicitly, because the last tick may have reported 1.
                listener?.onCountdownTime(0)
            }
        }.start()
    }

    fun stop() {
        // stop keeps the listener, so a later start reports to it again; cancel below also clears
        // it.
        timer?.cancel()
        timer = null
    }

    fun cancel() {
        stop()
        listener = null
    }
}

/** Shows text with its part highlight at sizeSp. */
internal object HighlightUtils {
    fun highlight(textView: TextView, text: String, highlight: String, sizeSp: Int) =
        textView.setHighlightText(text, highlight, sizeSp)
}

/**
 * Only the first occurrence of highlight is sized, and the rest of the text keeps the TextView's
 * own size. For example, text "Get 50 bonus" with highlight "50" spans indices 4 to 6.
 */
internal fun TextView.setHighlightText(text: String, highlight: String, sizeSp: Int) {
    val span = SpannableString(text)
    val start = text.indexOf(highlight)
    // An empty highlight would match at index 0, so it is excluded explicitly. A highlight that is
    // not found gives -1, and the text is set without a span.
    if (start >= 0 && highlight.isNotEmpty()) {
        // The true flag makes AbsoluteSizeSpan read sizeSp as scaled pixels. EXCLUSIVE_EXCLUSIVE
        // keeps text inserted at either edge outside the span.
        span.setSpan(AbsoluteSizeSpan(sizeSp, true), start, start + highlight.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    this.text = span
}

/** A click listener that ignores taps within interval ms of the last one it let through. */
internal class DebounceClickListener(
    private val interval: Long,
    private val onClick: (View) -> Unit
) : View.OnClickListener {
    /**
     * Zero lets the first tap through; after that, this holds the time of the last tap that ran.
     */
    private var lastClick = 0L

    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        // Taps inside the window are dropped without updating lastClick, so the window is measured
        // from the last accepted tap. For example, with interval 500, taps at 1000, 1300 and 1600
        // run only at 1000 and 1600.
        if (now - lastClick < interval) return
        lastClick = now
        onClick.invoke(v)
    }
}

/**
 * This forwards to clickNoRepeat with that function's own default interval.
 */
internal fun View.click(onClick: (View) -> Unit) = clickNoRepeat(onClick = onClick)

// ---- the unlock layout's views the older page binds (include_video_bottom_unlock) ----

internal val IncludeVideoBottomUnlockBinding.tvTitle: TextView
    get() = root.findViewById(R.id.tv_title)

/**
 * Like tvTitle, each of these views is looked up by id in the binding's root on every read rather
 * than held in a field.
 */
internal val IncludeVideoBottomUnlockBinding.tvBonus: TextView
    get() = root.findViewById(R.id.tv_bonus)

internal val IncludeVideoBottomUnlockBinding.clAdHasTimes: ConstraintLayout
    get() = root.findViewById(R.id.cl_ad_has_times)

internal val IncludeVideoBottomUnlockBinding.clAdNoTimes: ConstraintLayout
    get() = root.findViewById(R.id.cl_ad_no_times)

internal val IncludeVideoBottomUnlockBinding.tvAdNoTimes: TextView
    get() = root.findViewById(R.id.tv_ad_no_times)

internal val IncludeVideoBottomUnlockBinding.clMoreRechargeParent: ConstraintLayout
    get() = root.findViewById(R.id.cl_more_recharge_parent)

/** The recharge tiers, in one horizontal row. */
internal val IncludeVideoBottomUnlockBinding.rcvMoreRecharge: RecyclerView
    get() = root.findViewById<RecyclerView>(R.id.rcv_more_recharge).apply {
        // The horizontal layout manager is set only when none is attached, so later reads keep
        // whichever manager is already there.
        if (layoutManager == null) layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

// ---- events between screens (LiveEventBus, keyed by name) ----

internal object EventBus {
    /**
     * EventBus, EventChannel and EventBusHelper do the same lookup: one key returns the same
     * LiveEventBus channel typed as Any. Senders and observers on a key meet whichever of these
     * names they use.
     */
    fun get(key: String): Observable<Any> = LiveEventBus.get(key, Any::class.java)
}

internal object EventChannel {
    fun get(key: String): Observable<Any> = LiveEventBus.get(key, Any::class.java)
}

// ---- tracking names of the order steps ----

internal object Constants {
    object AdPosition {
        const val ORDER = "order"
    }

    object AdStatus {
        const val ORDER_PLACED = "placed"
    }
}

/** A verified order the server shows no popup for (a discount purchase) ends with a toast. */
internal val NewVideoDetailEvent.PaySuccessEvent.isDiscountOrder: Boolean
    get() = order.need_popup == 0

/** The portrait episode list shows no follow state of its own, so it has none to update. */
internal fun SeriesInfoAndListDialog.updateFollowState(seriesId: Int, type: Int) = Unit

/**
 * Like the other select properties, this reads and writes the isSelect flag, here on a subtitle.
 */
internal var Subtitle.select: Boolean
    get() = isSelect
    set(value) {
        isSelect = value
    }

/** A deep link copied to the clipboard (https://flexvideo.cc/… or fenvozo://…), parsed. */
internal fun SchemeHelper.Companion.parseDeepLink(link: String) = getLinkEntityFromClipboard(link)

internal var com.soltedor.network.entity.Progressive.select: Boolean
    get() = isSelect
    set(value) {
        isSelect = value
    }

/**
 * The unlock check as the player asks for it: the episode's section id, its number and price;
 * isAutoUnlock marks an unlock the player started itself (counted like one from the ad layout).
 */
internal fun NewVideoDetailActivity.checkBalanceAndUnlock(
    sectionId: Int,
    sectionIndex: Int,
    unitPrice: Int,
    isAutoUnlock: Boolean = false
) = checkBalanceAndUnlock(sectionId, sectionIndex, unitPrice, isFromAdUnlock = isAutoUnlock)

internal object EventBusHelper {
    fun get(key: String): Observable<Any> = LiveEventBus.get(key, Any::class.java)
}

/** type 2 opens the recharge dialog, 3 the unlock layout's list. */
internal val NewVideoDetailEvent.RechargeInfo.showType: Int
    get() = type

/** The ad SDKs report revenue under the signed-in user's id. */
internal fun AdManager.Companion.setUserId(userId: String) = AppLovinInitializer.setUserIdentifier(userId)

/** Opens a link the server sent: the app's own links go to their screen, any other in the web page. */
internal object DeepLinkHandler {
    fun handle(url: String, activity: Activity) {
        // Only links with the app's own web prefix or its scheme are parsed. Any other URL skips
        // parsing and opens in the web page.
        val entity = if (url.startsWith("https://flexvideo.cc/") || url.startsWith("fenvozo://")) {
            SchemeHelper.getLinkEntityFromClipboard(url)
        } else {
            null
        }
        // When parsing yields null, the URL also falls back to the web page.
        if (entity != null) {
            SchemeHelper.handleDeepLink(activity, entity)
        } else {
            NavigationHelper.openDefaultWeb(activity, "", url)
        }
    }
}

// ---- the ad unlock tip dialog's view of the page ----

/** The play page behind an AdUnlockTipDialog. */
class PlayPageAdUnlockListener(val activity: NewVideoDetailActivity) : AdUnlockTipDialog.AdUnlockListener

/**
 * playList is another name for the binding's listPlayerView.
 */
internal val ActivityNewVideoListBinding.playList: VideoListPlayerView
    get() = listPlayerView

/** The episode in view. */
internal val VideoListPlayerView.curSectionVideoinfo: VideoItem?
    get() = curSection

/**
 * sectionId is the episode's id and sectionIndex its series_no; checkBalanceAndUnlock takes these
 * as the section id and the episode number.
 */
internal val VideoItem.sectionId: Int
    get() = id

internal val VideoItem.sectionIndex: Int
    get() = series_no

/**
 * getAdList returns the same incentive-ad list as adList.
 */
internal fun AdManager.Companion.getAdList() = adList()

/**
 * Unlock by ad from the retain tip dialog: the page's own unlock ad runs (its scene); adSceneId
 * and from name the dialog's entry for the record.
 */
internal fun NewVideoDetailActivity.handleAdUnlockEngine(list: List<AdConfigInfo>, adSceneId: Int, from: String) {
    // The scene and entry are only logged. The unlock itself runs with the list alone, through the
    // page's one-argument handleAdUnlockEngine.
    AppLog.log("ad unlock from $from (scene $adSceneId)")
    handleAdUnlockEngine(list)
}
