package com.soltedor.fenvozo.ui.player.activity

import android.content.Context
import android.content.Intent
import android.view.View
import com.android.billingclient.api.Purchase
import com.soltedor.fenvozo.billing.BillingCallback
import com.soltedor.fenvozo.databinding.ActivityNewVideoListBinding
import com.soltedor.fenvozo.ui.player.viewmodel.NewVideoDetailVM
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenvozo.baselibrary.activity.BaseVMActivity
import com.fenvozo.networklibrary.entity.ChargeItemEntity
import com.fenvozo.networklibrary.entity.HoveringRecommendEntity
import com.fenvozo.networklibrary.entity.SubsCardEntity
import com.safedk.android.utils.Logger
import o0.FacebookLoginManager
import o0.GoogleLoginManager
import o4.NetWatchDog
import java.lang.ref.WeakReference

class NewVideoDetailActivity :
    BaseVMActivity<ActivityNewVideoListBinding, NewVideoDetailVM>(),
    BillingCallback,
    GoogleLoginManager.GoogleLoginListener,
    FacebookLoginManager.FacebookLoginListener {

    /**
     * These static entry points only forward their arguments to the matching top-level lambdas,
     * giving Java callers a fixed name for each handler.
     */
    companion object {
        @JvmStatic
        fun onHoveringRecommendClicked(data: HoveringRecommendEntity, activity: NewVideoDetailActivity, view: View) =
            setHoveringRecommendLambda(data, activity, view)

        @JvmStatic
        fun hideAdUnlockLayoutAction(binding: ActivityNewVideoListBinding, activity: NewVideoDetailActivity) =
            hideAdUnlockLayoutLambda(binding, activity)

        @JvmStatic
        fun onPayFailedMessage(activity: NewVideoDetailActivity, errorMsg: String) =
            onPayFailedLambda(activity, errorMsg)

        /**
         * The "Later" and "Now" variants route to different lambdas for the same purchase, so
         * swapping them changes which consume-failure handling runs.
         */
        @JvmStatic
        fun onConsumeFailedLater(activity: NewVideoDetailActivity, purchase: Purchase) =
            onConsumeFailedInnerLambda(activity, purchase)

        @JvmStatic
        fun onConsumeFailedNow(activity: NewVideoDetailActivity, purchase: Purchase) =
            onConsumeFailedLambda(activity, purchase)

        @JvmStatic
        fun onPaySuccessCallback(activity: NewVideoDetailActivity, purchase: Purchase) =
            onPaySuccessLambda(activity, purchase)

        @JvmStatic
        fun safedkStartActivity(context: Context, intent: Intent?) {
            // The log line runs before the null check, so it is written even when no activity is
            // started.
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            // A null intent is dropped without calling startActivity, so callers may pass an
            // unresolved intent without a null check.
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }

        @JvmStatic
        fun onPurchaseSuccessCallback(activity: NewVideoDetailActivity, isSuccess: Boolean, purchase: Purchase) =
            onPurchaseSuccessLambda(activity, isSuccess, purchase)

        @JvmStatic
        fun refreshUnlockLayoutRechargeListCallback(
            activity: NewVideoDetailActivity,
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) = refreshUnlockLayoutRechargeListLambda(activity, adapter, view, position)

        @JvmStatic
        fun showAdUnlockLayoutCallback(
            activity: NewVideoDetailActivity,
            index: Int,
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) = showAdUnlockLayoutLambda(activity, index, adapter, view, position)

        @JvmStatic
        fun queryProductByChargeItemSuccessCallback(activity: NewVideoDetailActivity, newChargeItemEntity: ChargeItemEntity) =
            queryProductByChargeItemSuccessLambda(activity, newChargeItemEntity)

        @JvmStatic
        fun queryProductFailedCallback(activity: NewVideoDetailActivity, productId: String) =
            queryProductFailedLambda(activity, productId)

        @JvmStatic
        fun initListenerCallback(activity: NewVideoDetailActivity, binding: ActivityNewVideoListBinding, view: View) =
            initListenerLambda(activity, binding, view)

    }

    /**
     * Returning false means the base activity's bar setup is not applied to this screen.
     */
    override fun isInitBar(): Boolean {
        return false
    }

    /**
     * The billing callbacks below have empty bodies; these events currently cause no action in
     * this activity.
     */
    override fun onBillingInitSuccess() {
    }

    override fun connectToBillingServiceFailed() {
    }

    override fun reconnectClient() {
    }

    override fun queryProductByChargeItemFailed() {
    }

    override fun onPurchaseFailed(purchase: Purchase, isRestored: Boolean, isFromCache: Boolean) {

    }

    override fun onFindTargetSubsFailed() {
    }

    override fun querySubsListSuccess(newList: MutableList<SubsCardEntity>) {
    }

    // Forwards network changes to the activity without keeping it alive.
    class NetworkStateListener(activity: NewVideoDetailActivity) : NetWatchDog.NetWatchListener {

        /**
         * Held weakly so a registered listener does not keep a finished activity from being
         * collected; once it is cleared every callback becomes a no-op.
         */
        val activityRef = WeakReference(activity)

        /**
         * Each callback is dropped when the activity is already gone; nothing is queued for later.
         */
        override fun onWifiTo4G2() {
            activityRef.get()?.onWifiTo4G()
        }

        override fun onNetDisconnected2() {
            activityRef.get()?.onNetDisconnected()
        }

        override fun on4GToWifi2() {
            activityRef.get()?.on4GToWifi()
        }

    }
}
