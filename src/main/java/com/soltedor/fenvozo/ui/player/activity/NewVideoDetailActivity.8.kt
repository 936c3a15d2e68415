package com.soltedor.fenvozo.ui.player.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import c2.ToastUtil
import c2.UserInfoManager
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.billing.BillingCallback
import com.soltedor.fenvozo.databinding.ActivityNewVideoListBinding
import com.soltedor.fenvozo.ui.dialog.LanSeriesInfoAndListDialog
import com.soltedor.fenvozo.ui.dialog.PorChoiceLanguageDialog
import com.soltedor.fenvozo.ui.dialog.SeriesDetailInfoDialog
import com.soltedor.fenvozo.ui.dialog.SeriesInfoAndListDialog
import com.soltedor.fenvozo.ui.mine.activity.RechargeActivity
import com.soltedor.fenvozo.ui.player.viewmodel.NewVideoDetailVM
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenvozo.baselibrary.activity.BaseVMActivity
import com.fenvozo.networklibrary.entity.ChargeItemEntity
import com.fenvozo.networklibrary.entity.PlayInfo
import com.fenvozo.networklibrary.entity.SeriesDetailEntity
import com.fenvozo.networklibrary.entity.SeriesInfoAndListEntity
import com.fenvozo.networklibrary.entity.TaskCompleteEntity
import com.google.gson.Gson
import java.lang.ref.WeakReference
import k1.DetailIntents
import m0.LocalOrder
import o0.FacebookLoginManager
import o0.GoogleLoginManager
import o4.AppConfig
import o4.NetWatchDog
import q1.Orientation

class NewVideoDetailActivity : BaseVMActivity<ActivityNewVideoListBinding, NewVideoDetailVM>(),
    BillingCallback, GoogleLoginManager.GoogleLoginListener,
    FacebookLoginManager.FacebookLoginListener {
    internal var beginShowAdLayoutAnim = false
    private var canJoinActivity = 0
    private var expireAt = 0L
    private var promotionType = 0
    private var isDiscountChargeItem = false
    private var buyByRetainPlanB = false
    internal var curPlayInfo: PlayInfo? = null
    internal var seriesId: Int = 0
    private var seriesInfoAndListDialog: SeriesInfoAndListDialog? = null
    private var seriesDetailInfoDialog: SeriesDetailInfoDialog? = null
    private var lanSeriesInfoAndListDialog: LanSeriesInfoAndListDialog? = null
    private var isBuying = false
    private var tempOrder: LocalOrder? = null

    companion object {

    }

    private fun unlockItemClickA(
        activity: NewVideoDetailActivity,
        videoId: Int,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The last item in the list is the "more" entry, not a product. Tapping it opens recharge
        // instead of buying. A config value of 1 shows the in-page popup through the view model;
        // any other value opens RechargeActivity.
        if ((adapter.items[position] as ChargeItemEntity).isLastMoreClickItem) {
            if (UserInfoManager.getConfig().open_recharge_popup == 1) {
                activity.viewModel?.dispatchIntent(
                    DetailIntents.RechargeIntent(
                        videoId, fromType = 0, openType = 2
                    )
                )
            } else {
                startActivitySafely(activity, Intent(activity, RechargeActivity::class.java))
            }
        } else {
            // Picking a product clears any pending promotion, both in these fields and in the
            // values stored in AppConfig. This happens before the isBuying check, so a tap that
            // gets rejected still clears them.
            canJoinActivity = 0
            expireAt = 0L
            promotionType = 0
            AppConfig.put(0, "can_join_activity")
            AppConfig.put(0, "promotion_time")
            AppConfig.put(0L, "discount_over_time")
            val chargeItemEntity = adapter.items[position] as ChargeItemEntity
            // isBuying stops a second purchase from starting while one is in flight. Extra taps
            // only show the toast_buy toast.
            if (!isBuying) {
                showDefaultLoading()
                isBuying = true
                // The previous order is reset before it is replaced, so none of its fields carry
                // over into the new purchase.
                if (tempOrder != null) {
                    tempOrder!!.reset()
                }
                // tempOrder keeps the price and recharge id of the chosen item so they are still
                // available when the billing result comes back.
                tempOrder = LocalOrder()
                tempOrder!!.rechargeId = chargeItemEntity.recharge_id
                tempOrder!!.productPriceStr = chargeItemEntity.productPriceStr
                tempOrder!!.symbol = chargeItemEntity.symbol
                tempOrder!!.productPrice = chargeItemEntity.product_price
                // Only is_activity == 1 counts as a discounted item; every other value is treated
                // as full price.
                isDiscountChargeItem = chargeItemEntity.is_activity == 1
                // This purchase came from a list tap, so the retain plan B flag is cleared.
                buyByRetainPlanB = false
                activity.viewModel?.dispatchIntent(
                    DetailIntents.BuyIntent(
                        productId = chargeItemEntity.store_product_id,
                        productType = chargeItemEntity.product_type,
                        rechargeId = chargeItemEntity.recharge_id,
                        videoId = activity.seriesId,
                        coin = chargeItemEntity.coin
                    )
                )
            } else {
                ToastUtil.ToastHelperCompanion.showToast(
                    activity,
                    activity.getString(R.string.toast_buy),
                    false,
                    16
                )
            }
        }
    }

    private fun startAdUnlockAnimation(
        activity: NewVideoDetailActivity,
        videoBinding: ActivityNewVideoListBinding
    ) {
        // beginShowAdLayoutAnim stops the slide-in from being started again while it is already
        // running.
        if (!activity.beginShowAdLayoutAnim) {
            //开启动画
            val set = AnimationSet(true)
            videoBinding.includeBottomUnlock?.rlAdArea?.measuredHeight
            // The area slides up from one full height below its final place to its resting
            // position. If the view or its height is unavailable, the offset is 0 and only the
            // fade is visible. For example, a height of 120 px starts 120 px lower and ends at 0.
            val translate: Animation = TranslateAnimation(
                0.0f, 0.0f,
                videoBinding.includeBottomUnlock?.rlAdArea?.height?.toFloat() ?: 0.0f,
                0.0f
            )
            translate.duration = 700
            translate.interpolator = DecelerateInterpolator()
            translate.startOffset = 0
            set.addAnimation(translate)
            // The fade starts at 0.1 rather than 0, so the area is faintly visible from the first
            // frame. It runs the same 700 ms as the slide.
            val alpha: Animation = AlphaAnimation(0.1f, 1.0f)
            alpha.duration = 700
            alpha.startOffset = 0
            set.addAnimation(alpha)
            set.setAnimationListener(ShowAdLayoutAnimListener(videoBinding, activity))
            // The animation starts only if the player still allows the ad layout and no run has
            // begun. The flag is checked a second time here, just before starting.
            if (activity.binding?.listPlayerView?.canShowAdLayout() == true
                && !activity.beginShowAdLayoutAnim
            ) videoBinding.includeBottomUnlock?.rlAdArea?.startAnimation(
                set
            )
        }
    }

    private fun unlockItemClickB(
        activity: NewVideoDetailActivity,
        videoId: Int,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Same flow as unlockItemClickA: the last "more" item opens recharge, and any other item
        // starts a purchase guarded by isBuying.
        if ((adapter.items[position] as ChargeItemEntity).isLastMoreClickItem) {
            if (UserInfoManager.getConfig().open_recharge_popup == 1) {
                activity.viewModel?.dispatchIntent(
                    DetailIntents.RechargeIntent(
                        videoId, fromType = 0, openType = 2
                    )
                )
            } else {
                startActivitySafely(activity, Intent(activity, RechargeActivity::class.java))
            }
        } else {
            // The promotion state is cleared in memory and in AppConfig before the purchase is
            // attempted.
            canJoinActivity = 0
            expireAt = 0L
            promotionType = 0
            AppConfig.put(0, "can_join_activity")
            AppConfig.put(0, "promotion_time")
            AppConfig.put(0L, "discount_over_time")
            val chargeItemEntity = adapter.items[position] as ChargeItemEntity
            // This blocks a second purchase while one is already running.
            if (!isBuying) {
                showDefaultLoading()
                isBuying = true
                if (tempOrder != null) {
                    tempOrder!!.reset()
                }
                tempOrder = LocalOrder()
                tempOrder!!.rechargeId = chargeItemEntity.recharge_id
                tempOrder!!.productPriceStr = chargeItemEntity.productPriceStr
                tempOrder!!.symbol = chargeItemEntity.symbol
                tempOrder!!.productPrice = chargeItemEntity.product_price
                isDiscountChargeItem = chargeItemEntity.is_activity == 1
                buyByRetainPlanB = false
                activity.viewModel?.dispatchIntent(
                    DetailIntents.BuyIntent(
                        productId = chargeItemEntity.store_product_id,
                        productType = chargeItemEntity.product_type,
                        rechargeId = chargeItemEntity.recharge_id,
                        videoId = activity.seriesId,
                        coin = chargeItemEntity.coin
                    )
                )
            } else {
                ToastUtil.ToastHelperCompanion.showToast(
                    activity,
                    activity.getString(R.string.toast_buy),
                    false,
                    16
                )
            }
        }
    }

    internal fun showChoiceLanguageDialog() {
        // The current play info is serialized to JSON so the dialog receives it through its
        // arguments. A null curPlayInfo is serialized as Gson's null output.
        val playInfo = Gson().toJson(curPlayInfo)
        val choiceDialog = PorChoiceLanguageDialog()
        val bundle = Bundle()
        bundle.putString("key_data_str", playInfo)
        choiceDialog.arguments = bundle
        choiceDialog.setChoiceListener(object : PorChoiceLanguageDialog.ChoiceListener {
            override fun onLanguageChosen(lang: String, videoUrl: String) {
                // Exactly one subtitle is marked as selected, the one whose lang matches. Every
                // other subtitle is cleared.
                curPlayInfo?.subtitle?.forEach {
                    it.select = lang == it.lang
                }
                binding?.listPlayerView?.switchLanguage(lang, videoUrl)
            }

            override fun onClose() {
                // Closing the dialog hides the system bars again.
                hideBar()
            }
        })
        choiceDialog.show(supportFragmentManager, "lanChoiceLanguageDialog")
    }

    internal fun showChoiceSeriesDialog(seriesInfoAndListEntity: SeriesInfoAndListEntity) {
        // Any visible copy of the dialog is dismissed before a new one is created, so only one is
        // on screen. State-loss dismissal avoids a crash after onSaveInstanceState.
        if (null != seriesInfoAndListDialog && seriesInfoAndListDialog!!.isVisible) {
            seriesInfoAndListDialog?.dismissAllowingStateLoss()
        }
        // This dialog is only shown in portrait. In any other orientation the call does nothing,
        // apart from dismissing an old dialog.
        if (Orientation.PORTRAIT == binding?.listPlayerView?.curOrientation) {
            val jsonStr = Gson().toJson(seriesInfoAndListEntity).toString()
            val seriesId = seriesId
            val seriesDialog = SeriesInfoAndListDialog()
            val bundle = Bundle()
            // The entity is passed as a JSON string in the arguments Bundle, which the fragment
            // manager restores when the dialog is recreated.
            bundle.putString("key_data_str", jsonStr)
            bundle.putInt("key_series_id", seriesId)
            seriesDialog.arguments = bundle
            seriesInfoAndListDialog = seriesDialog
            seriesDialog.setPageItemClickListener(object : SeriesInfoAndListDialog.PageItemClickListener {
                override fun onPageChanged(position: Int) {
                    val listPlayerView = binding?.listPlayerView ?: return
                    // episode numbers are 1-based; keep the target inside the list
                    var target = position - 1
                    val itemCount = listPlayerView.listAdapter?.itemCount ?: 0
                    // Episode numbers start at 1, so the value is reduced by one and then clamped
                    // to the list bounds. For example, episode 1 goes to index 0, and episode 10
                    // in a list of 6 items goes to index 5.
                    if (target <= 0) {
                        target = 0
                    } else if (target >= itemCount - 1) {
                        target = itemCount - 1
                    }
                    listPlayerView.recyclerView?.smoothScrollToPosition(target)
                }

                override fun onItemSelected(position: Int, videoId: Int) {
                    viewModel?.dispatchIntent(
                        DetailIntents.FollowSeriesIntent(
                            position,
                            videoId,
                            false
                        )
                    )
                }
            })
            seriesInfoAndListDialog?.show(supportFragmentManager, "seriesInfoAndList")
        }
    }

    internal fun showChoiceSeriesLanDialog(seriesInfoAndListEntity: SeriesInfoAndListEntity) {
        // Only one language series dialog is kept. A visible one is dismissed before it is
        // replaced.
        if (null != lanSeriesInfoAndListDialog && lanSeriesInfoAndListDialog!!.isVisible) {
            lanSeriesInfoAndListDialog?.dismissAllowingStateLoss()
        }
        val jsonStr = Gson().toJson(seriesInfoAndListEntity).toString()
        val seriesId = seriesId
        val seriesDialog = LanSeriesInfoAndListDialog()
        seriesDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_Dialog)
        val bundle = Bundle()
        bundle.putString("key_data_str", jsonStr)
        bundle.putInt("key_series_id", seriesId)
        seriesDialog.arguments = bundle
        lanSeriesInfoAndListDialog = seriesDialog
        seriesDialog.setPageItemClickListener(object : LanSeriesInfoAndListDialog.PageItemClickListener {
            override fun onPageChanged(lastSelectPos: Int) {
                val listPlayerView = binding?.listPlayerView ?: return
                // episode numbers are 1-based; keep the target inside the list
                var target = lastSelectPos - 1
                val itemCount = listPlayerView.listAdapter?.itemCount ?: 0
                // Same clamping as the portrait dialog: episode 1 maps to index 0, and values past
                // the end map to the last item.
                if (target <= 0) {
                    target = 0
                } else if (target >= itemCount - 1) {
                    target = itemCount - 1
                }
                listPlayerView.recyclerView?.smoothScrollToPosition(target)
            }

            override fun onItemSelected(position: Int, videoId: Int) {
                viewModel?.dispatchIntent(
                    DetailIntents.FollowSeriesIntent(
                        position,
                        videoId,
                        false
                    )
                )
            }

            override fun onDetailRequested(seriesDetailEntity: SeriesDetailEntity) {
                val data = Gson().toJson(seriesDetailEntity).toString()
                // A visible detail dialog is dismissed first, so opening a detail twice does not
                // stack two of them.
                if (null != seriesDetailInfoDialog && seriesDetailInfoDialog!!.isVisible) {
                    seriesDetailInfoDialog?.dismissAllowingStateLoss()
                }
                seriesDetailInfoDialog = SeriesDetailInfoDialog()
                seriesDetailInfoDialog!!.setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_Dialog)
                val bundle = Bundle()
                bundle.putString("key_data_str", data)
                seriesDetailInfoDialog!!.arguments = bundle
                // Page clicks in the detail dialog are handled by SeriesDetailDialogListener,
                // which is given this activity.
                seriesDetailInfoDialog?.setOnPageItemClickListener(SeriesDetailDialogListener(this@NewVideoDetailActivity))
                seriesDetailInfoDialog?.show(supportFragmentManager, "seriesDetailInfoDialog")
            }

            override fun onClose() {
                hideBar()
            }
        })
        lanSeriesInfoAndListDialog?.show(supportFragmentManager, "seriesInfoAndList")
    }

    internal fun showCompleteTaskToast(taskCompleteEntity: TaskCompleteEntity) {
        // Status 0 shows the custom toast with the coin amount, and status 1 shows a plain text
        // toast. Any other status shows nothing.
        if (taskCompleteEntity.status == 0) {
            val msg = getString(R.string.str_task_complete_tips, taskCompleteEntity.progress)
            val coin = taskCompleteEntity.coin
            if (!TextUtils.isEmpty(msg)) {
                val view = LayoutInflater.from(this).inflate(R.layout.view_task_complete_toast, null)
                val ivAnim = view.findViewById<ImageView>(R.id.ivIcon)
                val tvIntegralAdd = view.findViewById<TextView>(R.id.tvCoinValue)
                val tvTips = view.findViewById<TextView>(R.id.tvMessage)
                // A zero or negative coin amount hides the coin line, leaving only the message.
                if (coin <= 0) {
                    tvIntegralAdd.visibility = View.GONE
                } else {
                    tvIntegralAdd.visibility = View.VISIBLE
                    tvIntegralAdd.text = getString(R.string.str_task_complete_add_coins, coin.toString())
                }
                tvTips.text = msg ?: ""
                val toast = Toast(this)
                toast.view = view
                toast.duration = Toast.LENGTH_SHORT
                // The custom toast is centered on screen instead of using the default bottom
                // position.
                toast.setGravity(Gravity.CENTER, 0, 0)
                toast.show()
            }
        } else if (taskCompleteEntity.status == 1) {
            val msg = getString(R.string.str_task_complete_tips, taskCompleteEntity.progress)
            ToastUtil.ToastHelperCompanion.showToast(
                this,
                msg,
                false,
                28
            )
        }
    }

    /**
     * The listener holds the activity only weakly, so it does not keep a destroyed activity alive.
     * After the activity is collected, every callback does nothing.
     */
    class NetworkStateListener(activity: NewVideoDetailActivity) : NetWatchDog.NetWatchListener {
        private val activityRef = WeakReference(activity)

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
