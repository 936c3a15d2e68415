package com.soltedor.fenvozo.ui.player.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.Purchase
import com.soltedor.fenvozo.FlexApp
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.billing.BillingCallback
import com.soltedor.fenvozo.billing.GooglePlayCenter
import com.soltedor.fenvozo.databinding.ActivityNewVideoListBinding
import com.soltedor.fenvozo.ui.dialog.RechargeDialog
import com.soltedor.fenvozo.ui.dialog.SeriesInfoAndListDialog
import com.soltedor.fenvozo.ui.player.viewmodel.NewVideoDetailVM
import com.fenvozo.baselibrary.activity.BaseVMActivity
import com.fenvozo.networklibrary.entity.ChargeListEntity
import com.fenvozo.networklibrary.entity.ConfigEntity
import com.google.android.gms.common.GoogleApiAvailability
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import common.ToastUtil
import common.UserInfoManager
import database.LocalOrder
import intent.DetailIntents
import kotlinx.coroutines.launch
import login.FacebookLoginManager
import login.FacebookLoginManager.FacebookLoginListener
import login.GoogleLoginManager
import login.GoogleLoginManager.GoogleLoginListener
import navigation.VideoNavigator
import report.EventTracker
import repository.OrderRepository
import state.NewVideoDetailEvent
import utils.AppConfig
import utils.NetWatchDog
import java.lang.ref.WeakReference

class NewVideoDetailActivity :
    BaseVMActivity<ActivityNewVideoListBinding, NewVideoDetailVM>(),
    GoogleLoginListener, FacebookLoginListener, BillingCallback {
    companion object

    private var rechargeDialog: RechargeDialog? = null
    private var seriesInfoAndListDialog: SeriesInfoAndListDialog? = null

    internal val googlePlayCenter = GooglePlayCenter()

    internal fun initRechargeDialogByType(event: NewVideoDetailEvent.RechargeInfo) {
        // Only type 2 goes through the promotion and retain path; every other type fills the
        // recharge list at event.position.
        if (event.type == 2) {
            binding?.let {
                canJoinActivity = event.data.can_join_activity
                promotionType = event.data.promotion_type
                expireAt = event.data.expire_at
                AppConfig.put(canJoinActivity, "can_join_activity")
                AppConfig.put(promotionType, "promotion_time")
                AppConfig.put(expireAt, "discount_over_time")
                val currentTime = System.currentTimeMillis() / 1000
                it.listPlayerView.updatePromotion(canJoinActivity, expireAt, promotionType)
                // Without Play services there are no store prices, so the price string is built
                // locally as "$" plus product_price, for example "$" + "4.99" gives "$4.99".
                event.data.info.symbol = "$"
                event.data.info.productPriceStr = event.data.info.symbol + event.data.info.product_price
                // isGooglePlayServicesAvailable returns 0 (ConnectionResult.SUCCESS) only when
                // Play services can be used. A null FlexApp.app also counts as unavailable, so the
                // local dialog path is taken.
                val isGooglePlayAvailable = FlexApp.app != null &&
                    GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(FlexApp.app!!) == 0
                if (isGooglePlayAvailable) {
                    //有google play服务的手机
                    googlePlayCenter.queryProductByChargeEntity(event.data.info)
                } else {
                    //FW机或华为机
                    showPayRetainDialog(event.data.info)
                }
            }
        } else {
            setRechargeListData(event.data, event.position)
        }

    }

    private var tempOrder: LocalOrder? = null
    private var buyByRetainPlanB = false
    private var expireAt = 0L
    private var promotionType = 0
    private var canJoinActivity = 0
    private var unlockOriginalData: ChargeListEntity = ChargeListEntity()

    internal fun initRechargeUnlockLayout(
        originData: ChargeListEntity, adUnlockCount: Int,
        adUnlockType: Int, isTypeRechargeOnly: Boolean,
    ) {
        unlockOriginalData = originData
        canJoinActivity = unlockOriginalData.can_join_activity
        promotionType = unlockOriginalData.promotion_type
        expireAt = unlockOriginalData.expire_at

        // The same three AppConfig keys as in initRechargeDialogByType, so whichever path ran last
        // sets the stored promotion state.
        AppConfig.put(canJoinActivity, "can_join_activity")
        AppConfig.put(promotionType, "promotion_time")
        AppConfig.put(expireAt, "discount_over_time")

        // A null list is treated as empty. An empty list skips the product query and goes straight
        // to the ad unlock layout.
        val chargeList = unlockOriginalData.list ?: arrayListOf()
        if (chargeList.isNotEmpty()) {
            val isGooglePlayAvailable = FlexApp.app != null &&
                GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(FlexApp.app!!) == 0
            if (isGooglePlayAvailable) {
                // The Play query is started here; the layout for the query result is not refreshed
                // by this method.
                googlePlayCenter.queryProductByOriginalList(
                    chargeList = chargeList,
                    type = 3,
                    isTypeRechargeOnly
                )
            } else {
                //FW机或华为机
                for (item in chargeList) {
                    item.symbol = "$"
                    item.productPriceStr = item.symbol + item.product_price
                }
                // Recharge-only mode refreshes just the recharge list; otherwise the ad unlock
                // layout is shown together with the list.
                if (isTypeRechargeOnly) {
                    refreshUnlockLayoutRechargeList(chargeList)
                } else {
                    showAdUnlockLayout(
                        adUnlockType,
                        adUnlockCount,
                        chargeList
                    )
                }
            }
        } else {
            showAdUnlockLayout(
                adUnlockType,
                adUnlockCount,
                chargeList
            )
        }

    }

    private var isBuying = false
    private fun onConsumeFailedAction(activity: NewVideoDetailActivity, purchase: Purchase) {
        // Cleared first so a new purchase can start even while a delayed re-consume is still
        // pending.
        isBuying = false
        val configStr = AppConfig.getString("app_config", "")
        if (configStr.isNotEmpty()) {
            val config = Gson().fromJson(configStr, ConfigEntity::class.java)
            // The retry path runs only when extend_check_time is 1. Any other value just hides the
            // loading view. With no stored app_config, neither branch runs and the loading view
            // stays as it is.
            if (config.extend_check_time == 1) {
                //接口中是否开启了消耗失败重试
                EventTracker.trackEvent(
                    eventName = "ect_start",
                    eventPos = "consume_page",
                    eventPlace = "video"
                )

                consumeFailedCount++
                if (consumeFailedCount <= 6) {
                    // Retry schedule while the server switch is on: failures 1, 3 and 5 wait 15 s
                    // before re-consuming, failures 2, 4 and 6 retry at once, and from the seventh
                    // failure on nothing more is retried. The count only goes back to zero in
                    // onConsumeSuccessAction.
                    if (consumeFailedCount == 1 ||
                        consumeFailedCount == 3 ||
                        consumeFailedCount == 5
                    ) {
                        Handler(Looper.getMainLooper()).postDelayed({
                            reConsumeOrder(consumeFailedCount, purchase)
                        }, 15000)
                    } else {
                        reConsumeOrder(consumeFailedCount, purchase)
                    }
                }
            } else {
                hideDefaultLoading()
            }
        }

        val orderId = purchase.orderId
        findOrderFromDbByTradeNo(
            tradeNo = orderId,
            onNotFound = {

            },
            onFound = {
            }
        )
    }

    private fun onConsumeSuccessAction(
        activity: NewVideoDetailActivity,
        isConsumeSuccess: Boolean,
        isRestoreOrder: Boolean,
        purchase: Purchase,
    ) {
        // A success ends the retry schedule, so the next failure starts again from count 1.
        consumeFailedCount = 0
        isBuying = false
        showDefaultLoading()
        if (!isConsumeSuccess) {
            val orderId = purchase.orderId
            findOrderFromDbByTradeNo(
                tradeNo = orderId,
                onNotFound = {
                },
                onFound = {
                }
            )
        } else {
            val orderId = purchase.orderId
            findOrderFromDbByTradeNo(
                tradeNo = orderId,
                onNotFound = {
                },
                onFound = {
                }
            )
        }
        viewModel?.run {
            val success = getString(R.string.google_pay_success)
            dispatchIntent(DetailIntents.ViewIntent(0, success, ""))
        }
    }

    private fun onItemNotPurchasedAction(activity: NewVideoDetailActivity, tradeNo: String) {
        activity.hideDefaultLoading()
        isBuying = false
        val consumeFailed = getString(R.string.google_play_consume_failed)
        ToastUtil.showToast(this, consumeFailed, false)
        findOrderFromDbByTradeNo(
            tradeNo = tradeNo,
            onNotFound = {

            },
            onFound = {
            }
        )
        viewModel?.dispatchIntent(DetailIntents.ViewIntent(-1003, consumeFailed, ""))
    }

    private fun onPayFailedAction(activity: NewVideoDetailActivity, code: Int, err: String) {
        activity.hideDefaultLoading()
        isBuying = false
        // Without a pending tempOrder, nothing is recorded and no ViewIntent is sent; only the
        // toast or retain flow below still runs.
        tempOrder?.let { order ->
            val toast = getString(R.string.order_record_pay_failed, err)
            order.appendRecord(toast)
            reportTradeDetail(order.tradeNo, order.orderNo)
            order.markPayFailed()
            val extra = JsonObject().apply {
                addProperty("productId", order.productId)
            }
            viewModel?.dispatchIntent(DetailIntents.ViewIntent(code, err, extra.toString()))
        }
        // Code 1 shows the retain flow; every other code only shows the error as a toast, posted
        // 100 ms later.
        if (code != 1) {
            // code != 1 : 给用户气泡提示付款失败
            Handler(Looper.getMainLooper()).postDelayed({
                ToastUtil.showToast(this, err, false)
            }, 100)
        } else {
            // code = 1 : 弹挽留弹窗
            val currentTime = System.currentTimeMillis()
            // expireAt is held in seconds and currentTime in milliseconds, so it is scaled by 1000
            // first; an expireAt of 1700000000 is compared as 1700000000000 ms. A zero expireAt
            // always counts as expired.
            val isExpired = expireAt == 0L || currentTime >= expireAt * 1000
            // For promotion type 2, when the user has not already bought through retain plan B,
            // fresh recharge info is requested with type 2 instead of opening plan A at once.
            if (promotionType == 2 && !buyByRetainPlanB) {
                viewModel?.run {
                    dispatchIntent(
                        DetailIntents.RechargeIntent(
                            coinsRechargeTargetPosition = -1,
                            entrance = 1,
                            typeEnter = promotionType,
                            videoId = 0,
                            type = 2
                        )
                    )
                }
            } else {
                // The open recharge dialog is closed before plan A is shown, so the two never
                // stack.
                if (rechargeDialog?.isVisible == true) {
                    rechargeDialog?.dismissAllowingStateLoss()
                }
                showRetainPlanA(isExpired)
            }
        }
    }

    private fun NewVideoDetailActivity.onPostResumeAction() {
        // 重新写入当前内容后清空剪贴板
        try {
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val primaryClip = clipboard.primaryClip
            if (primaryClip != null) {
                // Only runs when a clip exists. The current clip is set again and then replaced
                // with an empty plain text clip. Any exception is swallowed so resume is never
                // interrupted.
                clipboard.setPrimaryClip(primaryClip)
                clipboard.setPrimaryClip(ClipData.newPlainText("", ""))
            }
        } catch (ignored: Exception) {

        }
    }

    private fun onPaySuccessAction(activity: NewVideoDetailActivity, purchase: Purchase) {
        // Without a pending tempOrder, the purchase is neither saved nor reported to the server.
        tempOrder?.let { order ->
            purchase.let {
                order.googleOrderId = it.orderId
                order.packageName = it.packageName
                order.purchaseToken = it.purchaseToken
                order.isPaid = true
                val toast =
                    getString(R.string.flex_purchased_account_consumption, order.getDetail())
                order.appendRecord(toast)
                // The PaySuccessIntent below is sent straight away and does not wait for this
                // database write to finish.
                updateOrder2DB(order, onFinish = {

                })
                viewModel?.dispatchIntent(
                    DetailIntents.PaySuccessIntent(
                        order.orderNo,
                        order.googleOrderId,
                        order.amount,
                        order.currency,
                        order.purchaseToken
                    )
                )
            }
        }
    }

    private var mLoginType: String? = null
    private fun loginByFaceBook() {
        // Logging out first clears any cached session, so the login always starts from a clean
        // state.
        FacebookLoginManager.getInstance().logout()
        mLoginType = "3"
        FacebookLoginManager.getInstance().login(this)
    }

    private fun loginByGoogle() {
        GoogleLoginManager.getInstance().logout()
        mLoginType = "1"
        GoogleLoginManager.getInstance().login(this)
    }

    private fun onNoRepairOrderAction(activity: NewVideoDetailActivity) {
        hideDefaultLoading()
        viewModel?.dispatchIntent(DetailIntents.ViewIntent(10, "Google商店中没有需要待核销的商品", ""))
    }

    private fun onLoginSuccess(loginType: Int, token: String?) {
        val accessToken = token ?: ""
        AppConfig.put(accessToken, "access_token")
        // loginType 0 is stored as Google and any other value as Facebook; the request sends 3 for
        // Google and 5 otherwise.
        AppConfig.put(
            if (loginType == 0) "last_login_type_google" else "last_login_type_facebook",
            "last_login_type"
        )
        val reqLoginType =
            if (loginType == 0) {
                3
            } else {
                5
            }
        // The token is read back from AppConfig, so a null token is sent as an empty string.
        viewModel?.dispatchIntent(
            DetailIntents.LoginIntent(
                reqLoginType,
                AppConfig.getString("access_token", "")
            )
        )
    }

    private fun onLoginFailed(loginType: Int, errorId: Int) {
        val loginErrorText =
            if (loginType == 0) {
                getString(R.string.flex_login_fail_google)
            } else {
                getString(R.string.flex_login_failed_fb)
            }
        ToastUtil.showToast(this, loginErrorText, false)
    }

    private var consumeFailedCount = 0
    internal fun isUserCanAdUnlockForCurVideo(): Boolean {
        return binding?.let {
            // Only a can_ad_unlock of exactly 1 allows ad unlock; a null binding or section gives
            // false.
            it.listPlayerView.curSection?.can_ad_unlock == 1
        } ?: false
    }

    private fun httpForUserCanAdUnlock() {
        val curSection = binding?.listPlayerView?.curSection
        // A missing section counts as 0, meaning no ad unlock. The UI is refreshed locally,
        // has_pay is set to 1 and no request is sent.
        if ((curSection?.can_ad_unlock ?: 0) == 0) {
            refreshAdUnlockUi()
            UserInfoManager.getUserInfo().has_pay = 1
            return
        }
        showDefaultLoading()
        // A missing section id is sent as 0.
        viewModel?.dispatchIntent(DetailIntents.UserCanAdUnlockIntent(seriesId, curSection?.id ?: 0))
    }

    internal fun hidePorDialog() {
        if (seriesInfoAndListDialog?.isVisible == true) {
            seriesInfoAndListDialog?.dismissAllowingStateLoss()
        }
    }

    private var lastSeriesId = 0
    private fun onBackClick(activity: NewVideoDetailActivity, it: View) {
        viewModel?.run {
            dispatchIntent(
                DetailIntents.AdTrackIntent(
                eventPosition = "back_to_the_last_video",
                eventName = "click",
                stamp = (System.currentTimeMillis() / 1000).toString()
            ))
        }
        // Opens lastSeriesId before finishing this screen, so the back action lands on the
        // previous series.
        VideoNavigator.openSeries(this, lastSeriesId)
        finish()
    }

    private var clLinkIsClose = false
    private fun onCloseLinkClick(activity: NewVideoDetailActivity, binding: ActivityNewVideoListBinding, it: View) {
        // This flag is set so the closed float link stays hidden.
        activity.clLinkIsClose = true
        // 8 is View.GONE, so the link also takes up no layout space.
        binding.clLink.setVisibility(8)
        viewModel?.dispatchIntent(
            DetailIntents.AdTrackIntent(
                eventPosition = "series_float_adv",
                eventName = "close",
                stamp = (System.currentTimeMillis() / 1000).toString()
            )
        )
    }

    private fun on4GToWifi() {
        binding?.listPlayerView?.on4GToWifi()
    }

    private fun onNetDisconnected() {
        binding?.listPlayerView?.onNetDisconnected(true)
    }

    private var seriesAutoFollowRecordMap = hashMapOf<Int, Int>()
    internal val reportDurationMap: MutableMap<String, String> = mutableMapOf()
    private var seriesId: Int = 0
    private fun initReportDurationMap() {
        // Keys are playback positions in seconds and values are report labels, for example "600"
        // maps to "10m" and "7200" to "120m". "start" and "end" map to themselves.
        reportDurationMap["start"] = "start"
        reportDurationMap["end"] = "end"
        reportDurationMap["10"] = "10s"
        reportDurationMap["20"] = "20s"
        reportDurationMap["30"] = "30s"
        reportDurationMap["60"] = "1m"
        reportDurationMap["120"] = "2m"
        reportDurationMap["180"] = "3m"
        reportDurationMap["300"] = "5m"
        reportDurationMap["600"] = "10m"
        reportDurationMap["1200"] = "20m"
        reportDurationMap["1800"] = "30m"
        reportDurationMap["2400"] = "40m"
        reportDurationMap["3000"] = "50m"
        reportDurationMap["3600"] = "60m"
        reportDurationMap["4200"] = "70m"
        reportDurationMap["4800"] = "80m"
        reportDurationMap["5400"] = "90m"
        reportDurationMap["6000"] = "100m"
        reportDurationMap["6600"] = "110m"
        reportDurationMap["7200"] = "120m"
    }

    private fun initSeriesFollowRecord() {
        val followRecordStr = AppConfig.getString("series_auto_follow_record", "")
        // An empty string keeps the current empty map. Otherwise the stored JSON replaces the
        // whole map, keyed by series id.
        if (followRecordStr.length > 0) {
            seriesAutoFollowRecordMap = Gson()
                .fromJson<HashMap<Int, Int>>(followRecordStr, object : TypeToken<HashMap<Int?, Int?>?>() {}.type)
        }
    }

    private var orderRepository: OrderRepository? = null
    internal fun insertOrder2DB(order: LocalOrder, onFinish: () -> Unit) {
        // With no repository, nothing is inserted and onFinish is never called.
        val repository = orderRepository
        if (repository != null) {
            // The insert is bound to lifecycleScope, so it is cancelled when the activity is
            // destroyed, and onFinish is then skipped too.
            lifecycleScope.launch {
                repository.insertOrder(order)
                onFinish.invoke()
            }
        }
    }

    private fun isBalanceEnough(price: Int): Boolean {
        val coin = UserInfoManager.getUserInfo().coin
        val bonus = UserInfoManager.getUserInfo().bonus
        // Bonus counts toward the price. With coin 30, bonus 20 and price 50, the balance is
        // enough.
        return coin + bonus >= price
    }

    class NetworkStateListener(activity: NewVideoDetailActivity) :
        NetWatchDog.NetWatchListener {

        /**
         * Held weakly so the network watcher does not keep a finished activity alive; callbacks
         * after that are dropped.
         */
        private val activityRef = WeakReference(activity)

        override fun onWifiTo4G() {
            activityRef.get()?.onWifiTo4G()
        }

        override fun onNetDisconnected() {
            activityRef.get()?.onNetDisconnected()
        }

        override fun on4GToWifi() {
            activityRef.get()?.on4GToWifi()
        }
    }
}
