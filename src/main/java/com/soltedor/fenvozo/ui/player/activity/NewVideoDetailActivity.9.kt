package com.soltedor.fenvozo.ui.player.activity

import android.content.Context
import com.soltedor.fenvozo.R
import c2.ToastUtil
import c2.UserInfoManager
import com.soltedor.fenvozo.billing.BillingCallback
import com.soltedor.fenvozo.databinding.ActivityNewVideoListBinding
import com.soltedor.fenvozo.ui.dialog.DefaultLoadingDialog
import com.soltedor.fenvozo.ui.dialog.DiscountActivitiesDialog
import com.soltedor.fenvozo.ui.dialog.LanChoiceLanguageDialog
import com.soltedor.fenvozo.ui.dialog.LanShareDialog
import com.soltedor.fenvozo.ui.dialog.LoginGuideDialog
import com.soltedor.fenvozo.ui.dialog.PayRetainDialog
import com.soltedor.fenvozo.ui.dialog.PromotionDialog
import com.soltedor.fenvozo.ui.dialog.RechargeDialog
import com.soltedor.fenvozo.ui.dialog.ShareDialog
import com.soltedor.fenvozo.ui.player.viewmodel.NewVideoDetailVM
import com.fenvozo.baselibrary.activity.BaseVMActivity
import com.fenvozo.networklibrary.entity.ChargeItemEntity
import com.fenvozo.networklibrary.entity.ChargeListEntity
import com.fenvozo.networklibrary.entity.ConfigEntity
import com.fenvozo.networklibrary.entity.PlayInfo
import com.fenvozo.networklibrary.entity.RecommendEntity
import com.fenvozo.networklibrary.entity.ShowLoginAlertEntity
import com.google.gson.Gson
import java.lang.ref.WeakReference
import j0.Navigator
import k1.DetailIntents
import m0.LocalOrder
import o0.FacebookLoginManager
import o0.GoogleLoginManager
import o4.AppConfig
import o4.NetWatchDog
import s1.NewVideoDetailEvent

class NewVideoDetailActivity : BaseVMActivity<ActivityNewVideoListBinding, NewVideoDetailVM>(),
    BillingCallback, GoogleLoginManager.GoogleLoginListener, FacebookLoginManager.FacebookLoginListener {

    /**
     * Set to true when a purchase is confirmed in either dialog; while it stays true, every later
     * confirm is refused.
     */
    private var isBuying = false

    /**
     * Default price handed to the recharge dialog.
     */
    private var price = 50
    private var defaultLoadingDialog: DefaultLoadingDialog? = null
    private var lanChoiceLanguageDialog: LanChoiceLanguageDialog? = null
    private var rechargeDialog: RechargeDialog? = null
    private var seriesId: Int = 0
    private var curPlayInfo: PlayInfo? = null
    private var tempOrder: LocalOrder? = null
    private var retainPlanBDialog: PayRetainDialog? = null
    private var buyByRetainPlanB = false
    private var isDiscountChargeItem = false
    private var canJoinActivity: Int = 0
    private var expireAt: Long = 0L
    private var originalData = ChargeListEntity()

    private fun showDefaultLoading() {
        // The first call creates and shows the dialog. Later calls show the same instance only
        // when it is not visible, so the fragment is never shown twice at once.
        if (defaultLoadingDialog == null) {
            defaultLoadingDialog = DefaultLoadingDialog()
            defaultLoadingDialog?.show(supportFragmentManager, "loading")
            return
        }
        if (defaultLoadingDialog?.isVisible == false) {
            defaultLoadingDialog?.show(supportFragmentManager, "loading")
        }
    }

    fun showLanChoiceLanguageDialog() {
        val gson = Gson()
        val dataStr = gson.toJson(curPlayInfo)

        // A visible earlier instance is dismissed before a new one is made, so two language
        // dialogs never stack.
        lanChoiceLanguageDialog?.let {
            if (it.isVisible) {
                it.dismissAllowingStateLoss()
            }
        }

        lanChoiceLanguageDialog = LanChoiceLanguageDialog.newInstance(dataStr)

        lanChoiceLanguageDialog!!.setChoiceListener(object : LanChoiceLanguageDialog.ChoiceListener {
                override fun onLanguageChosen(selectedLanguage: String, videoUrl: String) {
                    // Marks only the subtitle whose lang equals the chosen one as selected and
                    // clears all the others; if there is no subtitle list, the flags stay as they
                    // were.
                    curPlayInfo?.subtitle?.let {list ->
                        list.forEach { sub ->
                            sub.select = selectedLanguage == sub.lang
                        }
                    }
                    getBinding()?.listPlayerView?.switchLanguage(selectedLanguage, videoUrl)
                }
                override fun onClose() {
                    hideBar()
                }
            }
        )

        lanChoiceLanguageDialog?.show(supportFragmentManager, "lanChoiceLanguageDialog")
    }

    fun showLanShareDialog(data: NewVideoDetailEvent.ShareEvent) {
        val gson = Gson()
        val dataStr = gson.toJson(data.data)

        val dialog = LanShareDialog.newInstance(dataStr)
        dialog.setOnPageItemClickListener(object : LanShareDialog.OnPageItemClickListener {
            override fun onDefaultClick() {
                hideBar()
                getViewModel()?.dispatchIntent(
                    DetailIntents.AdTrackIntent(
                        eName = "share_dialog",
                        eAction = "click",
                        eValue = "${System.currentTimeMillis() / 1000}",
                        eContent = "1")
                )
            }

            override fun onPlatformClick(code: String) {
                getViewModel()?.dispatchIntent(
                    DetailIntents.AdTrackIntent(
                        eName = "share_dialog",
                        eAction = "click",
                        eValue = "${System.currentTimeMillis() / 1000}",
                        eContent = code)
                )
            }
        })

        dialog.show(supportFragmentManager, "lanShareDialog")

        // The view event is sent right after show() is called, once per dialog opening, whichever
        // button is tapped later.
        getViewModel()?.dispatchIntent(
            DetailIntents.AdTrackIntent(
                eName = "share_dialog",
                eAction = "view",
                eValue = "${System.currentTimeMillis() / 1000}",
                eContent = "1")
        )
    }

    fun showLoginGuideDialog(data: ShowLoginAlertEntity) {
        val config = AppConfig.readString("app_config", "")
        var configEntity: ConfigEntity?= null
        if (config.isNotEmpty()) {
            configEntity = androidx.appcompat.view.a_2.a(config, ConfigEntity::class.java) as ConfigEntity?
        }
        // The guide is shown only when a stored config exists, account_type is 0 and
        // is_open_recharge_login_alert is 1; in every other case nothing is shown or tracked.
        if (configEntity == null || UserInfoManager.getInstance().account_type != 0 || configEntity.is_open_recharge_login_alert != 1) {
            return
        }

        val detailDataStr: String = Gson().toJson(data).toString()

        val dialog = LoginGuideDialog.newInstance(
            detailDataStr,
            "value_from_page_recharge"
        )
        dialog.setListener(object : LoginGuideDialog.Listener {
            override fun onLoginTypeSelected(type: String) {
                // Type "1" starts Google login and "3" starts Facebook login; any other value is
                // ignored.
                if (type == "1") {
                    loginByGoogle()
                    return
                }
                if (type == "3") {
                    loginByFaceBook()
                    return
                }
            }
            override fun onClose() {}
        })
        dialog.show(supportFragmentManager, "loginGuideDialog")
        // Tracked only after the dialog has actually been shown, so the early return above sends
        // no view event.
        getViewModel()?.dispatchIntent(DetailIntents.AdTrackIntent(
            eName = "recharge_login_dialog",
            eAction = "view",
            eValue = "${System.currentTimeMillis() / 1000}"))
    }

    private fun showPayRetainDialog(chargeItem: ChargeItemEntity) {
        // A visible retain dialog is reused rather than recreated, but the listener below is set
        // again on every call, so it always sees the current activity state.
        if (retainPlanBDialog == null || retainPlanBDialog?.isVisible == false) {
            val json = Gson().toJson(chargeItem).toString()
            retainPlanBDialog = PayRetainDialog.newInstance(
                canJoinActivity,
                expireAt,
                json
            )
        }
        retainPlanBDialog?.setListener(object : PayRetainDialog.Listener {
            override fun onConfirm(chargeItem: ChargeItemEntity)  {
                // Only one purchase may be in flight; a second confirm while isBuying is set just
                // shows a toast and starts nothing.
                if (isBuying) {
                    val context: Context = this@NewVideoDetailActivity
                    ToastUtil.showToast(context, context.getString(R.string.A0803), false, 16)
                    return
                }
                showDefaultLoading()

                isBuying = true

                // Any earlier pending local order is cancelled before being replaced, so at most
                // one LocalOrder is tracked at a time.
                tempOrder?.cancel()
                tempOrder = LocalOrder().apply {
                    this.rechargeId = chargeItem.recharge_id
                    this.productPriceStr = chargeItem.productPriceStr
                    this.symbol = chargeItem.symbol
                    this.productPrice = chargeItem.product_price
                }

                isDiscountChargeItem = (chargeItem.is_activity == 1)
                // Marks this purchase as started from the retain dialog; the regular recharge
                // confirm sets it back to false.
                buyByRetainPlanB = true
                getViewModel()?.dispatchIntent(
                    DetailIntents.AdTrackIntent(
                        eName = "recharge_discount_price",
                        eAction = "confirm",
                        eValue = "${System.currentTimeMillis() / 1000}")
                )
                getViewModel()?.dispatchIntent(
                    DetailIntents.BuyIntent(
                        chargeItem.store_product_id,
                        chargeItem.product_type,
                        chargeItem.recharge_id,
                        seriesId,
                        chargeItem.coin))
            }

            override fun onCancel() {
                getViewModel()?.dispatchIntent(
                    DetailIntents.AdTrackIntent(
                        eName = "recharge_discount_price",
                        eAction = "cancel",
                        eValue = "${System.currentTimeMillis() / 1000}")
                )
            }
        })
        // The view event is sent on every call, even when an existing dialog instance is reused.
        getViewModel()?.dispatchIntent(DetailIntents.AdTrackIntent(
            eName = "recharge_discount_price",
            eAction = "view",
            eValue = "${System.currentTimeMillis() / 1000}"))
        retainPlanBDialog?.show(supportFragmentManager, "retainPlayB")
    }

    var showRechargeDialogByDiscount = false
    private var promotionType: Int = 0

    private fun showRechargeDialog(chargeList: List<ChargeItemEntity>, currentItem: Int) {
        // Runs before the visibility check, so it happens on every call, even when no dialog is
        // shown.
        checkNeedRestoreOrder()
        // The dialog is built, given a listener and shown only when none exists or the old one is
        // not visible; a call while it is on screen does nothing except the restore check above.
        if (rechargeDialog == null || rechargeDialog?.isVisible == false) {
            val json = Gson().toJson(chargeList)
            rechargeDialog = RechargeDialog.newInstance(
                json,
                price,
                UserInfoManager.getInstance().coin,
                originalData.top_info?.recharge_id ?: 0,
                canJoinActivity,
                expireAt,
                showRechargeDialogByDiscount,
                promotionType,
                UserInfoManager.getInstance().bonus
            )
            rechargeDialog?.setListener(object : RechargeDialog.Listener {
                override fun onConfirm(chargeItem: ChargeItemEntity) {
                    // Same single-purchase guard as in the retain dialog: while isBuying is true,
                    // confirming only shows a toast.
                    if (isBuying) {
                        val context: Context = this@NewVideoDetailActivity
                        ToastUtil.showToast(context, context.getString(R.string.A0803), false, 16)
                        return
                    }
                    showDefaultLoading()

                    isBuying = true

                    tempOrder?.cancel()
                    tempOrder = LocalOrder().apply {
                        this.rechargeId = chargeItem.recharge_id
                        this.productPriceStr = chargeItem.productPriceStr
                        this.symbol = chargeItem.symbol
                        this.productPrice = chargeItem.product_price
                    }
                    isDiscountChargeItem = (chargeItem.is_activity == 1)

                    // Clears the retain-dialog marker so this purchase counts as a regular
                    // recharge.
                    buyByRetainPlanB = false
                    getViewModel()?.dispatchIntent(
                        DetailIntents.BuyIntent(
                            chargeItem.store_product_id,
                            chargeItem.product_type,
                            chargeItem.recharge_id,
                            seriesId,
                            chargeItem.coin))
                }
            })
            rechargeDialog?.show(supportFragmentManager, "recharge")
        }
    }

    private fun showRetainPlanA(isChecked: Boolean) {
        // Shown only when the activity is joinable (canJoinActivity == 1) and the caller passes
        // isChecked; otherwise the call does nothing.
        if (canJoinActivity == 1 && isChecked) {
            val dialog = DiscountActivitiesDialog()
            dialog.setListener(object : DiscountActivitiesDialog.Listener {
                override fun onCancel() {
                    getViewModel()?.dispatchIntent(
                        DetailIntents.AdTrackIntent(
                            eName = "recharge_value_added",
                            eAction = "cancel",
                            eValue = "${System.currentTimeMillis() / 1000}")
                    )
                    dialog.dismissAllowingStateLoss()
                }

                override fun onConfirm() {
                    // Reset before the recharge request below, so the next recharge dialog is not
                    // opened in discount mode.
                    showRechargeDialogByDiscount = false
                    getViewModel()?.dispatchIntent(
                        DetailIntents.AdTrackIntent(
                            eName = "recharge_value_added",
                            eAction = "confirm",
                            eValue = "${System.currentTimeMillis() / 1000}")
                    )

                    getViewModel()?.dispatchIntent(DetailIntents.RechargeIntent(-1, 1, 0, 0, 2))
                    dialog.dismissAllowingStateLoss()
                }
            })
            getViewModel()?.dispatchIntent(DetailIntents.AdTrackIntent(
                eName = "recharge_value_added",
                eAction = "view",
                eValue = "${System.currentTimeMillis() / 1000}"))
            dialog.show(supportFragmentManager, "discountActivities")
        }
    }

    fun showRecommendDialog(recommendEntity: RecommendEntity) {
        val json = Gson().toJson(recommendEntity)
        val dialog = PromotionDialog.newInstance(json)
        dialog.setListener(object : PromotionDialog.Listener {
            override fun onAction(type: Int, seriesId: Int) {
                // The current screen is finished before the chosen series opens. The seriesId used
                // here is the listener parameter, not the field with the same name.
                finish()
                Navigator.openSeries(this@NewVideoDetailActivity, type, seriesId)
            }
        })
        dialog.show(supportFragmentManager, "recommendSeries")
    }

    fun showShareDialog(data: NewVideoDetailEvent.ShareEvent) {
        val gson = Gson()
        val dataStr = gson.toJson(data.data)

        val dialog = ShareDialog.newInstance(dataStr)
        dialog.setListener(object : ShareDialog.Listener {
            override fun onDefaultClick() {
                getViewModel()?.dispatchIntent(
                    DetailIntents.AdTrackIntent(
                        eName = "share_dialog",
                        eAction = "click",
                        eValue = "${System.currentTimeMillis() / 1000}",
                        eContent = "1")
                )
            }

            override fun onPlatformClick(code: String) {
                getViewModel()?.dispatchIntent(
                    DetailIntents.AdTrackIntent(
                        eName = "share_dialog",
                        eAction = "click",
                        eValue = "${System.currentTimeMillis() / 1000}",
                        eContent = code)
                )
            }
        })

        dialog.show(supportFragmentManager, "shareDialog")

        getViewModel()?.dispatchIntent(
            DetailIntents.AdTrackIntent(
                eName = "share_dialog",
                eAction = "view",
                eValue = "${System.currentTimeMillis() / 1000}",
                eContent = "1")
        )
    }

    // Forwards network changes to the activity without keeping it alive.
    class NetworkStateListener(activity: NewVideoDetailActivity) : NetWatchDog.NetWatchListener {
        val activityRef: WeakReference<NewVideoDetailActivity> = WeakReference(activity)
        override fun onWifiTo4G2() {
            // If the activity has already been collected, the event is dropped without effect.
            val activity: NewVideoDetailActivity? = activityRef.get()
            activity?.onWifiTo4G()
        }

        override fun onNetDisconnected2() {
            val activity: NewVideoDetailActivity? = activityRef.get()
            activity?.onNetDisconnected()
        }

        override fun on4GToWifi2() {
            val activity: NewVideoDetailActivity? = activityRef.get()
            activity?.on4GToWifi()
        }
    }

    companion object

}
